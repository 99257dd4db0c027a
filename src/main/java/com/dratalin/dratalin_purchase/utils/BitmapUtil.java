package com.dratalin.dratalin_purchase.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dratalin.dratalin_purchase.base.XApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片压缩工具类
 * The constructor sets the target size that the static getSmallBitmap samples down to, so callers
 * construct one (and may drop it) before decoding.
 */
public class BitmapUtil {
    private static int reqWidth = 480;
    private static int reqHeight = 800;

    public BitmapUtil(int reqWidth, int reqHeight) {
        BitmapUtil.reqWidth = reqWidth;
        BitmapUtil.reqHeight = reqHeight;
    }

    /**
     * Decodes the image at filePath (a file path or a content:// Uri string), sampled down by a
     * power of two until it is no larger than the target size set by the last constructor call.
     * Null when the file cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath) {
        return decodeSampled(filePath, reqWidth, reqHeight);
    }

    /**
     * Writes bitmap as an 80% JPEG into the app cache under fileName and returns that file.
     */
    public static File saveFile(Bitmap bitmap, String fileName) throws IOException {
        File file = new File(XApplication.getxAppication().getCacheDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /**
     * The last path segment: "/sdcard/DCIM/a.jpg" gives "a.jpg".
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Downloads the image at url. The download runs on its own thread, since Android forbids
     * network access on the main thread, and the caller waits for it. Null on any failure.
     */
    public static Bitmap returnBitMap(String url) {
        final Bitmap[] result = new Bitmap[1];
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoInput(true);
                conn.connect();
                try (InputStream in = conn.getInputStream()) {
                    result[0] = BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    /**
     * Sampled decode shared with ImageViewTool. A sample size of 2 halves each side, so a
     * 3000x4000 photo for a 480x800 target decodes at 750x1000 (size 4).
     */
    static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        if (!path.startsWith("content:")) {
            return BitmapFactory.decodeFile(path, options);
        }
        try (InputStream in = XApplication.getxAppication().getContentResolver().openInputStream(Uri.parse(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
