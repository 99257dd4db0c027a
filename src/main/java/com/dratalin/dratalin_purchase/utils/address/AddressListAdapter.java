/*
 * Binds region entries to rows of item_address_area for one level of the address picker, colouring
 * the row whose entity reports isSelect.
 */
package com.dratalin.dratalin_purchase.utils.address;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.AddressAreaEntity;

import java.util.List;

/**
 * One level of the region picker: each row shows a region name, the selected one in the main
 * colour.
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressAreaEntity, BaseViewHolder> {

    public AddressListAdapter(@Nullable List<AddressAreaEntity> data) {
        // data may be null and is passed to the base adapter unchanged.
        super(R.layout.item_address_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressAreaEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getLocal_name());
        // Both colours are set on every bind, so a recycled row never keeps the highlight of the
        // entity it showed before.
        tvName.setTextColor(ContextCompat.getColor(mContext,
                item.isSelect() ? R.color.text_main : R.color.text_333333));
    }
}
