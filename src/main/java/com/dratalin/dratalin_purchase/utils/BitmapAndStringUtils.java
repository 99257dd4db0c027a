package com.dratalin.dratalin_purchase.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Bitmap 与文件转换
 */
public class BitmapAndStringUtils {

    /**
     * Saves bitmap as a JPEG in the app cache, named after the last segment of path, and returns
     * the file; the picked original is left untouched. Null when the file cannot be written.
     */
    public static File saveBitmapFile(Bitmap bitmap, String path) {
        try {
            return BitmapUtil.saveFile(bitmap, BitmapUtil.getFileName(path));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
