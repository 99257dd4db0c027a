/*
 * Binds shared-goods posts to item_share_goods: banner image, title, brief, upvote count and a
 * like icon chosen from the follow flag. Taps on the like area go out as child clicks through the
 * base adapter. The click listener set on the adapter handles liking; this class does not.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ShareGoodsEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class ShareGoodsAdapter extends BaseQuickAdapter<ShareGoodsEntity, BaseViewHolder> {
    public ShareGoodsAdapter(@Nullable List<ShareGoodsEntity> data) {
        super(R.layout.item_share_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareGoodsEntity item) {
        ImageView iv_banner = helper.getView(R.id.iv_banner);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        TextView tv_like_count = helper.getView(R.id.tv_like_count);
        ImageView iv_like_label = helper.getView(R.id.iv_like_label);
        // Registered on every bind, so clicks on ll_like_layout reach the adapter's child-click
        // listener with this row's position.
        helper.addOnClickListener(R.id.ll_like_layout);
        ImageLoaderUtils.loadImage(mContext,item.getMain_img(),iv_banner);
        tv_name.setText(item.getTitle());
        tv_desc.setText(item.getBrief());
        tv_like_count.setText(item.getUpvote_count());
        // TextUtils.equals accepts null: only "0" shows found_like, and null or any other value,
        // such as "1", shows like_active.
        if (TextUtils.equals(item.getIfFollow(),"0")){
            iv_like_label.setImageResource(R.drawable.found_like);
        }else{
            iv_like_label.setImageResource(R.drawable.like_active);
        }
    }
}
