/*
 * Shows picked images in a row. While the list holds fewer than three entries, the last entry is
 * drawn as an add button that calls the registered OnAddImageListener. Once there are three or
 * more entries, every entry is shown as a loaded image.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class ApplyAfterImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Set through setOnAddImageListener and may stay null, so the click handler checks it before
     * calling.
     */
    private OnAddImageListener onAddImageListener;

    public ApplyAfterImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_circle_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        // Clears any click handler left on a recycled holder, so only the add slot bound below
        // responds to taps.
        iv_image.setOnClickListener(null);

        // With two entries, row 0 loads its image and row 1 shows the release drawable as the add
        // button, and its string is not loaded. With three entries, all three load as images and
        // no add button appears.
        if (mData.size() < 3) {
            if (helper.getLayoutPosition() == mData.size() - 1) {
                iv_image.setImageResource(R.drawable.release);
                iv_image.setOnClickListener(view -> {
                    if (onAddImageListener != null) {
                        onAddImageListener.onAddImage();
                    }
                });
            } else {
                ImageLoaderUtils.loadImage(mContext, item, iv_image);
            }
        } else {
            ImageLoaderUtils.loadImage(mContext, item, iv_image);
        }
    }

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.onAddImageListener = onAddImageListener;
    }

    /**
     * Callback for a tap on the add slot; it passes no data, so the listener must track the list
     * itself.
     */
    public interface OnAddImageListener {
        void onAddImage();
    }
}
