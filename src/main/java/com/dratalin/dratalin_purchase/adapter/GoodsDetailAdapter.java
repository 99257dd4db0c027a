/*
 * Binds a product detail screen built from four kinds of rows, all backed by the same
 * GoodsDetailEntity carried inside a MultipleGoodsDetaiEntity: an image banner with a flash-sale
 * countdown, a price and info block, a review preview, and a consult list with the HTML
 * description in a WebView. The constructor pairs each view type with a layout, and convert
 * switches on the holder's view type to fill that row. The logged-in member is read once, when the
 * adapter is built. That member, together with gift_deposit_condition, decides which price row
 * sits on top and how the rebate label is worded. Taps mostly start other activities with a goods,
 * brand or factory id in the "id" extra, while VIP upgrade and sharing first look for a stored
 * refresh token and send users without one to login.
 */
package com.dratalin.dratalin_purchase.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseMultiItemQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DensityUtils;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.BrandDetailActivity;
import com.dratalin.dratalin_purchase.activity.FactoryDetailActivity;
import com.dratalin.dratalin_purchase.activity.GoodsConsultActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.activity.GoodsEvaluateActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MaterialCenterActivity;
import com.dratalin.dratalin_purchase.activity.VIPActivity;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.ConsultModel;
import com.dratalin.dratalin_purchase.entity.DetailBannerBean;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.entity.GoodsDetailEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.MultipleGoodsDetaiEntity;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.utils.BannerImageLoader;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.LocalImageLoader;
import com.dratalin.dratalin_purchase.widget.BraetheInterpolator;
import com.dratalin.dratalin_purchase.widget.ShareDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Multi-type adapter whose row layout depends on the view type each MultipleGoodsDetaiEntity
 * reports; the mapping from type to layout is made in the constructor.
 */
public class GoodsDetailAdapter extends BaseMultiItemQuickAdapter<MultipleGoodsDetaiEntity, BaseViewHolder> {


    /**
     * Only the value 1 changes anything: for a logged-in member whose type is not 2, it switches
     * the rebate label to the VIP wording. Any other value, including the default 0, keeps the
     * plain wording.
     */
    private int gift_deposit_condition = 0;

    /**
     * Takes a raw List, but every element must be a MultipleGoodsDetaiEntity whose getT() returns
     * a GoodsDetailEntity, because convert casts both without checking.
     */
    public GoodsDetailAdapter(List data) {
        super(data);
        // Types 0 to 3 map to the banner head, the price and info block, the review preview and
        // the image-text description. An item reporting any other type has no matching case in
        // convert, so its row is never filled.
        addItemType(0, R.layout.item_goods_detail_head);
        addItemType(1, R.layout.item_goods_detail_detail);
        addItemType(2, R.layout.item_goods_comment);
        addItemType(3, R.layout.item_goods_image_text);

    }


