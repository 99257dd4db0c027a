/*
 * Binds each ordered product to one SuperTextView row: thumbnail and name on the left, then the
 * struck-through original price, the buyer's price and the quantity on the right. The buyer's
 * price depends on the member taken from the application's user info. Member type 2 sees the VIP
 * price, drawn as HTML with an inline label image, and everyone else sees the plain price.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DensityUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 单个商品适配器
 */
public class ConfirmSingleGoodsAdapter extends BaseQuickAdapter<ProductListBean,BaseViewHolder> {
    public ConfirmSingleGoodsAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_confirm_single_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv);

        ImageLoaderUtils.loadImage(mContext,item.getGoods_image(),superTextView.getLeftIconIV());
        superTextView.setLeftString(item.getName());
        // INVISIBLE rather than GONE keeps the empty left-bottom slot's space, so the row keeps
        // its layout.
        superTextView.getLeftBottomTextView().setVisibility(View.INVISIBLE);

        superTextView.setRightString(Constant.CHINA_SYMBOL+item.getOriginal_price());
        superTextView.getRightTextView().getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so anti-aliasing is passed again together with the
        // strike-through.
        superTextView.getRightTextView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        MemberEntity memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        // A null member or any type other than 2 falls to the plain price branch.
        if(memberEntity !=null && memberEntity.getMember_type()==2){
            // img src holds a drawable resource id, resolved by the ImageGetter
            Html.ImageGetter imgGetter = new Html.ImageGetter() {
                @SuppressLint("NewApi")
                @Override
                public Drawable getDrawable(String source) {
                    // The source is the img src text, which the format call below fills with a
                    // drawable resource id, so parsing it back yields that id.
                    int id = Integer.parseInt(source);
                    Drawable drawable = mContext.getResources().getDrawable(id);
                    // Bounds of 20 by 15 dp size the label image inline with the text.
                    drawable.setBounds(0, 0, DensityUtils.dp2px(mContext,20), DensityUtils.dp2px(mContext,15));
                    return drawable;
                }
            };
            // %.2f keeps two decimals, so a VIP price of 12.5 shows as 12.50 after the label image
            // and currency symbol.
            superTextView.setRightTopString(Html.fromHtml(String.format("<img src='" + R.drawable.ic_vip_price_label + "'/> "+Constant.CHINA_SYMBOL+"%.2f", item.getVip_price()), imgGetter, null));
        } else {
            superTextView.setRightTopString(Constant.CHINA_SYMBOL+item.getPrice());

        }
        superTextView.setRightBottomString("x"+item.getNum());


    }
}
