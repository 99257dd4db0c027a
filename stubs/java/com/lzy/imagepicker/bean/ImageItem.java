package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for the unserved com.lzy.imagepicker ImageItem: one picked image, by its local file
 * path (stubs/).
 */
public class ImageItem implements Serializable {

    /** Absolute path of the picked (and possibly cropped) image file. */
    public String path;
}
