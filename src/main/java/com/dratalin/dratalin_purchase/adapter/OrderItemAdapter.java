/*
 * Binds the goods rows of an order: image, price, quantity and a name preceded by tags. Which
 * price is shown depends on the member type, read once from the application's user info when the
 * adapter is built. Tags are collected in a fixed order (promotion, VIP, direct mail, bonded, full
 * refund, voucher redemption) and handed to TagTextView with the name; when there are no tags, the
 * name is set as plain text.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.TagTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    /**
     * Set through setOrderSource, which does not refresh the list, so it should be set before rows
     * are bound for it to apply to all of them.
     */
    private String order_source = "";

    private final int memberType;

    public OrderItemAdapter(@Nullable List<ProductListBean> data) {
        super(R.layout.item_order_goods, data);

        // User info with a member must be loaded before construction; later changes to the member
        // type are not seen by this adapter.
        memberType = XApplication.getxAppication().getUserInfo().getMember().getMember_type();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_goods_logo);
        ImageLoaderUtils.loadImage(mContext, item.getGoods_image(), ivLogo);
        TagTextView tvName = helper.getView(R.id.tv_goods_name);

        // Member type 2 shows vip_price; every other type shows the regular price.
        helper.setText(R.id.tv_goods_price, memberType == 2 ? Constant.CHINA_SYMBOL + item.getVip_price() : Constant.CHINA_SYMBOL + item.getPrice());
        helper.setText(R.id.tv_goods_num, "x" + item.getNum());

        List<String> tag = new ArrayList<>();
        List<ProductListBean.SingleListBean> singleList = item.getSingle_list();

        if (singleList != null && !singleList.isEmpty()){
            // Only the first single_list entry's promotion code is used; a code outside the five
            // listed adds no tag.
            String type = singleList.get(0).getPromotion_type();

            String promotionType = "";
            if (!TextUtils.isEmpty(type)){
                if (TextUtils.equals(type,"flash_sale"))
                    promotionType = "限时购";
                else if (TextUtils.equals(type,"groupbuy"))
                    promotionType = "团购";
                else if (TextUtils.equals(type,"minus"))
                    promotionType = "单品立减";
                else if (TextUtils.equals(type,"half_price"))
                    promotionType = "第二件半价";
                else if (TextUtils.equals(type,"exchange"))
                    promotionType = "积分购";

            }

            if (!TextUtils.isEmpty(promotionType))
                tag.add(promotionType);

        }

        //vip商品
        if (!TextUtils.isEmpty(item.getVip_flag()) &&
                TextUtils.equals(item.getVip_flag(), "1"))
            tag.add("vip专享");

        //直邮商品
        if (!TextUtils.isEmpty(item.getOverseas_goods()) &&
                TextUtils.equals(item.getOverseas_goods(), "1"))
            tag.add("直邮");

        //保税商品
        if (!TextUtils.isEmpty(item.getTax_goods()) &&
                TextUtils.equals(item.getTax_goods(), "1"))
            tag.add("保税");

        //是否参加全返活动
        if (!TextUtils.isEmpty(item.getRefund_period())) tag.add("全返活动");

        // When the order's source is REDEEM, every row gets the voucher redemption tag.
        if (TextUtils.equals(order_source,"REDEEM"))     tag.add("礼券兑换");

        if (tag.isEmpty()) tvName.setText(item.getName());
        else tvName.setMultiTagAndContent(tag,item.getName());
    }

    public void setOrderSource(String orderSource) {
        order_source = orderSource;
    }
}
