/*
 * Lists brand categories. Each one has a title and a nested three-column grid of brands drawn by
 * ClassifySubBrandAdapter. A category with more than six brands first shows six, and a "more" row
 * switches between the full list and the first six. A tap on a brand passes its brand id to
 * OnSubLevelClickListener.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.TopBrandClassityEntity;

import java.util.List;

public class ClassifyTopBrandAdapter extends BaseQuickAdapter<TopBrandClassityEntity, BaseViewHolder> {


    public ClassifyTopBrandAdapter( @Nullable List<TopBrandClassityEntity> data) {
        super(R.layout.item_two_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopBrandClassityEntity bean) {
        TextView tvLevelName = helper.getView(R.id.tv_level_name);
        RecyclerView recycer_view_sub_level = helper.getView(R.id.recycer_view_sub_level);
        LinearLayout ll_more = helper.getView(R.id.ll_more);
        TextView tv_more = helper.getView(R.id.tv_more);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        tvLevelName.setText(bean.getType());
        // Three columns, so the first six brands fill exactly two rows.
        recycer_view_sub_level.setLayoutManager(new GridLayoutManager(mContext, 3));
        ClassifySubBrandAdapter adapter;
        // Uses subList, which is a view of the category's own list, so the six shown are always
        // its first six brands.
        if (bean.getTopBrand() != null && bean.getTopBrand().size() > 6) {
            ll_more.setVisibility(View.VISIBLE);
            tv_more.setText("更多");
            iv_arrow.setImageResource(R.drawable.arrow_down_black);
            adapter = new ClassifySubBrandAdapter(bean.getTopBrand().subList(0, 6));
        } else {
            ll_more.setVisibility(View.GONE);
            adapter = new ClassifySubBrandAdapter(bean.getTopBrand());
        }

        recycer_view_sub_level.setAdapter(adapter);
        // The label text itself holds the state: while it reads "更多" a tap shows all brands, and
        // otherwise a tap goes back to the first six.
        ll_more.setOnClickListener(v -> {
            if (TextUtils.equals(tv_more.getText().toString(),"更多")){
                adapter.setNewData(bean.getTopBrand());
                tv_more.setText("收起");
                iv_arrow.setImageResource(R.drawable.arrow_up);
            }else{
                adapter.setNewData(bean.getTopBrand().subList(0, 6));
                tv_more.setText("更多");
                iv_arrow.setImageResource(R.drawable.arrow_down_black);
            }
        });
        // Because the shown list is always a prefix of getTopBrand(), index i picks the same brand
        // in the full list in either state.
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            if (onSubLevelClickListener != null) {
                onSubLevelClickListener.onSubLevelClick(bean.getTopBrand().get(i).getBrand_id());
            }
        });

    }

    private OnSubLevelClickListener onSubLevelClickListener;

    public interface OnSubLevelClickListener {
        /**
         * The value passed is the brand id from the tapped brand, not a list position.
         */
        void onSubLevelClick(int position);
    }

    public void setOnSubLevelClickListener(OnSubLevelClickListener onSubLevelClickListener) {
        this.onSubLevelClickListener = onSubLevelClickListener;
    }
}
