/*
 * Lists consultation entries, binding each entry's content text to the question label of the item
 * layout; the adapter keeps no state of its own.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ConsultationEntity;

import java.util.List;

/**
 * 咨询适配器
 */
public class ConsultByGoodsAdapter extends BaseQuickAdapter<ConsultationEntity, BaseViewHolder> {
    public ConsultByGoodsAdapter(@Nullable List<ConsultationEntity> data) {
        super(R.layout.item_consult_by_goods, data);
    }

    /**
     * Each row shows only the content, and no other field of the entry is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, ConsultationEntity item) {
        TextView ask = helper.getView(R.id.tv_ask);//问
        ask.setText(item.getContent());
    }
}
