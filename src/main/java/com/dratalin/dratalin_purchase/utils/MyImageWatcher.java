/*
 * Adapts Picasso to the image viewer's loader interface. load starts a Picasso request for the URI
 * and passes each Target callback on to the viewer's LoadCallback, so the viewer hears of the
 * start, the finished drawable, or the failure.
 */
package com.dratalin.dratalin_purchase.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import byc.imagewatcher.ImageWatcher;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class MyImageWatcher implements ImageWatcher.Loader {


        @Override
        public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
            // Reports the start before Picasso runs, with no placeholder; onPrepareLoad may report
            // it again with Picasso's placeholder.
            lc.onLoadStarted(null);
            Picasso.with(context).load(uri).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The callback takes a Drawable, so the decoded bitmap is wrapped first.
                    lc.onResourceReady(new BitmapDrawable(bitmap));
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                    lc.onLoadFailed(errorDrawable);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    lc.onLoadStarted(placeHolderDrawable);
                }
            });
        }
}
