/*
 * Lists product comments, showing avatar, user name, date, VIP badge, text and an optional
 * three-column image grid. The date is made from the dateline, taken as seconds: it is multiplied
 * by 1000 into milliseconds, so 1 becomes 1000, then formatted as yyyy-MM-dd. The rating bar, the
 * goods info block and the reply block are always hidden here.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.CommentEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

    public CommentAdapter(@Nullable List<CommentEntity> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {
        ImageView iv_user_logo = helper.getView(R.id.iv_user_logo);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        ImageView iv_is_vip = helper.getView(R.id.iv_is_vip);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_content = helper.getView(R.id.tv_content);
        //服务评分
        MaterialRatingBar mrb_service = helper.getView(R.id.mrb_service);
        RecyclerView recycler_view_comment_img = helper.getView(R.id.recycler_view_comment_img);
        RelativeLayout rl_replay_layout = helper.getView(R.id.rl_replay_layout);
        LinearLayout ll_goods_info = helper.getView(R.id.ll_goods_info);
        //加载图标
        ImageLoaderUtils.loadImage(mContext, item.getFace(), iv_user_logo);
        //用户名称
        tv_user_name.setText(item.getUname());
        //创建时间
        tv_date.setText(DateUtils.formatDateTime(item.getDateline() * 1000L, "yyyy-MM-dd"));
        //加载会员vip
        if (item.getMember_type() == 2) {
            // The badge shows only for member_type 2 and is hidden again for other types, so
            // recycled rows never keep a stale badge.
            iv_is_vip.setVisibility(View.VISIBLE);
        } else {
            iv_is_vip.setVisibility(View.GONE);
        }
        // The service rating and goods info are not used in this list and stay hidden on every
        // row.
        mrb_service.setVisibility(View.GONE);
        ll_goods_info.setVisibility(View.GONE);
        tv_content.setText(item.getContent());
        // The image grid is hidden when the gallery is empty or null.
        if (TextUtils.isEmpty(item.getGallery())) {
            recycler_view_comment_img.setVisibility(View.GONE);
        } else {
            recycler_view_comment_img.setVisibility(View.VISIBLE);
            recycler_view_comment_img.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The gallery is one comma-separated string, for example "a.jpg,b.jpg", which gives
            // two images in the grid.
            List<String> images = Arrays.asList(item.getGallery().split(","));
            CommentImgAdapter adapter = new CommentImgAdapter(images);
            recycler_view_comment_img.setAdapter(adapter);
        }
        // Replies are never shown in this list.
        rl_replay_layout.setVisibility(View.GONE);
    }

}
