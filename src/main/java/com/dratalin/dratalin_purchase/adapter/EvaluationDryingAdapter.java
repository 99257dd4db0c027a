/*
 * Shows picked image paths as thumbnails with a close button, where an empty string stands for the
 * add-image slot. An empty item shows the add icon and calls the OnAddImageListener when tapped.
 * Any other item loads its path as a local file and shows the close button, whose clicks go to the
 * base adapter's child-click listener.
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

public class EvaluationDryingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public EvaluationDryingAdapter(@Nullable List<String> data) {
        super(R.layout.item_circle_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_image);
        ImageView close = helper.getView(R.id.iv_close);
        helper.addOnClickListener(R.id.iv_close);
        // Both branches reset the image click listener and the close visibility because holders
        // are recycled; without setOnClickListener(null), an image row reusing the add slot's view
        // would still start adding.
        if(TextUtils.isEmpty(item)){
            image.setImageResource(R.drawable.release);
            close.setVisibility(View.GONE);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, taps on the add slot do nothing.
                    if(onAddImageListener != null){
                        onAddImageListener.onAddImage();
                    }
                }
            });
        } else {
            ImageLoaderUtils.loadImage(mContext,"file://"+item,image);
            image.setOnClickListener(null);
            close.setVisibility(View.VISIBLE);
        }
    }


    private OnAddImageListener onAddImageListener;

    public void setOnAddImageListener(OnAddImageListener onAddImageListener) {
        this.onAddImageListener = onAddImageListener;
    }

    public interface OnAddImageListener{
        void onAddImage();
    }
}
