/*
 * Binds GoodsListEntity items to either a list row or a grid cell, the two view types registered
 * in the constructor, and fills each with image, origin country, prices, voucher text, commission
 * and a review rate. Whether the share strip shows depends on the logged-in member read from the
 * XApplication singleton, not on the item. Tapping that strip builds a poster view for the item
 * with the member's avatar, name and a QR code of a share link carrying the member's share code,
 * and hands it to a ShareDialog.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseMultiItemQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.GoodsListEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.ShareDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * Desc: 商品列表适配器
 */
public class GoodsListAdapter extends BaseMultiItemQuickAdapter<GoodsListEntity, BaseViewHolder> {

    public static final int LINEAR = 0;
    public static final int GRID = 1;

    /**
     * The item type value picks which layout is inflated; only LINEAR and GRID are registered
     * here.
     */
    public GoodsListAdapter(List data) {
        super(data);
        addItemType(LINEAR, R.layout.item_goods_list);
        addItemType(GRID, R.layout.item_goods_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo);
        ImageView ivBrandLogo = helper.getView(R.id.iv_brand_logo);
        TextView tvBrandName = helper.getView(R.id.tv_brand_name);
        TextView tvGoodsDesc = helper.getView(R.id.tv_goods_desc);
        TextView tvFinalPrice = helper.getView(R.id.tv_final_price);
        TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
        TextView tvDiscount = helper.getView(R.id.tv_discount);
        TextView tvDirectMail = helper.getView(R.id.tv_direct_mail);
        TextView tvFreeShipping = helper.getView(R.id.tv_free_shipping);
        TextView tvEvaluate = helper.getView(R.id.tv_evaluate);
        TextView tvCommission = helper.getView(R.id.tv_commission);
        LinearLayout llShipLayout = helper.getView(R.id.ll_ship_layout);
        // Routes taps on the cart icon to the adapter's child-click callback, set by the hosting
        // screen, rather than handling them here.
        helper.addOnClickListener(R.id.iv_cart);

        ImageLoaderUtils.loadImage(mContext, item.getSmall(), ivLogo);
        ImageLoaderUtils.loadImage(mContext, item.getNational_flag(), ivBrandLogo);
        tvBrandName.setText(item.getCountry_name());
        tvGoodsDesc.setText(item.getName());
        // Final price is the VIP price minus the VIP voucher, computed with BigDecimalUtils, e.g.
        // 99 and 10 give the currency symbol followed by 89.
        tvFinalPrice.setText(Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price(), item.getVip_vouchers()));
        tvMarketPrice.setText(Constant.CHINA_SYMBOL + item.getMkt_price());
        tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces every paint flag, so the anti-alias flag is OR'd back in beside the
        // strike-through; it runs on each bind, so a recycled view keeps the line.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        // Fills the goods_list_voucher format string with the voucher value first and the VIP
        // voucher second, so the string's placeholders must be in that order.
        tvDiscount.setText(String.format(mContext.getString(R.string.goods_list_voucher), item.getVouchers(),String.valueOf(item.getVip_vouchers())));
        tvCommission.setText("赚" + Constant.CHINA_SYMBOL + item.getCommission());

        if(TextUtils.equals(item.getOverseas_goods(),"1")){
            tvDirectMail.setVisibility(View.GONE);
        }else{
            tvDirectMail.setVisibility(View.GONE);
        }
        if(TextUtils.equals(item.getGoods_transfee_charge(),"1")){
            tvFreeShipping.setVisibility(View.GONE);
        }else {
            tvFreeShipping.setVisibility(View.GONE);
        }
        // Zero comments must not reach the division below, and equal counts mean 100% anyway, so
        // both cases use the fixed text.
        if(item.getPraise_num() == item.getComment_num() || item.getComment_num() == 0){
            tvEvaluate.setText("100%好评");
        }else{
            // Otherwise the rate is praise divided by comments, times 100, e.g. 45 of 50 gives 90,
            // which doubleTrans formats before the percent text is appended.
            tvEvaluate.setText(BigDecimalUtils.doubleTrans(BigDecimalUtils.multiply(BigDecimalUtils.divide(
                    item.getPraise_num(), item.getComment_num()).doubleValue(), 100)) + "%好评");
        }
        // Expects getUserInfo() to return an object; only the member inside it is checked for
        // null.
        MemberEntity member = XApplication.getxAppication().getUserInfo().getMember();
        // Only members with a positive dealer id see the share strip; since it is GONE otherwise,
        // the click listener below can only fire in that case.
        if(member != null && member.getDealer_id() > 0){
            llShipLayout.setVisibility(View.VISIBLE);
        }else{
            llShipLayout.setVisibility(View.GONE);
        }
        // A new listener is set on each bind so it captures the item now shown in this recycled
        // row.
        llShipLayout.setOnClickListener(v -> {
            ShareDialog dialog = new ShareDialog(mContext);
            String nickname = XApplication.getxAppication().getUserInfo().getMember().getNickname();
            String face = XApplication.getxAppication().getUserInfo().getMember().getFace();
            // Inflated without a parent, so the layout params are set by hand to make the poster
            // fill the width and wrap its content.
            View shareView = LayoutInflater.from(mContext).inflate(R.layout.share_goods_detail_layout, null, false);
            shareView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //用户头像
            ImageLoaderUtils.loadImage(mContext, face, (ImageView) shareView.findViewById(R.id.iv_user_logo));
            //用户昵称
            ((TextView)shareView.findViewById(R.id.tv_user_name)).setText(nickname);
            //商品图片
            ImageLoaderUtils.loadImage(mContext, item.getSmall(), (ImageView) shareView.findViewById(R.id.iv_goods_banner));
             // 省钱价格
            ((TextView)shareView.findViewById(R.id.tv_goods_price)).setText("省钱价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(item.getVip_price(), item.getVip_vouchers()));
            TextView tvLinePrice = shareView.findViewById(R.id.tv_line_price);
            // 原价
            tvLinePrice.setText(Constant.CHINA_SYMBOL + item.getMkt_price());
            tvLinePrice.getPaint().setAntiAlias(true);
            tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            //商品名称
            ((TextView)shareView.findViewById(R.id.tv_goods_name)).setText(item.getName());
            // The member's share code goes into the link next to the goods id, tying the shared
            // URL to the sharer.
            String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
           //商品链接
            String shareUrl = String.format(WebUrlConfig.SHARE_GOODS_DETAIL_URL, item.getGoods_id(), share_code);
            // Encodes the share URL as a 400 by 400 pixel QR bitmap with the app launcher icon
            // passed as its logo.
            Bitmap bitmap = CodeUtils.createImage(shareUrl, 400, 400, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
            // 二维码
            ((ImageView) shareView.findViewById(R.id.iv_code)).setImageBitmap(bitmap);
            // The goods name serves as both share title and description and the small image as the
            // thumbnail; the poster view is passed alongside.
            dialog.setShareContent(new ShareUrlEntity(shareUrl, item.getName(), item.getName(), item.getSmall()), shareView);
            dialog.show();
        });
    }

}
