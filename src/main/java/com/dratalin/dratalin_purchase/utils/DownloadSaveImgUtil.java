/*
 * Saves images into the device gallery: donwloadImg fetches a url as a Bitmap through Glide and,
 * once it is decoded, hands it to saveFile, which creates a media-store entry and streams a JPEG
 * into it. Each outcome ends in a toast, and nothing is returned to the caller.
 */
package com.dratalin.dratalin_purchase.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dratalin.dratalin_purchase.base.XApplication;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到相册
 */
public class DownloadSaveImgUtil {

    /**
     * Saves bitmap as a JPEG into the gallery (the media store's Pictures collection).
     */
    public static void saveFile(Bitmap bitmap) throws IOException {
        ContentResolver resolver = XApplication.getxAppication().getContentResolver();
        ContentValues values = new ContentValues();
        // The name is built from the current time in milliseconds, with a .jpg suffix to match the
        // JPEG written below.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The entry is created before any bytes exist, and a null Uri means the provider refused
        // it.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("cannot create a gallery entry");
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("cannot open " + uri);
            }
            // Quality 100 gives the largest, least lossy JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /**
     * Downloads the image at url with Glide and saves it to the gallery, then toasts the outcome.
     */
    public static void donwloadImg(Context context, String url) {
        // Glide delivers these callbacks on the main thread, so saveFile and the toasts run there.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    saveFile(resource);
                    ToastUtils.show("图片保存成功");
                } catch (IOException e) {
                    // This covers both a refused gallery entry and a stream that could not be
                    // opened.
                    ToastUtils.show("图片保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtils.show("图片保存失败");
            }

            // The bitmap is not kept after saving, so there is nothing here to release.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
