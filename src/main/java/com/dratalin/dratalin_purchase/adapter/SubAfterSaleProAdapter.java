/*
 * Binds order product rows. Each row shows the image, a quantity, a unit price, an optional
 * refund-instalment line, and the product name with promotion tags in front of it. The VIP price
 * is shown when the user's member type is 2. Tapping a row opens GoodsDetailActivity for that
 * goods id. Tags are collected in a fixed order: the promotion type of the first single_list
 * entry, VIP only, direct mail, bonded, and full refund. With no tags the name is shown as plain
 * text.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DensityUtils;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class SubAfterSaleProAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public SubAfterSaleProAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_sub_product, data);
    }

    /**
     * Read once when the adapter is constructed; the value 2 selects VIP prices for every row.
     */
    private final int memberType = XApplication.getxAppication().getUserInfo().getMember().getMember_type();

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        SuperTextView superTextView = helper.getView(R.id.stv);
        TagTextView tvName = helper.getView(R.id.tv_goods_name);
        TextView tvRefundDesc = helper.getView(R.id.tv_refund);

        ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), superTextView.getLeftIconIV());
        // INVISIBLE rather than GONE, so the hidden left texts still take up their space in the
        // row.
        superTextView.getLeftTextView().setVisibility(View.INVISIBLE);
        superTextView.getLeftBottomTextView().setVisibility(View.INVISIBLE);
        superTextView.setRightTopString("x" + item.getNum());
        // For example, member type 2 with a VIP price of 59 shows the currency symbol followed by
        // 59; any other type shows the ordinary price.
        superTextView.setRightBottomString(memberType == 2 ? Constant.CHINA_SYMBOL + item.getVip_price() : Constant.CHINA_SYMBOL + item.getPrice());

        // The goods id is passed to the detail screen under the extra key "id".
        superTextView.setOnSuperTextViewClickListener(v -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("id", item.getGoods_id());
            mContext.startActivity(intent);
        });

        // The refund line appears only when the refund period parses to a number above 0. A
        // non-empty period must be numeric, or parseDouble throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getRefund_period()) && Double.parseDouble(item.getRefund_period()) > 0) {
            tvRefundDesc.setVisibility(View.VISIBLE);
            // When the commission is positive, the line also shows an inline coin icon and the
            // total amount. For example, a period of 12 and a total of 120 read "分12个月返还", then
            // the coin, then "120金币". Otherwise only the period sentence is shown.
            if (!TextUtils.isEmpty(item.getCommission()) && Double.parseDouble(item.getCommission()) > 0) {
                tvRefundDesc.setText(Html.fromHtml("分" + item.getRefund_period() + "个月返还<img src='" + R.drawable.ic_gold_coin + "'/> " + item.getTotal_amount() + "金币",
                        source -> {
                            // The img src holds the drawable resource id as a decimal string, and
                            // the image getter turns it back into an int to load the drawable.
                            int id = Integer.parseInt(source);
                            Drawable drawable = mContext.getResources().getDrawable(id);
                            //必须设置图片大小，否则不显示
                            drawable.setBounds(0, 0, DensityUtils.dp2px(mContext, 16), DensityUtils.dp2px(mContext, 15));
                            return drawable;
                        }, null));
            } else {
                tvRefundDesc.setText("分" + item.getRefund_period() + "个月返还");
            }
        } else {
            tvRefundDesc.setVisibility(View.GONE);
        }


        // Tags are added in the order they should appear before the name.
        List<String> promotionList = new ArrayList<>();
        if (item.getSingle_list() != null && !item.getSingle_list().isEmpty()) {
            String str = "";
            // Only the first entry's promotion type is used. An empty or unknown type leaves str
            // empty, so no tag is added for it.
            String promotion_type = item.getSingle_list().get(0).getPromotion_type();
            if (TextUtils.isEmpty(promotion_type)) {
                str = "";
            } else if (TextUtils.equals(promotion_type, "flash_sale")) {
                // 限时购
                str = "限时购";
            } else if (TextUtils.equals(promotion_type, "groupbuy")) {
                // 团购
                str = "团购";
            } else if (TextUtils.equals(promotion_type, "minus")) {
                // 单品立减
                str = "单品立减";
            } else if (TextUtils.equals(promotion_type, "half_price")) {
                // 第二件半价
                str = "第二件半价";
            } else if (TextUtils.equals(promotion_type, "exchange")) {
                // 积分购
                str = "积分购";
            }

            if (!TextUtils.isEmpty(str)) {
                promotionList.add(str);
            }
        }

        // A vip_flag of exactly "1" adds the VIP-only tag.
        if (!TextUtils.isEmpty(item.getVip_flag()) && TextUtils.equals(item.getVip_flag(), "1")) {
            promotionList.add("vip专享");
        }


        // 直邮商品
        if (!TextUtils.isEmpty(item.getOverseas_goods()) && TextUtils.equals(item.getOverseas_goods(), "1")) {
            promotionList.add("直邮");
        }

        if (!TextUtils.isEmpty(item.getTax_goods()) && TextUtils.equals(item.getTax_goods(), "1")) {
            promotionList.add("保税");
        }

        //全返商品
        if (!TextUtils.isEmpty(item.getRefund_period()) && Double.parseDouble(item.getRefund_period()) > 0) {
            // This uses the same condition as the refund line, so every row that shows that line
            // also gets this tag.
            promotionList.add("全返活动");
        }

        // setMultiTagAndContent draws the tags before the name. For example, flash_sale together
        // with vip_flag "1" gives the 限时购 and vip专享 tags, then the name.
        if (promotionList.isEmpty()) {
            tvName.setText(item.getName());
        } else {
            tvName.setMultiTagAndContent(promotionList, item.getName());
        }
    }

}
