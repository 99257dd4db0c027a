package com.dratalin.dratalin_purchase.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Turns the base64 image the captcha endpoints return into a Bitmap.
 */
public class Base64ImageUtils {

    /**
     * Accepts bare base64 or a data URI ("data:image/png;base64,...."), whose prefix is dropped.
     * Returns null for text that is not an image.
     */
    public static Bitmap stringToBitmap(String string) {
        String data = string;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
