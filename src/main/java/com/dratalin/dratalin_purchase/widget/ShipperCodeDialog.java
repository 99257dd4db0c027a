/*
 * Shows an image loaded from the path given to setImagePath, in a dialog 80% of the screen width,
 * with a close icon. Long-pressing the image passes the same path to DownloadSaveImgUtil. The path
 * is read in setLayout at show time, so it must be set before show, and a new path takes effect on
 * the next show.
 */
package com.dratalin.dratalin_purchase.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.drabeto.androidutils.widget.BaseDialog;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.utils.DownloadSaveImgUtil;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

/**
 * description:物流二维码
 */

public class ShipperCodeDialog extends BaseDialog {
    private final DisplayMetrics dm = new DisplayMetrics();
    private ImageView ivClose, ivImgCode;
    private String path;

    public ShipperCodeDialog(Context context) {
        super(context);
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        setContentView();
    }

    public void setImagePath(String imagePath) {
        path = imagePath;
    }

    private void setContentView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shipper_code, null);
        ivImgCode = view.findViewById(R.id.iv_img_code);
        ivClose = view.findViewById(R.id.iv_close);
        contentView(view, new ViewGroup.LayoutParams((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void show() {
        // Loading and listeners are redone on each show; a failure in super.show is printed, not
        // thrown.
        setLayout();
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setLayout() {
        ImageLoaderUtils.loadImage(mContext, path, ivImgCode);
        ivClose.setOnClickListener(view -> dismiss());
        ivImgCode.setOnLongClickListener(view -> {
            DownloadSaveImgUtil.donwloadImg(mContext, path);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }
}
