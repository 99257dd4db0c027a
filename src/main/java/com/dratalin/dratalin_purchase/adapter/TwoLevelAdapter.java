/*
 * Binds each second-level category row: its name plus a nested three-column grid of third-level
 * children built by SubLevelAdapter. Rows with more than six children start collapsed to the first
 * six and show a more/collapse toggle that swaps the grid's data in place. Taps on a child go to
 * the listener registered through setOnSubLevelClickListener, together with the parent row's
 * category id. The expanded or collapsed state lives only in the toggle's label text, so it is set
 * fresh on every bind.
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
import com.dratalin.dratalin_purchase.entity.ClassifyTwoLevelEntity;

import java.util.List;

public class TwoLevelAdapter extends BaseQuickAdapter<ClassifyTwoLevelEntity.ChildrenBeanX, BaseViewHolder> {
    /**
     * Optional; child taps are ignored while this is null.
     */
    private OnSubLevelClickListener onSubLevelClickListener;
    public TwoLevelAdapter(@Nullable List<ClassifyTwoLevelEntity.ChildrenBeanX> data) {
        super(R.layout.item_two_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyTwoLevelEntity.ChildrenBeanX item) {

        TextView tvLevelName = helper.getView(R.id.tv_level_name);
        RecyclerView recycerViewSublevel = helper.getView(R.id.recycer_view_sub_level);
        LinearLayout llMore = helper.getView(R.id.ll_more);
        TextView tvMore = helper.getView(R.id.tv_more);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        tvLevelName.setText(item.getName());
        SubLevelAdapter subLevelAdapter = null;
        // A new three-column manager is set on every bind, so six children fill exactly two rows
        // when collapsed.
        recycerViewSublevel.setLayoutManager(new GridLayoutManager(mContext,3));
        // The toggle row appears only when the children list holds seven or more entries; six or
        // fewer show in full with no toggle.
        if (item.getChildren() != null && item.getChildren().size() > 6){
            llMore.setVisibility(View.VISIBLE);
            tvMore.setText("更多");
            ivArrow.setImageResource(R.drawable.arrow_down_black);
            // The grid gets a prefix view of the children, so a grid position is also the child's
            // index in the full list.
            subLevelAdapter = new SubLevelAdapter(item.getChildren().subList(0,6));
        }else {
            llMore.setVisibility(View.GONE);
            subLevelAdapter = new SubLevelAdapter(item.getChildren());
        }
        recycerViewSublevel.setAdapter(subLevelAdapter);
        // Lambdas can capture only effectively final locals, hence this copy of the adapter
        // reference.
        SubLevelAdapter finalSubLevelAdapter = subLevelAdapter;
        llMore.setOnClickListener(v->{
            // The current label decides the action: "更多" expands to every child and switches the
            // label to "收起", anything else collapses back to six. Changing either label string
            // breaks this comparison.
            if (TextUtils.equals(tvMore.getText().toString(),"更多")){
                finalSubLevelAdapter.setNewData(item.getChildren());
                tvMore.setText("收起");
                ivArrow.setImageResource(R.drawable.arrow_up);
            }else {
                finalSubLevelAdapter.setNewData(item.getChildren().subList(0,6));
                tvMore.setText("更多");
                ivArrow.setImageResource(R.drawable.arrow_down_black);
            }
        });

        subLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onSubLevelClickListener != null) {
                    // The lookup uses the full list, which matches the grid because both the
                    // collapsed and expanded data start at index 0.
                    onSubLevelClickListener.onSubLevelClick(item.getCategory_id(),item.getChildren().get(position));
                }
            }
        });
    }

    public void setOnSubLevelClickListener(OnSubLevelClickListener onSubLevelClickListener) {
        this.onSubLevelClickListener = onSubLevelClickListener;
    }

    public interface OnSubLevelClickListener {

        void onSubLevelClick(String category_id, ClassifyTwoLevelEntity.ChildrenBeanX.ChildrenBean item);
    }
}
