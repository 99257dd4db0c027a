/*
 * Feeds a marquee view with one line per person: an avatar and the nickname followed by a fixed
 * message about joining a group purchase. Each call to getView inflates and fills a new view.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qfxl.marqueeview.BaseMarqueeAdapter;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class CollectionPeopleAdapter extends BaseMarqueeAdapter {
    private final List<PeopleEntity> mdata;

    public CollectionPeopleAdapter(List<PeopleEntity> data) {
        mdata = data;
    }


    @Override
    public View getView(int position, Context context, ViewGroup parent) {
        // The layout is inflated with no parent, and a new ViewHolder is made for each call, so no
        // view is reused.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_collection_people, null);
        ViewHolder holder = new ViewHolder(itemView);
        ImageLoaderUtils.loadImage(context, mdata.get(position).getFace(), holder.iv_head);
        holder.tvContent.setText(mdata.get(position).getNickname() + "刚刚参加了拼团采购");
        return itemView;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero items, so the marquee shows nothing.
        return mdata == null ? 0 : mdata.size();
    }

    class ViewHolder {
        ImageView iv_head;

        TextView tvContent;

        ViewHolder(View itemView) {
            iv_head = itemView.findViewById(R.id.iv_head);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
