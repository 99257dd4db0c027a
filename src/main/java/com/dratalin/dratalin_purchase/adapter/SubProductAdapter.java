/*
 * Lists the products of one entry as SuperTextView rows showing image, name and "x"+quantity. A
 * single income string set through setCommission is drawn only on the first row, and its colour
 * marks whether the text mentions a refund.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

public class SubProductAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {
    private String income;

    public SubProductAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_sub_product, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean bean) {
        SuperTextView superTextView = helper.getView(R.id.stv);
        ImageLoaderUtils.loadImage(mContext, bean.getGoods_image(), superTextView.getLeftIconIV());
        superTextView.setLeftTopString(bean.getName());
        // Kept INVISIBLE on every row, so its space is still reserved in the layout.
        superTextView.getLeftBottomTextView().setVisibility(View.INVISIBLE);
        // Only layout position 0 shows the income; the other rows use INVISIBLE rather than GONE
        // so their right-hand text lines up with the first row.
        if (helper.getLayoutPosition() == 0) {
            superTextView.getRightTopTextView().setVisibility(View.VISIBLE);
            // Text containing "退款" (refund) turns grey; null, empty or any other text uses the
            // main colour.
            if (!TextUtils.isEmpty(income) && income.contains("退款")) {
                superTextView.setRightTopTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            } else {
                superTextView.setRightTopTextColor(ContextCompat.getColor(mContext, R.color.text_main));
            }
            superTextView.setRightTopString(income);
        } else {
            superTextView.getRightTopTextView().setVisibility(View.INVISIBLE);
        }
        superTextView.setRightBottomString("x" + bean.getNum());
    }

    /**
     * Stores the text and rebinds every row, because the first row only picks up the new value
     * when it is bound again.
     */
    public void setCommission(String income) {
        this.income = income;
        notifyDataSetChanged();
    }
}
