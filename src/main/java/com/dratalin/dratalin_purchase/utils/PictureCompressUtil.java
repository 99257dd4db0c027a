package com.dratalin.dratalin_purchase.utils;

import android.graphics.Bitmap;

import com.dratalin.dratalin_purchase.base.XApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片质量压缩
 */
public class PictureCompressUtil {

    /**
     * Compresses bitmap as JPEG starting at quality and stepping down by 10 until it fits in
     * maxSizeKb (or quality reaches 10), then writes it to a new file in the app cache. With
     * (b, 100, 100) a picture is written at the best quality that keeps it within 100 KB. Null
     * when the file cannot be written.
     */
    public static File compressByQuality(Bitmap bitmap, int maxSizeKb, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > maxSizeKb * 1024L && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        try {
            // A unique name, so several pictures compressed in a row do not overwrite each other.
            File file = File.createTempFile("compress_", ".jpg", XApplication.getxAppication().getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                bytes.writeTo(out);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