    /**
     * Called each time a row is bound, including rebinds of recycled views. For that reason most
     * branches set both the visible and the gone state, and they replace listeners and child
     * adapters rather than relying on a fresh view.
     */
    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, MultipleGoodsDetaiEntity item) {
        // All four cases read this same entity. Cases 0, 1 and 2 cast it again into their own
        // locals, and the review and description click handlers use this outer reference.
        GoodsDetailEntity entity = (GoodsDetailEntity) item.getT();
        switch (helper.getItemViewType()) {
            case 0:
                // Head row: an auto-playing image banner plus the flash-sale badge and its
                // countdown.
                Banner banner = helper.getView(R.id.banner);
                LinearLayout ll_flash_icon = helper.getView(R.id.ll_flash_icon);
                CountdownView countdownView = helper.getView(R.id.countdown_view);
                //设置自动播放、间隔、指示器位置和样式
                banner.isAutoPlay(true);
                // The banner advances every 1500 ms, with centered circle indicators.
                banner.setDelayTime(1500);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                GoodsDetailEntity bannerEntity = (GoodsDetailEntity) item.getT();
                List<DetailBannerBean> detailBannerBeans = bannerEntity.getGalleryList();
                // Gallery thumbnails are used when the list has entries. A null or empty gallery
                // falls back to the single local img_loading drawable; that list holds Integer
                // resource ids instead of thumbnail strings, so a different loader is set. start()
                // is called only after the loader and images are in place.
                if (detailBannerBeans != null && detailBannerBeans.size() > 0) {
                    List<String> bannerList = new ArrayList<>();
                    for (DetailBannerBean detailBannerBean : detailBannerBeans) {
                        bannerList.add(detailBannerBean.getThumbnail());
                    }
                    //设置图片加载器
                    banner.setImageLoader(new BannerImageLoader());
                    //设置图片集合
                    banner.setImages(bannerList);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                } else {
                    List<Integer> bannerList = new ArrayList<>();
                    bannerList.add(R.drawable.img_loading);
                    //设置图片加载器
                    banner.setImageLoader(new LocalImageLoader());
                    //设置图片集合
                    banner.setImages(bannerList);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                }
                // The flash-sale badge shows only when the activity type is exactly "flash_sale".
                // The countdown starts only if the promotion's end_time is non-empty.
                if (TextUtils.equals(bannerEntity.getGoods().getActivityType(), "flash_sale")) {
                    ll_flash_icon.setVisibility(View.VISIBLE);
                    // end_time is in epoch seconds, so it is scaled to milliseconds before the
                    // current time is subtracted. Example: an end time 3600 seconds after the
                    // current second gives the countdown 3,600,000 ms. A non-numeric end_time
                    // throws NumberFormatException from parseLong.
                    if (!TextUtils.isEmpty(bannerEntity.getPromotionEntity().getFlashSale().getEnd_time()))
                        countdownView.start(Long.parseLong(bannerEntity.getPromotionEntity().getFlashSale().getEnd_time()) * 1000 - System.currentTimeMillis());
                } else {
                    ll_flash_icon.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Detail row: prices, VIP badge, shipping, tax, brand, factory, share and material
                // views, all looked up from the reused holder.
                TextView tv_head_price = helper.getView(R.id.tv_head_price);
                TextView tv_line_price = helper.getView(R.id.tv_line_price);
                TextView tv_common_price = helper.getView(R.id.tv_common_price);
                TextView tv_vip_price = helper.getView(R.id.tv_vip_price);
                ImageView iv_update_vip = helper.getView(R.id.iv_update_vip);
                ImageView iv_country = helper.getView(R.id.iv_country);
                TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
                TextView tv_goods_desc = helper.getView(R.id.tv_goods_desc);
                LinearLayout ll_taxation_layout = helper.getView(R.id.ll_taxation_layout);
                LinearLayout ll_loc_layout = helper.getView(R.id.ll_loc_layout);
                TextView tv_postage = helper.getView(R.id.tv_postage);
                ImageView iv_post_more = helper.getView(R.id.iv_post_more);
                TextView tv_post_desc = helper.getView(R.id.tv_post_desc);
                ImageView iv_vip_sign = helper.getView(R.id.iv_vip_sign);
                ImageView iv_brand_logo = helper.getView(R.id.iv_brand_logo);
                TextView tv_brand_name = helper.getView(R.id.tv_brand_name);
                TextView tv_saleing_count = helper.getView(R.id.tv_saleing_count);
                TextView tv_goto_brand_list = helper.getView(R.id.tv_goto_brand_list);
                RecyclerView recycler_view_brand = helper.getView(R.id.recycler_view_brand);
                LinearLayout ll_common_layout = helper.getView(R.id.ll_common_layout);
                LinearLayout ll_vip_layout = helper.getView(R.id.ll_vip_layout);
                LinearLayout iv_share_goods_detail = helper.getView(R.id.ll_share_goods_detail);
                SuperTextView stv_factory_info = helper.getView(R.id.stv_factory_info);
                LinearLayout ll_brand_layout = helper.getView(R.id.ll_brand_layout);
                LinearLayout ll_price_layout = helper.getView(R.id.ll_price_layout);
                TextView tv_price_sign = helper.getView(R.id.tv_price_sign);
                ImageView iv_share_icon = helper.getView(R.id.iv_share_icon);
                TextView tv_share_label = helper.getView(R.id.tv_share_label);
                TextView tv_stock_up = helper.getView(R.id.tv_stock_up);
                TextView tv_refund_period = helper.getView(R.id.tv_refund_period);
                RecyclerView recycler_view_multi_spec = helper.getView(R.id.recycler_view_multi_spec);
                TextView tv_material_count = helper.getView(R.id.tv_material_count);
                LinearLayout ll_circle_material = helper.getView(R.id.ll_circle_material);

                GoodsDetailEntity detailEntity = (GoodsDetailEntity) item.getT();
                GoodsDetailBean goodsDetailBean = detailEntity.getGoods();
                // When sibling specs exist, they show as a horizontal strip. Tapping one asks the
                // hosting GoodsDetailActivity to reload with that spec's goods id, so this adapter
                // must live in that activity or the cast throws ClassCastException. A null or
                // empty spec list hides the strip.
                if (detailEntity.getSpecsGoodsList() != null && !detailEntity.getSpecsGoodsList().isEmpty()) {
                    recycler_view_multi_spec.setVisibility(View.VISIBLE);
                    recycler_view_multi_spec.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    MultiSpecAdapter multiSpecAdapter = new MultiSpecAdapter(detailEntity.getSpecsGoodsList(), goodsDetailBean.getGoods_id());
                    recycler_view_multi_spec.setAdapter(multiSpecAdapter);
                    multiSpecAdapter.setOnItemClickListener((adapter, view, position) -> {
                        GoodsDetailActivity goodsDetailActivity = (GoodsDetailActivity) mContext;
                        goodsDetailActivity.refreashToGoods(detailEntity.getSpecsGoodsList().get(position).getGoods_id());
                    });
                } else {
                    recycler_view_multi_spec.setVisibility(View.GONE);
                }
                // The headline price is vip_price minus vip_vouchers, formatted by doubleTrans.
                // Example: a vip_price of 99 with 10 in VIP vouchers gives 89. Both getters must
                // return non-null values because doubleValue is called on them.
                tv_head_price.setText(BigDecimalUtils.doubleTrans(BigDecimalUtils.subtract(goodsDetailBean.getVip_price().doubleValue(), goodsDetailBean.getVip_vouchers().doubleValue())));
                // A member of type 2 counts as VIP: the upgrade badge is hidden, the VIP sign
                // shows, and the common price row moves below the VIP row with a 10 dp gap.
                // Everyone else, including a null member, gets the VIP row placed below the common
                // row. Each branch replaces the layout params of only one of the two rows.
                if (null != member && member.getMember_type() == 2) {
                    iv_update_vip.setVisibility(View.GONE);
                    iv_vip_sign.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, R.id.ll_vip_layout);
                    params.topMargin = DensityUtils.dp2px(mContext, 10);
                    ll_common_layout.setLayoutParams(params);
                } else {
                    iv_update_vip.setVisibility(View.VISIBLE);
                    iv_vip_sign.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.BELOW, R.id.ll_common_layout);
                    ll_vip_layout.setLayoutParams(params);
                }
                //会员脉冲
                if (iv_update_vip.getTag(R.id.iv_update_vip) instanceof AnimatorSet) {
                    ((AnimatorSet) iv_update_vip.getTag(R.id.iv_update_vip)).cancel();
                }
                // Pulse on the upgrade badge: both axes scale 1 to 0.7 and back to 1 over 2000 ms,
                // shaped by BraetheInterpolator and repeating forever. Any set left in the view's
                // tag from an earlier bind is cancelled just before this, so a recycled view never
                // runs several pulses at once.
                ObjectAnimator pxyaniX = ObjectAnimator.ofFloat(iv_update_vip, "scaleX", 1f, 0.7f, 1f);
                ObjectAnimator pxyaniY = ObjectAnimator.ofFloat(iv_update_vip, "scaleY", 1f, 0.7f, 1f);
                AnimatorSet set = new AnimatorSet();
                pxyaniX.setRepeatCount(ValueAnimator.INFINITE);
                pxyaniY.setRepeatCount(ValueAnimator.INFINITE);
                set.playTogether(pxyaniX, pxyaniY);
                set.setDuration(2000);
                set.setInterpolator(new BraetheInterpolator());
                set.start();
                // Storing the running set on the view lets the next bind of this recycled view
                // find it and cancel it.
                iv_update_vip.setTag(R.id.iv_update_vip, set);

                // A numeric stockup_id above 0 shows the stock-up button and registers it as a
                // child click, so the tap reaches the adapter's child-click callback. An empty
                // value or "0" hides the button, and non-numeric text throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(goodsDetailBean.getStockup_id()) && Integer.parseInt(goodsDetailBean.getStockup_id()) > 0) {
                    tv_stock_up.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.tv_stock_up);
                } else {
                    tv_stock_up.setVisibility(View.GONE);
                }
                // The market price is prefixed with the currency symbol and drawn struck through.
                tv_line_price.setText(Constant.CHINA_SYMBOL + goodsDetailBean.getMktprice());
                //中划线
                tv_line_price.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is included in the same
                // mask; otherwise the setAntiAlias call just above would be cleared.
                tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                //设置抵扣金额
                tv_common_price.setText(Html.fromHtml(String.format("<b>￥%1$s - </b><img src='" + R.drawable.ic_voucher_label + "'> 抵扣<font color='#D8113A'>%2$s</font>元 = <font color='#D8113A'>￥%3$s</font>",
                        BigDecimalUtils.doubleTrans(goodsDetailBean.getPrice()), BigDecimalUtils.doubleTrans(goodsDetailBean.getVouchers()),
                        BigDecimalUtils.doubleTrans(BigDecimalUtils.subtract(goodsDetailBean.getPrice().doubleValue(), goodsDetailBean.getVouchers().doubleValue()))),
                        (source) -> {
                            // The img src in the price HTML is the voucher label's resource id
                            // written as decimal text, so this getter parses it back into an int
                            // and sizes the drawable to 30 by 15 dp. The line reads price, minus
                            // the label, plus vouchers, equals the difference. Example: a price of
                            // 120 with 20 in vouchers shows ￥120 - [label] 20 = ￥100.
                            int sourceInt = Integer.parseInt(source);
                            Drawable drawable = mContext.getResources().getDrawable(sourceInt);
                            drawable.setBounds(0, 0, DensityUtils.dp2px(mContext, 30), DensityUtils.dp2px(mContext, 15));
                            return drawable;
                        }, null));

                // Same layout as the common line, but using vip_price and vip_vouchers, so its
                // final figure matches the headline price set above.
                tv_vip_price.setText(Html.fromHtml(String.format("<b>￥%1$s - </b><img src='" + R.drawable.ic_voucher_label + "'> 抵扣<font color='#D8113A'>%2$s</font>元 = <font color='#D8113A'>￥%3$s</font>",
                        BigDecimalUtils.doubleTrans(goodsDetailBean.getVip_price()), BigDecimalUtils.doubleTrans(goodsDetailBean.getVip_vouchers()),
                        BigDecimalUtils.doubleTrans(BigDecimalUtils.subtract(goodsDetailBean.getVip_price().doubleValue(), goodsDetailBean.getVip_vouchers().doubleValue()))),
                        (source) -> {
                            // Same id-to-drawable lookup and 30 by 15 dp bounds as the common
                            // price getter.
                            int sourceInt = Integer.parseInt(source);
                            Drawable drawable = mContext.getResources().getDrawable(sourceInt);
                            drawable.setBounds(0, 0, DensityUtils.dp2px(mContext, 30), DensityUtils.dp2px(mContext, 15));
                            return drawable;
                        }, null));
                //国家地区标识
                ImageLoaderUtils.loadImage(mContext, goodsDetailBean.getNational_flag(), iv_country);
                // Name and brief are set directly; a null value leaves the view empty.
                tv_goods_name.setText(goodsDetailBean.getGoods_name());
                tv_goods_desc.setText(goodsDetailBean.getBrief());
                /**
                 * 是否是保税区商品  0否1是
                 */
                if (TextUtils.equals(goodsDetailBean.getTax_goods(), "1")) {
                    // tax_goods equal to "1" shows the bonded-zone row. Any other value, null
                    // included, hides it, since TextUtils.equals handles null.
                    ll_taxation_layout.setVisibility(View.VISIBLE);
                } else {
                    ll_taxation_layout.setVisibility(View.GONE);
                }
                /**
                 * 是否包邮
                 */
                if (TextUtils.equals(goodsDetailBean.getGoods_transfee_charge(), "1")) {
                    // A transfee charge of "1" reads as free shipping ("包邮") and hides the expand
                    // arrow. Otherwise the label says domestic shipping ("国内发货") and the arrow
                    // stays visible so the postage note can be opened.
                    tv_postage.setText("包邮");
                    iv_post_more.setVisibility(View.GONE);
                } else {
                    tv_postage.setText("国内发货");
                    iv_post_more.setVisibility(View.VISIBLE);
                }
                // The arrow toggles the postage description each time it is tapped. The listener
                // is attached in both shipping cases, but the arrow can only be tapped when it is
                // visible.
                iv_post_more.setOnClickListener(v -> {
                    if (tv_post_desc.getVisibility() == View.VISIBLE) {
                        tv_post_desc.setVisibility(View.GONE);
                    } else {
                        tv_post_desc.setVisibility(View.VISIBLE);
                    }
                });
                // The upgrade badge opens login when no refresh token is stored under
                // "private_key" and the VIP page otherwise. The token is read at tap time, not at
                // bind time.
                iv_update_vip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String refresh_token = SharedWrapper.with(mContext, "private_key").getString("refreshToken", "");
                        //判断是否登录
                        if (TextUtils.isEmpty(refresh_token)) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, VIPActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                });
                // The wording is chosen first: no member, a type-2 member, or a condition other
                // than 1 gets the plain order-rebate text ("下单返"). Only a non-VIP logged-in member
                // with a condition of 1 sees the VIP-only text ("VIP下单返"). The activity branches
                // below then decide whether the label shows, and one of them replaces the text.
                if (null == member || member.getMember_type() == 2 || gift_deposit_condition != 1) {
                    tv_refund_period.setText(Html.fromHtml("下单返<img src='" + R.drawable.ic_gold_coin + "'/> " + goodsDetailBean.getGift_deposit(),
                            (source) -> {
                                // Parses the coin icon's resource id out of the img src and sizes
                                // it to 16 by 15 dp, slightly narrower than the voucher label.
                                int sourceInt = Integer.parseInt(source);
                                Drawable drawable = mContext.getResources().getDrawable(sourceInt);
                                drawable.setBounds(0, 0, DensityUtils.dp2px(mContext, 16), DensityUtils.dp2px(mContext, 15));
                                return drawable;
                            }, null));
                } else {
                    tv_refund_period.setText(Html.fromHtml("VIP下单返<img src='" + R.drawable.ic_gold_coin + "'/> " + goodsDetailBean.getGift_deposit(),
                            (source) -> {
                                // Same coin-icon lookup and size as in the plain-wording branch.
                                int sourceInt = Integer.parseInt(source);
                                Drawable drawable = mContext.getResources().getDrawable(sourceInt);
                                drawable.setBounds(0, 0, DensityUtils.dp2px(mContext, 16), DensityUtils.dp2px(mContext, 15));
                                return drawable;
                            }, null));
                }
                // "flash_sale", "full_refund" and "assemble" all switch the price strip to
                // main_color with white text and the flash variants of the VIP and share icons.
                // The rebate label's visibility and text differ between them.
                if (TextUtils.equals(goodsDetailBean.getActivityType(), "flash_sale")) {
                    ll_price_layout.setBackgroundResource(R.color.main_color);
                    iv_vip_sign.setImageResource(R.drawable.flash_vip);
                    tv_price_sign.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_head_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_line_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    iv_share_icon.setImageResource(R.drawable.share_save_flash);

                    tv_share_label.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    // gift_deposit must parse as a number above 0 for the rebate label to show
                    // here; empty text hides it, and non-numeric text throws
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(goodsDetailBean.getGift_deposit()) && Double.parseDouble(goodsDetailBean.getGift_deposit()) > 0) {
                        tv_refund_period.setVisibility(View.VISIBLE);
                        tv_refund_period.setBackgroundResource(R.drawable.refund_white_bg);
                        tv_refund_period.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
                    } else {
                        tv_refund_period.setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals(goodsDetailBean.getActivityType(), "full_refund")) {
                    ll_price_layout.setBackgroundResource(R.color.main_color);
                    iv_vip_sign.setImageResource(R.drawable.flash_vip);
                    tv_price_sign.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_head_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_line_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    iv_share_icon.setImageResource(R.drawable.share_save_flash);
                    tv_share_label.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    // Full-refund goods always show the label, whatever the gift deposit is.
                    tv_refund_period.setVisibility(View.VISIBLE);
                    tv_refund_period.setBackgroundResource(R.drawable.refund_white_bg);
                    // Overwrites the rebate text set earlier. Example: a refund_period of 12 gives
                    // "分12个月全返", a full refund over 12 months.
                    tv_refund_period.setText("分" + goodsDetailBean.getRefund_period() + "个月全返");
                    tv_refund_period.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
                } else if (TextUtils.equals(goodsDetailBean.getActivityType(), "assemble")) {
                    ll_price_layout.setBackgroundResource(R.color.main_color);
                    iv_vip_sign.setImageResource(R.drawable.flash_vip);
                    tv_price_sign.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_head_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    tv_line_price.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    iv_share_icon.setImageResource(R.drawable.share_save_flash);
                    tv_share_label.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    // Same rebate rule as for flash sales: the label shows only when gift_deposit
                    // parses above 0.
                    if (!TextUtils.isEmpty(goodsDetailBean.getGift_deposit()) && Double.parseDouble(goodsDetailBean.getGift_deposit()) > 0) {
                        tv_refund_period.setVisibility(View.VISIBLE);
                        tv_refund_period.setBackgroundResource(R.drawable.refund_white_bg);
                        tv_refund_period.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
                    } else {
                        tv_refund_period.setVisibility(View.GONE);
                    }
                } else {
                    // Default theme: white strip, main text colors, a gray line price and the
                    // plain icons.
                    ll_price_layout.setBackgroundResource(R.color.white);
                    iv_vip_sign.setImageResource(R.drawable.vip_sign);
                    tv_price_sign.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
                    tv_head_price.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
                    tv_line_price.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
                    iv_share_icon.setImageResource(R.drawable.share_save);
                    tv_share_label.setTextColor(ContextCompat.getColor(mContext, R.color.text_main));
                    // The label is hidden first and shown again only when gift_deposit is above 0.
                    // Here it uses a red background with white text, the reverse of the promotion
                    // themes.
                    tv_refund_period.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(goodsDetailBean.getGift_deposit()) && Double.parseDouble(goodsDetailBean.getGift_deposit()) > 0) {
                        tv_refund_period.setVisibility(View.VISIBLE);
                        tv_refund_period.setBackgroundResource(R.drawable.refund_red_bg);
                        tv_refund_period.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    } else {
                        tv_refund_period.setVisibility(View.GONE);
                    }
                }
                // A numeric brand_id above 0 shows the brand block. The sale count is the size of
                // the brand goods list, or 0 when it is null; for example, 7 goods give "在售商品7件".
                // Those goods fill a 3-column grid.
                if (!TextUtils.isEmpty(goodsDetailBean.getBrand_id()) && Integer.parseInt(goodsDetailBean.getBrand_id()) > 0) {
                    tv_saleing_count.setText("在售商品" + (goodsDetailBean.getBrandGoodsList() == null ? 0 : goodsDetailBean.getBrandGoodsList().size()) + "件");
                    ll_brand_layout.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadImage(mContext, goodsDetailBean.getBrand_logo(), iv_brand_logo);
                    tv_brand_name.setText(goodsDetailBean.getBrand_name());
                    recycler_view_brand.setLayoutManager(new GridLayoutManager(mContext, 3));
                    DetailBrandAdapter detailBrandAdapter = new DetailBrandAdapter(goodsDetailBean.getBrandGoodsList());
                    recycler_view_brand.setAdapter(detailBrandAdapter);
                    // Opens the brand page with the brand id as a string "id" extra.
                    tv_goto_brand_list.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, BrandDetailActivity.class);
                        intent.putExtra("id", goodsDetailBean.getBrand_id());
                        mContext.startActivity(intent);
                    });
                    // A tapped brand product opens a new detail screen. If the host is an
                    // XBaseActivity, it is finished, so the new detail screen replaces the current
                    // one instead of stacking on top of it.
                    detailBrandAdapter.setOnItemClickListener((adapter, view, position) -> {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("id", goodsDetailBean.getBrandGoodsList().get(position).getGoods_id());
                        mContext.startActivity(intent);
                        if (mContext instanceof XBaseActivity) {
                            ((XBaseActivity) mContext).finish();
                        }
                    });
                } else {
                    ll_brand_layout.setVisibility(View.GONE);
                }

                /**
                 * 分享界面
                 */
                iv_share_goods_detail.setOnClickListener(v -> {
                    // Sharing needs a stored refresh token, the same check as the VIP badge.
                    // Without one the user goes to login, and no dialog is built.
                    String refresh_token = SharedWrapper.with(mContext, "private_key").getString("refreshToken", "");
                    //判断是否登录
                    if (TextUtils.isEmpty(refresh_token)) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ShareDialog shareDialog = new ShareDialog(mContext);
                        // The commission is handed to the dialog along with the share content set
                        // below.
                        shareDialog.setGoodsMakePrice(goodsDetailBean.getCommission());

                        //填充视图，并生成二维码
                        String nickname = XApplication.getxAppication().getUserInfo().getMember().getNickname();
                        // The nickname and avatar come from the application's current user info at
                        // tap time, separately from the member field captured when the adapter was
                        // built.
                        String avatar = XApplication.getxAppication().getUserInfo().getMember().getFace();
                        // With no parent passed to inflate, the layout's root params are not
                        // applied, so width and height are set explicitly on the next line.
                        View shareSmallView = LayoutInflater.from(mContext).inflate(R.layout.share_goods_detail_layout, null, false);
                        shareSmallView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ImageLoaderUtils.loadImage(mContext, avatar, (ImageView) shareSmallView.findViewById(R.id.iv_user_logo));
                        ((TextView) shareSmallView.findViewById(R.id.tv_user_name)).setText(nickname);
                        // The share card shows the small image and a savings price ("省钱价"). That
                        // price is vip_price minus vip_vouchers, appended directly after the
                        // currency symbol without going through doubleTrans.
                        ImageLoaderUtils.loadImage(mContext, goodsDetailBean.getSmall(), (ImageView) shareSmallView.findViewById(R.id.iv_goods_banner));
                        ((TextView) shareSmallView.findViewById(R.id.tv_goods_price)).setText("省钱价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(goodsDetailBean.getVip_price().doubleValue(), goodsDetailBean.getVip_vouchers().doubleValue()));
                        TextView tvLinePrice = ((TextView) shareSmallView.findViewById(R.id.tv_line_price));
                        tvLinePrice.setText(Constant.CHINA_SYMBOL + goodsDetailBean.getMktprice());
                        //中划线
                        tvLinePrice.getPaint().setAntiAlias(true);//抗锯齿
                        // Same strikethrough and anti-alias mask as the on-screen line price.
                        tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        ((TextView) shareSmallView.findViewById(R.id.tv_goods_name)).setText(goodsDetailBean.getGoods_name());
                        String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
                        // The share URL is built from the goods id and the member's share code.
                        // The QR code encodes it at 400 by 400 with the launcher icon as its logo,
                        // and the same URL goes into the link share, so the code and the link
                        // point to the same page.
                        String share_url = String.format(WebUrlConfig.SHARE_GOODS_DETAIL_URL, goodsDetailBean.getGoods_id(), share_code);
                        Bitmap mBitmap = CodeUtils.createImage(share_url, 400, 400, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
                        ((ImageView) shareSmallView.findViewById(R.id.iv_code)).setImageBitmap(mBitmap);
                        //设置分享内容
                        shareDialog.setShareContent(new ShareUrlEntity(share_url, goodsDetailBean.getGoods_name(), goodsDetailBean.getBrief(), goodsDetailBean.getSmall()), shareSmallView);
                        // The dialog is shown only after its content and card view are set.
                        shareDialog.show();
                    }
                });

                //////////////////////////////////////商品品牌商家

                if (!TextUtils.isEmpty(goodsDetailBean.getFactory_id()) && Integer.parseInt(goodsDetailBean.getFactory_id()) > 0) {
                    // A numeric factory_id above 0 shows the factory row with its name. The
                    // right-hand text opens the factory page with that id. Empty or "0" hides the
                    // row.
                    stv_factory_info.setVisibility(View.VISIBLE);
                    stv_factory_info.setLeftString(goodsDetailBean.getFactory_name());
                    stv_factory_info.setRightTvClickListener(() -> {
                        Intent intent = new Intent(mContext, FactoryDetailActivity.class);
                        intent.putExtra("id", goodsDetailBean.getFactory_id());
                        mContext.startActivity(intent);
                    });
                } else {
                    stv_factory_info.setVisibility(View.GONE);
                }

                // Shows the material total, for example "查看全部（5）" for 5 items. The whole block
                // opens the material center for this goods id with sourceType 1.
                tv_material_count.setText("查看全部（" + goodsDetailBean.getMaterisal_sum() + "）");
                ll_circle_material.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, MaterialCenterActivity.class);
                    intent.putExtra("id", goodsDetailBean.getGoods_id());
                    intent.putExtra("sourceType", 1);
                    mContext.startActivity(intent);
                });
                break;
            case 2:
                // Review row: the total count plus a preview list.
                TextView tv_comment_count = helper.getView(R.id.tv_comment_count);
                LinearLayout ll_comment_layout = helper.getView(R.id.ll_comment_layout);
                RecyclerView recycler_view_comment = helper.getView(R.id.recycler_view_comment);
                GoodsDetailEntity entity2 = (GoodsDetailEntity) item.getT();
                BaseListEntity baseListEntity = entity2.getCommentPage();
                // The count shows the server's total, not the size of the returned page; it is
                // written only when the page is present.
                if (baseListEntity != null) {
                    tv_comment_count.setText("评价（" + baseListEntity.getTotalCount() + ")");
                }
                // A null page, a null result list or an empty one hides the preview.
                if (baseListEntity == null || baseListEntity.getResult() == null || baseListEntity.getResult().size() <= 0) {
                    recycler_view_comment.setVisibility(View.GONE);
                } else {
                    recycler_view_comment.setVisibility(View.VISIBLE);
                    recycler_view_comment.setLayoutManager(new LinearLayoutManager(mContext));
                    // Only the first review is previewed. subList(0, 1) is safe here because the
                    // check above guarantees at least one entry.
                    CommentAdapter indexProductAdapter = new CommentAdapter(baseListEntity.getResult().subList(0, 1));
                    recycler_view_comment.setAdapter(indexProductAdapter);
                }
                // Tapping the review block opens the full review list for the goods id, whether or
                // not any preview is shown.
                ll_comment_layout.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodsEvaluateActivity.class);
                    intent.putExtra("id", entity.getGoods().getGoods_id());
                    mContext.startActivity(intent);
                });
                break;
            case 3:
                // Description row: the consult summary followed by the product intro HTML.
                GoodsDetailBean goods = entity.getGoods();
                ConsultModel consultModel = entity.getConsultPage();
                WebView webView = helper.getView(R.id.web_view);
                TextView tv_follow_count = helper.getView(R.id.tv_follow_count);
                LinearLayout ll_follow_layout = helper.getView(R.id.ll_follow_layout);
                RecyclerView recycler_view_consult = helper.getView(R.id.recycler_view_consult);
                // Like the review count, the consult total is written only when the consult page
                // exists.
                if (null != consultModel) {
                    tv_follow_count.setText("关注的问题（" + consultModel.getTotalCount() + "）");
                }
                if (null == consultModel
                        || null == consultModel.getResult()
                        || consultModel.getResult().isEmpty()) {
                    // Unlike the reviews, every returned consult result is listed, not just the
                    // first.
                    recycler_view_consult.setVisibility(View.GONE);
                } else {
                    recycler_view_consult.setVisibility(View.VISIBLE);
                    recycler_view_consult.setLayoutManager(new LinearLayoutManager(mContext));
                    ConsultByGoodsAdapter consultByGoodsAdapter = new ConsultByGoodsAdapter(consultModel.getResult());
                    recycler_view_consult.setAdapter(consultByGoodsAdapter);
                }
                ll_follow_layout.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, GoodsConsultActivity.class);
                    // The whole goods bean travels as the "entity" extra, so the consult screen
                    // receives every goods field, not just an id.
                    intent.putExtra("entity", goods);
                    mContext.startActivity(intent);
                });
                // The intro fragment is wrapped in a minimal document whose viewport meta fixes
                // the width to the device and disables zoom. A null intro would be concatenated as
                // the text "null".
                String head = "<html>" +
                        "<head>" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0, viewport-fit=cover\">" +
                        "</head>" +
                        "<body>";
                String footer = "</body></html>";
                String finalData = head + goods.getIntro() + footer;//拼接好的字符串
                // The HTML passes through getNewContent before loading. A null base URL means
                // relative links in the intro have no origin to resolve against.
                webView.loadDataWithBaseURL(null, getNewContent(finalData), "text/html", "UTF-8", null);
                WebSettings webSettings = webView.getSettings();
                // Wide viewport plus overview mode makes the WebView fit the page to its width.
                // These settings are applied after loadDataWithBaseURL is called.
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                break;

        }
    }

    // 让图片和表格适应屏幕宽度
    private String getNewContent(String htmltext) {

        // Jsoup parses the already wrapped document, so the head with the viewport meta survives
        // into the returned string.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // The inline style is cleared first, so a width or height set there cannot override
            // the values applied next.
            element.attr("style", "");
            // Each image gets full width, automatic height and 15 px side margins, all set as
            // plain attributes.
            element.attr("width", "100%").attr("height", "auto").attr("margin-left", "15px").attr("max-width", "100%").attr("margin-right", "15px");
        }

        Elements tables = doc.getElementsByTag("table");
        for (Element table : tables) {
            // Tables are stretched to the full width the same way, so wide tables fit the screen
            // width.
            table.attr("width", "100%");
        }
        // Returns the whole serialized document, not just the body, which is then loaded as HTML.
        return doc.toString();
    }

    /**
     * Only stores the value; rows already bound keep their label until they are bound again.
     */
    public void setGiftDepositCondition(int gift_deposit_condition) {
        this.gift_deposit_condition = gift_deposit_condition;
    }

    /**
     * Although declared last, this initializer runs during construction, right after super(data).
     * The member is therefore fixed for the adapter's lifetime, and a later login is not seen
     * until a new adapter is built. A null member counts as non-VIP throughout convert.
     */
    private final MemberEntity member = XApplication.getxAppication().getUserInfo().getMember();
}
