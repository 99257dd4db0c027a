package com.dratalin.dratalin_purchase.utils;

import android.graphics.Bitmap;

/**
 * 图片缩放工具类
 */
public class ImageViewTool {

    /**
     * Decodes the picture at srcPath sampled down toward 480x800, so a large photo is not loaded
     * at full size before upload. Null when it cannot be decoded.
     */
    public static Bitmap getimage(String srcPath) {
        return BitmapUtil.decodeSampled(srcPath, 480, 800);
    }
}
