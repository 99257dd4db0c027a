package com.dratalin.dratalin_purchase.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratalin.dratalin_purchase.R;

/**
 * 图片加载工具类 (Glide)
 */
public class ImageLoaderUtils {

    /**
     * Loads a url (or "file://" path) into imageView. img_loading shows while loading and stays
     * when the load fails or the url is empty.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.img_loading)
                .error(R.drawable.img_loading)
                .into(imageView);
    }
}
