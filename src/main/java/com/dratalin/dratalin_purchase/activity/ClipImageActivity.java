package com.dratalin.dratalin_purchase.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.utils.FileUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a picked picture to a square avatar. The centre square of the image is kept, scaled down
 * to at most CLIP_SIZE pixels a side and written as a JPEG to the cache; the caller gets its file
 * Uri as the result data under request code 50.
 */
public class ClipImageActivity extends XBaseActivity<IPresent> {

    /**
     * The request code the avatar screens check in onActivityResult.
     */
    static final int REQUEST_CLIP = 50;
    private static final int CLIP_SIZE = 600;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_clip)
    ImageView ivClip;

    private Bitmap bitmap;

    /**
     * Opens the crop screen for the picture at uri; the result comes back to activity.
     */
    public static void goToClipActivity(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, ClipImageActivity.class);
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_CLIP);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("裁剪头像");
        tvRight.setText("确定");
        Uri uri = getIntent().getData();
        String path = uri == null ? null : FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
        if (!TextUtils.isEmpty(path)) {
            bitmap = decodeSquare(path);
        }
        if (bitmap == null) {
            ToastUtils.show("图片读取失败");
            finish();
            return;
        }
        ivClip.setImageBitmap(bitmap);
    }

    /**
     * Decodes the file sampled down near CLIP_SIZE, then cuts out its centre square.
     */
    private Bitmap decodeSquare(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        if (shortSide <= 0) {
            return null;
        }
        int sample = 1;
        while (shortSide / (sample * 2) >= CLIP_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        if (side > CLIP_SIZE) {
            square = Bitmap.createScaledBitmap(square, CLIP_SIZE, CLIP_SIZE, true);
        }
        return square;
    }

    private void saveAndReturn() {
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.show("图片保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(file));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                saveAndReturn();
                break;
        }
    }
}
