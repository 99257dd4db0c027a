/*
 * Shows dealers as a single-choice list, with a checked circle on the selected row. The last row
 * always shows an "other" entry instead of dealer details. setSelectedIndex stores the selected
 * layout position and rebinds every row, so only that row shows as checked.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class ConfirmTutorAdapter extends BaseQuickAdapter<DealerEntity, BaseViewHolder> {

    /**
     * Selected layout position; 0 marks the first row as checked before any call.
     */
    private int position = 0;

    public ConfirmTutorAdapter(@Nullable List<DealerEntity> data) {
        super(R.layout.item_confirm_tutor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerEntity item) {
        ImageView isCheck = helper.getView(R.id.iv_is_check);//是否选中
        RelativeLayout rlLayout = helper.getView(R.id.rl_layout);
        TextView tutorName = helper.getView(R.id.tv_tutor_name);
        TextView tutorTel = helper.getView(R.id.tv_tutor_tel);
        ImageView tutorLogo = helper.getView(R.id.iv_tutor_logo);
        TextView other = helper.getView(R.id.tv_other);//其他

        if(position == helper.getLayoutPosition()) isCheck.setImageResource(R.drawable.circular_check);
        else isCheck.setImageResource(R.drawable.circular_not_check);

        // The last item's dealer data are never shown: its row hides the dealer block and shows
        // only the other label, so with 4 items position 3 is the other choice.
        if(helper.getLayoutPosition()==mData.size()-1){
            rlLayout.setVisibility(View.GONE);
            other.setVisibility(View.VISIBLE);
        } else {
            rlLayout.setVisibility(View.VISIBLE);
            other.setVisibility(View.GONE);
            ImageLoaderUtils.loadImage(mContext,item.getDealer_img(),tutorLogo);
            tutorName.setText(item.getDealer_name());
            tutorTel.setText(item.getMobile());
        }
    }

    public void setSelectedIndex(int position){
        this.position = position;
        // A full refresh is needed so the previously checked row is rebound unchecked.
        notifyDataSetChanged();
    }
}
