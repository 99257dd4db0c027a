/*
 * Glide loads the path object the banner hands over, whatever source type Glide accepts, into the
 * given ImageView for that banner page.
 */
package com.dratalin.dratalin_purchase.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner图片加载器: loads each banner url with Glide.
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
