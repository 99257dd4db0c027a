/*
 * Shows a grid of picked local images, each with a close button. An empty string stands for the
 * add-image slot, which shows an add icon and calls OnAddImageListener when tapped. Taps on a
 * close button are reported through the adapter's child-click listener.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class CircleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CircleImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_circle_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        ImageView ivClose = helper.getView(R.id.iv_close);
        helper.addOnClickListener(R.id.iv_close);
        // An empty or null item is the add-image slot: its close button is hidden and a tap on the
        // image asks for a new picture.
        if (TextUtils.isEmpty(item)) {
            ivImage.setImageResource(R.drawable.release);
            ivClose.setVisibility(View.GONE);
            ivImage.setOnClickListener(v -> {
                if (onAddImageListener != null) {
                    onAddImageListener.onAddImage();
                }
            });
        } else {
            ImageLoaderUtils.loadImage(mContext, "file://" + item, ivImage);
            // Clears the add-image click that a recycled holder may still carry from an earlier
            // bind as the add slot.
            ivImage.setOnClickListener(null);
            ivClose.setVisibility(View.VISIBLE);
        }
    }

    private OnAddImageListener onAddImageListener;

    public interface OnAddImageListener {
        void onAddImage();
    }

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.onAddImageListener = onAddImageListener;
    }
}
