package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the unserved com.youth.banner ImageLoader: the app's loaders show one banner item
 * (a URL, resource id, ...) in the page's ImageView (stubs/).
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
