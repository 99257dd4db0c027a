/*
 * Adapts the picker's loader interface to Glide, loading each local path as a File.
 */
package com.dratalin.dratalin_purchase.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * ImagePicker 的图片加载器: shows the picker's local pictures with Glide.
 */
public class UploadImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are ignored, and Glide sizes the image to the ImageView.
        Glide.with(activity).load(new File(path)).into(imageView);
    }
}
