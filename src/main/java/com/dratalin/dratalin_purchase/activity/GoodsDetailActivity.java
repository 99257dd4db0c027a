/*
 * Shows the detail screen for one goods item and drives the purchase actions on it. getGoodsDetail
 * loads the goods by the stored id and fills a three-row list, the banner and the bottom buttons.
 * It then starts follow-up requests by case: group-buy detail, promotion data, brand list,
 * stock-up offer and system config. Most of these rebuild or refresh list row 0 when they return.
 * The bottom button labels set during loading also act as state: onViewClicked reads them back to
 * decide what a tap does. A logged-in check, based on a stored refresh token, guards every action
 * except going back.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.utils.DensityUtils;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.CollectionPeopleByGoodsDetailAdapter;
import com.dratalin.dratalin_purchase.adapter.GoodsDetailAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.BrandGoodsEntity;
import com.dratalin.dratalin_purchase.entity.CollectActivityEntity;
import com.dratalin.dratalin_purchase.entity.DetailBannerBean;
import com.dratalin.dratalin_purchase.entity.GoodsActivityDetailEntity;
import com.dratalin.dratalin_purchase.entity.GoodsActivityEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.entity.GoodsDetailEntity;
import com.dratalin.dratalin_purchase.entity.GoodsStockupEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.MultipleGoodsDetaiEntity;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.entity.PromotionEntity;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.entity.SystemConfig;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.model.SystemConfigModel;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.GoodsDetailPresenter;
import com.dratalin.dratalin_purchase.utils.AddCartUtils;
import com.dratalin.dratalin_purchase.utils.BannerImageLoader;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.LocalImageLoader;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.BuyDetailDialog;
import com.dratalin.dratalin_purchase.widget.MyNestedScrollView;
import com.dratalin.dratalin_purchase.widget.ShareDialog;
import com.dratalin.dratalin_purchase.widget.StockUpDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends XBaseActivity<GoodsDetailPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_batche)
    ImageView ivBatche;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_back_detail)
    LinearLayout llBackDetail;
    @BindView(R.id.right_line)
    View rightLine;
    @BindView(R.id.tv_all_refund_end_time)
    TextView tvAllrefundEndtime;
    @BindView(R.id.ll_full_refund)
    LinearLayout llFullRefund;
    @BindView(R.id.left_line)
    View leftLine;
    @BindView(R.id.countdown_view)
    CountdownView countdownView;
    @BindView(R.id.ll_flash_icon)
    LinearLayout llFlashIcon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.scroll_view)
    MyNestedScrollView scrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_collect_time)
    TextView tvCollectTime;
    @BindView(R.id.tv_hint_time)
    TextView tvHintTime;
    @BindView(R.id.ll_collect_soon)
    LinearLayout llCollectSoon;
    @BindView(R.id.bottom_tv_end_time)
    TextView bottomTvEndTime;
    @BindView(R.id.ll_collecting)
    LinearLayout llCollecting;
    @BindView(R.id.rl_collect_layout)
    RelativeLayout rlCollectLayout;
    @BindView(R.id.ll_collect_layout)
    LinearLayout llCollectLayout;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.tv_left_button)
    TextView tvLeftButton;
    @BindView(R.id.tv_right_button)
    TextView tvRightButton;
    @BindView(R.id.iv_add_cart_start_loc)
    ImageView ivAddCartStartLoc;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.recycler_view_people)
    RecyclerView recyclerViewPeople;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;


    /**
     * Goods id sent with every detail request; read from the "id" intent extra and replaced by
     * refreashToGoods before a reload.
     */
    private String id;
    private LoadingView loadingView;
    private GoodsDetailAdapter goodsDetailAdapter;
    /**
     * Scroll distance in pixels over which the title bar fades in, taken from 160dp at the device
     * density.
     */
    private int height;
    /**
     * Backing list shared with goodsDetailAdapter; it is non-empty only after a detail load has
     * succeeded, so the click handlers use its size to know goodsDetailBean is set.
     */
    private List<MultipleGoodsDetaiEntity> list;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the stock-up request returns, so tapping the stock-up row before then does
     * nothing.
     */
    private StockUpDialog dialog;
    /**
     * Read once at start for the dealer check on the buttons; gotoBuy reads it again so a VIP
     * upgrade made meanwhile is seen.
     */
    private MemberEntity memberEntity;
    private GoodsDetailBean goodsDetailBean;

    @SuppressLint("NewApi")
    @Override
    public void initData(Bundle savedInstanceState) {
        // The title bar starts fully transparent; the scroll listener below raises its alpha as
        // the content moves up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            llTitle.setAlpha(0f);
        }
        tvTitle.setText("商品详情");
        id = getIntent().getStringExtra("id");
        loadingView = new LoadingView(mActivity);
        list = new ArrayList<>();
        memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        height = DensityUtils.dp2px(mActivity, 160);
        goodsDetailAdapter = new GoodsDetailAdapter(list);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goodsDetailAdapter);

        // The first load runs right away; the countdown listener also reloads when a flash-sale
        // countdown reaches zero, so the page switches to the post-sale data.
        getGoodsDetail();
        countdownView.setOnCountdownEndListener(cv -> getGoodsDetail());
        goodsDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the stock-up button inside the rows is handled; the dialog already holds its
            // offer data from getGoodsDetailStockUpData.
            if (view.getId() == R.id.tv_stock_up) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });

        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
            if (y <= 0) {   //设置标题的背景颜色
                llTitle.setAlpha(0f);
                llBackDetail.setAlpha(1f);
            } else if (y > 0 && y <= height) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                // The title and the back button cross-fade linearly: with height 320px, y = 80
                // gives scale 0.25, title alpha 0.25 and back alpha 0.75.
                float scale = (float) y / height;
                llTitle.setAlpha(1 * scale);
                llBackDetail.setAlpha(1 - scale);
            } else {
                //滑动到banner下面设置普通颜色
                llTitle.setAlpha(1f);
                llBackDetail.setAlpha(0f);
            }
        });
    }

    /**
     * Shows the loading view and requests the goods. On success it rebuilds the rows and bottom
     * bar, then starts the follow-up requests that depend on the goods' promotion, brand, stock-up
     * and batch fields.
     */
    public void getGoodsDetail() {
        loadingView.show();
        getP().getGoodsDetail(id, new RxMyCallBack<GoodsDetailEntity>(mActivity) {
            @Override
            protected void onSuccess(GoodsDetailEntity goodsEntity) {
                loadingView.dismiss();
                goodsDetailBean = goodsEntity.getGoods();
                // Only the first response field decides the banner; galleryList may be null or
                // empty, and setBanner covers that case.
                setBanner(goodsEntity);
//                设置返回按钮和标题都露出
                llBackDetail.setVisibility(View.VISIBLE);
                // The rows go in as view types 1, 2 and 3 in that order. Later callbacks (collect
                // detail, activity data, brand list, gift deposit) rebuild or refresh only
                // position 0, so the type 1 row must stay first. A reload (refreashToGoods)
                // replaces the rows of the goods shown before.
                list.clear();
                goodsDetailAdapter.notifyDataSetChanged();
                goodsDetailAdapter.addData(new MultipleGoodsDetaiEntity(1, goodsEntity));
                goodsDetailAdapter.addData(new MultipleGoodsDetaiEntity(2, goodsEntity));
                goodsDetailAdapter.addData(new MultipleGoodsDetaiEntity(3, goodsEntity));
                // This hidden image is the start point of the add-to-cart animation in addCart, so
                // it gets the goods' small image here.
                ImageLoaderUtils.loadImage(mActivity, goodsDetailBean.getSmall(), ivAddCartStartLoc);
                rootLayout.setVisibility(View.VISIBLE);
                setCommonBottomLayout(goodsEntity);
                // A positive choiceness turns the favourite button into a brand link;
                // onViewClicked tells the two apart by whether the label contains "收藏".
                if (goodsEntity.getGoods().getChoiceness() > 0) {
                    tvCollect.setText("IP品牌");
                    tvCollect.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
                    ivCollect.setImageResource(R.drawable.goods_choiceness);
                } else if (goodsDetailBean != null) {
                    tvCollect.setText("收藏");
                    if (TextUtils.equals(goodsDetailBean.getIs_collect(), "1")) {
                        //                    收藏
                        ivCollect.setImageResource(R.drawable.icon_has_collect);
                    } else {
                        ivCollect.setImageResource(R.drawable.icon_collect);
                    }
                }
                // The brand list arrives later and is stored on the goods, then row 0 is rebuilt.
                if (goodsEntity.getGoods().getBrand_id() != null) {
                    getBrandList(goodsEntity, goodsDetailBean.getBrand_id());
                }
                // The header badges are reset before the promotion branch, so a reload does not
                // keep the flash-sale or full-refund header of the goods shown before.
                llFlashIcon.setVisibility(View.GONE);
                llFullRefund.setVisibility(View.GONE);
                leftLine.setVisibility(View.GONE);
                rightLine.setVisibility(View.GONE);
//               有活动
                if (goodsEntity.getPromotion() != null && !goodsEntity.getPromotion().isEmpty()) {
//                    拼团，秒杀，爆款，全返英雄帖
                    if (goodsEntity.getPromotion().get(0) != null && TextUtils.equals(goodsEntity.getPromotion().get(0).getPromotion_type(), "assemble")) {
                        getCollectDetail(goodsEntity, goodsEntity.getGoods().getGoods_id());
                    } else {
                        getGoodsActivityData(goodsEntity, goodsEntity.getGoods().getGoods_id());
                        setCommonBottomLayout(goodsEntity);
                    }
                }
//               拼团
                else if (TextUtils.equals(goodsEntity.getGoods().getShow_flag(), "0")) {
                    getCollectDetail(goodsEntity, goodsEntity.getGoods().getGoods_id());
                }
//                普通商品
                else {
                    setCommonBottomLayout(goodsEntity);
                }

                // A positive stock-up id means a stock-up offer exists; its data is fetched so the
                // dialog is ready before the user taps.
                if (!TextUtils.isEmpty(goodsEntity.getGoods().getStockup_id()) && Integer.parseInt(goodsEntity.getGoods().getStockup_id()) > 0) {
                    getGoodsDetailStockUpData(goodsEntity.getGoods().getGoods_id());
                }
                // The batch badge is shown only for a positive batch id; an empty id hides it.
                if (!TextUtils.isEmpty(goodsDetailBean.getBatch_id()) && Integer.parseInt(goodsDetailBean.getBatch_id()) > 0) {
                    ivBatche.setVisibility(View.VISIBLE);
                } else {
                    ivBatche.setVisibility(View.GONE);
                }

                SystemConfigModel.getSystemConfig(mActivity, new SystemConfigModel.OnResponseListener() {
                    @Override
                    public void OnResponse(SystemConfig systemConfig) {
                        // The gift deposit condition is shown in row 0, so only that row is
                        // refreshed.
                        goodsDetailAdapter.setGiftDepositCondition(systemConfig.getVipOrderConfig().getGift_deposit_condition());
                        goodsDetailAdapter.notifyItemChanged(0);
                    }
                });
            }

            @Override
            public void onFail(String msg, int errorCode) {
                // The base callback handles the failure first, then the loading view is closed.
                super.onFail(msg, errorCode);
                loadingView.dismiss();
            }
        });
    }

    /**
     * Sets the two bottom buttons for a goods item outside a running group buy. Dealers (dealer id
     * > 0) see "self-buy saves" and "share to earn", both with the commission amount. Other users
     * see "add to cart" and "buy now". When the quantity is 0, the buy-side button shows the
     * out-of-stock label instead. onViewClicked relies on these exact label fragments, so changing
     * the texts changes what a tap does.
     */
    private void setCommonBottomLayout(GoodsDetailEntity goodsEntity) {
        tvLeftButton.setVisibility(View.VISIBLE);
        tvRightButton.setVisibility(View.VISIBLE);
        rlCollectLayout.setVisibility(View.GONE);
        llCollectLayout.setVisibility(View.GONE);
        if (memberEntity != null && memberEntity.getDealer_id() > 0) {
            tvLeftButton.setBackgroundResource(R.color.text_499FFD);
            if (goodsEntity.getGoods().getEnable_quantity() > 0) {
                tvLeftButton.setText("自购省" + Constant.CHINA_SYMBOL + goodsEntity.getGoods().getCommission());
            } else {
                tvLeftButton.setText("暂时缺货");
            }
            tvRightButton.setText("分享赚" + Constant.CHINA_SYMBOL + goodsEntity.getGoods().getCommission());

        } else {
            tvLeftButton.setBackgroundResource(R.color.bg_232323);
            tvLeftButton.setText("加入购物车");
            if (goodsEntity.getGoods().getEnable_quantity() > 0) {
                tvRightButton.setText("立即购买");
            } else {
                tvRightButton.setText("暂时缺货");
            }
        }
    }

    /**
     * Runs only when the response has a non-empty assemble id. It marks the goods as "assemble",
     * rebuilds row 0 and switches the bottom area to the group-buy layout. Times come in seconds
     * and are multiplied by 1000 for formatting. start_time > dateTime means the group buy has not
     * begun; dateTime comes from the same response rather than the device clock.
     */
    private void getCollectDetail(GoodsDetailEntity goodsEntity, String goodsId) {
        getP().getCollectDetail(goodsId, new RxMyCallBack<CollectActivityEntity>(mActivity) {
            @Override
            protected void onSuccess(CollectActivityEntity bean) {
                if (bean != null && !TextUtils.isEmpty(bean.getAssemble_id())) {
                    goodsEntity.getGoods().setActivityType("assemble");
                    goodsEntity.getGoods().setAssemble_id(bean.getAssemble_id());
                    goodsDetailAdapter.setData(0, new MultipleGoodsDetaiEntity(1, goodsEntity));
                    llCollectLayout.setVisibility(View.VISIBLE);

                    if (bean.getStart_time() > bean.getDateTime()) {
                        tvCollectTime.setText("集采商品  正在抢购" + DateUtils.formatDateTime(bean.getStart_time() * 1000, "MM月dd日HH点") + "开始");
                    } else {
                        tvCollectTime.setText("集采商品  正在抢购" + DateUtils.formatDateTime(bean.getEnd_time() * 1000, "MM月dd日HH点") + "结束");
                    }
                    // Dealers keep the normal two buttons; here the stock check uses the group-buy
                    // quantity, not the goods' enable quantity.
                    if (memberEntity != null && memberEntity.getDealer_id() > 0) {
                        tvLeftButton.setBackgroundResource(R.color.text_499FFD);
                        if (bean.getQuantity() > 0) {
                            tvLeftButton.setText("自购省" + Constant.CHINA_SYMBOL + goodsEntity.getGoods().getCommission());
                        } else {
                            tvLeftButton.setText("暂时缺货");
                        }
                        tvRightButton.setText("分享赚" + Constant.CHINA_SYMBOL + goodsEntity.getGoods().getCommission());
                    } else {
                        // Non-dealers lose both buttons and get the group-buy bar, which shows
                        // either the "starting soon" part or the "in progress" part.
                        tvLeftButton.setVisibility(View.GONE);
                        tvRightButton.setVisibility(View.GONE);
                        rlCollectLayout.setVisibility(View.VISIBLE);
                        if (bean.getStart_time() > bean.getDateTime()) {//集采未开始

                            llCollecting.setVisibility(View.GONE);
                            llCollectSoon.setVisibility(View.VISIBLE);
                            //集采状态修改
                            if (TextUtils.equals(bean.getIsRemind(), "1")) {//已提醒
                                tvHintTime.setText(DateUtils.formatDateTime(bean.getStart_time() * 1000, "MM月dd日HH点") + "开始" + "    已预约提醒");
                            } else {
                                tvHintTime.setText(DateUtils.formatDateTime(bean.getStart_time() * 1000, "MM月dd日HH点") + "开始" + "    提醒我");
                                llCollectSoon.setOnClickListener(v -> collectionRemind(bean.getAssemble_id(), bean.getStart_time()));
                            }
                        } else {//集采已开始
                            llCollecting.setVisibility(View.VISIBLE);
                            llCollectSoon.setVisibility(View.GONE);
                            bottomTvEndTime.setText(DateUtils.formatDateTime(bean.getEnd_time() * 1000, "MM月dd日HH点") + "结束");
                            // The participant avatars are fetched only once the group buy has
                            // started.
                            getCollectPeople();
                        }
                    }
                }
            }

        });
    }

    /**
     * Fills the horizontal participant strip. It shows at most the first three people: with 5
     * entries, subList(0, 3) is used, and an empty list gives an empty strip.
     */
    private void getCollectPeople() {
        getP().getCollectPeople(new RxMyCallBack<List<PeopleEntity>>(mActivity) {
            @Override
            protected void onSuccess(List<PeopleEntity> data) {
                recyclerViewPeople.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                // 最多展示前 3 位
                CollectionPeopleByGoodsDetailAdapter collectionPeopleByGoodsDetailAdapter = new CollectionPeopleByGoodsDetailAdapter(data.subList(0, Math.min(3, data.size())));
                recyclerViewPeople.setAdapter(collectionPeopleByGoodsDetailAdapter);
            }
        });
    }

    /**
     * Builds the stock-up dialog from the fetched offer. Its button callback passes the chosen
     * price id and stock-up id on to confirmStockupOrder.
     */
    private void getGoodsDetailStockUpData(String goodsId) {
        getP().getGoodsDetailStockUpData(goodsId, new RxMyCallBack<GoodsStockupEntity>(mActivity) {
            @Override
            protected void onSuccess(GoodsStockupEntity bean) {
                dialog = new StockUpDialog(mActivity);
                dialog.setData(bean);
                dialog.setOnBtnClickListener((priceId, stockupId) -> confirmStockupOrder(priceId, stockupId));
            }
        });
    }

    /**
     * Posts the stock-up choice as JSON with the keys stockupId and priceId. On success it opens
     * ConfirmOrderActivity with fromType 1; on failure it shows the server message.
     */
    private void confirmStockupOrder(String priceId, String stockupId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("stockupId", stockupId);
        jsonObject.put("priceId", priceId);
        loadingView.show();
        getP().confirmStockupOrder(jsonObject, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                loadingView.dismiss();
                Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                //fromType 为 1：囤货下单
                intent.putExtra("fromType", 1);
                mContext.startActivity(intent);
            }

            @Override
            public void onFail(String msg, int errorCode) {
                loadingView.dismiss();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * The banner auto-plays every 1500 ms with centred circle indicators. It uses the gallery
     * thumbnails through BannerImageLoader, or a single local loading drawable through
     * LocalImageLoader when the gallery is null or empty.
     */
    private void setBanner(GoodsDetailEntity goodsEntity) {
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        List<DetailBannerBean> galleryList = goodsEntity.getGalleryList();
        if (galleryList != null && galleryList.size() > 0) {
            List<String> images = new ArrayList<>();
            for (DetailBannerBean bean : galleryList) {
                images.add(bean.getThumbnail());
            }
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(images);
            banner.start();
        } else {
            List<Object> images = new ArrayList<>();
            images.add(R.drawable.img_loading);
            banner.setImageLoader(new LocalImageLoader());
            banner.setImages(images);
            banner.start();
        }

    }

    // 获取活动信息
    private void getGoodsActivityData(GoodsDetailEntity goodsDetailEntity, String goodsId) {
        // Takes the first promotion in the list as the active one and records its type on the
        // goods. For "flash_sale" it copies all flash-sale prices, vouchers and limits onto the
        // goods, then rebuilds row 0. For "full_refund" it hides the floating back button and sets
        // the refund period. Other types only set the activity type. The header is updated in
        // every case.
        getP().getGoodsActivityData(goodsId, new RxMyCallBack<PromotionEntity>(mActivity) {
            @Override
            protected void onSuccess(PromotionEntity bean) {
                GoodsDetailBean goods = goodsDetailEntity.getGoods();
                GoodsActivityDetailEntity flashSale = bean.getFlashSale();
                GoodsActivityEntity goodsActivityEntity = bean.getPromotionList().get(0);
                goods.setActivityType(goodsActivityEntity.getPromotion_type());
                if (TextUtils.equals(goodsActivityEntity.getPromotion_type(), "flash_sale")) {  //秒杀活动
                    goods.setPrice(flashSale.getPrice());
                    goods.setVouchers(flashSale.getVouchers());
                    goods.setVip_price(flashSale.getVip_price());
                    goods.setVip_vouchers(flashSale.getVip_vouchers());
                    goods.setPartner_price(flashSale.getPartner_price());
                    goods.setPartner_vouchers(flashSale.getPartner_vouchers());
                    goods.setLimitNum(flashSale.getLimit_num());
                    goods.setGoodsNum(flashSale.getGoods_num());
                    goodsDetailEntity.setPromotionEntity(bean);
                    goodsDetailAdapter.setData(0, new MultipleGoodsDetaiEntity(1, goodsDetailEntity));
                } else if (TextUtils.equals(goodsActivityEntity.getPromotion_type(), "full_refund")) { //全返活动
                    llBackDetail.setVisibility(View.GONE);
                    goods.setRefund_period(bean.getFullRefundGoods().getRefund_period());
                    goodsDetailAdapter.setData(0, new MultipleGoodsDetaiEntity(1, goodsDetailEntity));
                }
                setHeadView(bean);
            }
        });
    }

    /**
     * Updates the header strip to match the first promotion. Any type other than flash sale or
     * full refund hides all of it.
     */
    private void setHeadView(PromotionEntity info) {
        GoodsActivityEntity goodsActivityEntity = info.getPromotionList().get(0);
        if (TextUtils.equals(goodsActivityEntity.getPromotion_type(), "flash_sale")) {  //秒杀活动
            llFlashIcon.setVisibility(View.VISIBLE);
            llFullRefund.setVisibility(View.GONE);
            leftLine.setVisibility(View.GONE);
            rightLine.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(info.getFlashSale().getEnd_time())) {
                // End times are in seconds and the countdown takes milliseconds remaining: an end
                // of 1000 s with the clock at 940000 ms starts a 60000 ms countdown.
                long end_time = Long.parseLong(info.getFlashSale().getEnd_time()) * 1000 - System.currentTimeMillis();
                countdownView.start(end_time);
            }
        } else if (TextUtils.equals(goodsActivityEntity.getPromotion_type(), "full_refund")) { //全返活动
            llFlashIcon.setVisibility(View.GONE);
            llFullRefund.setVisibility(View.VISIBLE);
            leftLine.setVisibility(View.VISIBLE);
            rightLine.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.getFullRefundGoods().getEnd_time())) {
                // The full-refund banner shows only the month and day of the end time.
                String dayString = DateUtils.formatDateTime(Long.parseLong(info.getFullRefundGoods().getEnd_time()) * 1000, "MM月dd日");
                tvAllrefundEndtime.setText("全返活动进行中，" + dayString + "结束");
            }
        } else {
            llFlashIcon.setVisibility(View.GONE);
            llFullRefund.setVisibility(View.GONE);
            leftLine.setVisibility(View.GONE);
            rightLine.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the brand's goods list on the shared goods entity and rebuilds row 0 so the first row
     * can show it.
     */
    private void getBrandList(GoodsDetailEntity goodsDetailEntity, String brandId) {
        getP().getBrandList(brandId, new RxMyCallBack<List<BrandGoodsEntity>>(mActivity) {
            @Override
            protected void onSuccess(List<BrandGoodsEntity> data) {
                goodsDetailEntity.getGoods().setBrandGoodsList(data);
                goodsDetailAdapter.setData(0, new MultipleGoodsDetaiEntity(1, goodsDetailEntity));
            }
        });
    }

    @OnClick({R.id.pinned_2131296685, R.id.ll_cart, R.id.tv_right_button, R.id.tv_left_button, R.id.iv_left, R.id.iv_back,
            R.id.iv_add_cart, R.id.ll_collection, R.id.ll_collecting})
    public void onViewClicked(View view) {
        // Back and close finish the screen before any login or stock check.
        if (view.getId() == R.id.iv_left || view.getId() == R.id.iv_back) {
            finish();
        } else if ((view.getId() == R.id.tv_right_button && tvRightButton.getText().toString().contains("缺货"))
                || (view.getId() == R.id.tv_left_button && tvLeftButton.getText().toString().contains("缺货"))) {
            // 缺货时不响应
        } else {
            // An empty refresh token in the "private_key" store counts as logged out and sends the
            // user to LoginActivity instead of running the action.
            String refreshToken = SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "");
            if (TextUtils.isEmpty(refreshToken)) {
                startActivity(new Intent(mActivity, LoginActivity.class));
            } else {
                switch (view.getId()) {
                    case R.id.tv_right_button://立即购买和分享赚
                        // The same button means "buy now" for normal users and "share to earn" for
                        // dealers, so its label picks the action.
                        if (tvRightButton.getText().toString().contains("购买")) {
                            gotoBuy();
                        } else if (tvRightButton.getText().toString().contains("分享赚")) {
                            ShareDialog shareDialog = new ShareDialog(mActivity);
                            shareDialog.setGoodsMakePrice(goodsDetailBean.getCommission());
                            String nickName = XApplication.getxAppication().getUserInfo().getMember().getNickname();
                            String facePath = XApplication.getxAppication().getUserInfo().getMember().getFace();
                            //初始化view
                            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.share_goods_detail_layout, null, false);
                            contentView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                            ImageView iv_user_logo = contentView.findViewById(R.id.iv_user_logo);
                            ImageLoaderUtils.loadImage(mActivity, facePath, iv_user_logo);
                            TextView tv_user_name = contentView.findViewById(R.id.tv_user_name);
                            tv_user_name.setText(nickName);
                            ImageView iv_goods_banner = contentView.findViewById(R.id.iv_goods_banner);
                            ImageLoaderUtils.loadImage(mActivity, goodsDetailBean.getSmall(), iv_goods_banner);
                            TextView tv_goods_price = contentView.findViewById(R.id.tv_goods_price);
                            // The poster price is the VIP price minus VIP vouchers: 99.0 and 10.0
                            // give 89.0.
                            tv_goods_price.setText("省钱价" + Constant.CHINA_SYMBOL + (BigDecimalUtils.subtract(goodsDetailBean.getVip_price().doubleValue(), goodsDetailBean.getVip_vouchers().doubleValue())));
                            TextView tv_line_price = contentView.findViewById(R.id.tv_line_price);
                            tv_line_price.setText(Constant.CHINA_SYMBOL + goodsDetailBean.getMktprice());
                            tv_line_price.getPaint().setAntiAlias(true);//抗锯齿
                            tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰
                            TextView tv_goods_name = contentView.findViewById(R.id.tv_goods_name);
                            tv_goods_name.setText(goodsDetailBean.getGoods_name());
                            //二维码
                            String shareCode = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
                            // The share link fills the URL format's placeholders in order with the
                            // goods id and then the member's share code. The same link feeds both
                            // the 400x400 QR code, which has the launcher icon as its logo, and
                            // the share content.
                            String content = String.format(WebUrlConfig.SHARE_GOODS_DETAIL_URL, goodsDetailBean.getGoods_id(), shareCode);
                            Bitmap mBitmap = CodeUtils.createImage(content, 400, 400,
                                    BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher));
                            ImageView iv_code = contentView.findViewById(R.id.iv_code);
                            iv_code.setImageBitmap(mBitmap);
                            //分享
                            shareDialog.setShareContent(new ShareUrlEntity(content, goodsDetailBean.getGoods_name(), goodsDetailBean.getBrief(), goodsDetailBean.getSmall()), contentView);


                            shareDialog.show();
                        }
                        break;
                    case R.id.ll_collection://收藏或IP品牌
                        if (tvCollect.getText().toString().contains("收藏")) {
                            // A non-empty list means a detail load has succeeded, so
                            // goodsDetailBean is set before its id is read.
                            if (list.size() > 0) {
                                collectGoods(goodsDetailBean.getGoods_id());
                            }
                        } else {
                            // The label is not "favourite" only for choiceness goods, where the
                            // button opens the brand screen.
                            Intent intent = new Intent(mActivity, MicroneExcellentActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_cart://购物车
                        startActivity(new Intent(mActivity, CartActivity.class));
                        break;
                    case R.id.tv_left_button:// 加入购物车 和自购省
                        // For normal users the left button adds to the cart; for dealers it is
                        // "self-buy saves", which takes the buy path.
                        if (tvLeftButton.getText().toString().contains("购物车")) {
                            if (list.size() > 0) {
                                addCart(goodsDetailBean.getGoods_id());
                            }
                        } else if (tvLeftButton.getText().toString().contains("自购省")) {// 去下单
                            gotoBuy();
                        }
                        break;
                    case R.id.iv_add_cart://加入购物车
                        if (list.size() > 0) {
                            addCart(goodsDetailBean.getGoods_id());
                        }
                        break;
                    case R.id.ll_collecting://集采进行中
                        // Tapping the running group-buy bar opens the buy dialog directly, without
                        // the VIP check in gotoBuy.
                        BuyDetailDialog buyDetailDialog = new BuyDetailDialog(mActivity);
                        buyDetailDialog.setData(goodsDetailBean);
                        buyDetailDialog.show();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 集采提醒我
    private void collectionRemind(String assembleId, Long startTime) {
        // Books a start reminder for the group buy and is tied to the activity lifecycle. On
        // success it switches the hint to the booked text, using the start time in seconds times
        // 1000.
        HttpClient.getInstance().getObservable(Api.getApiService().collectionRemind(assembleId))
                .compose(bindToLifecycle()).subscribe(new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                tvHintTime.setText(DateUtils.formatDateTime(startTime * 1000, "MM月dd日HH点") + "开始" + "    已预约提醒");
            }
        });
    }
    //去下单

    private void gotoBuy() {
        // Does nothing until the goods has loaded. A vip_flag of "1" allows buying only for member
        // type 2; any other member type gets an upgrade prompt that opens VIPActivity. Otherwise
        // the buy dialog opens with the current goods.
        if (goodsDetailBean != null) {
            memberEntity = XApplication.getxAppication().getUserInfo().getMember();
            if (TextUtils.equals(goodsDetailBean.getVip_flag(), "1") && memberEntity.getMember_type() != 2) {
                new AlertView(mActivity).setMsg("该商品为VIP专享，立即升级VIP，享更多优惠")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("升级VIP", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, VIPActivity.class);
                                startActivity(intent);
                            }
                        }).show();
            } else {
                BuyDetailDialog buyDetailDialog = new BuyDetailDialog(mActivity);
                buyDetailDialog.setData(goodsDetailBean);
                buyDetailDialog.show();
            }
        }

    }

    //  收藏商品
    private void collectGoods(String goodsId) {
        // On success only the icon changes to the favourited state; the label stays as it was.
        getP().collectGoods(goodsId, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void bean) {
                ivCollect.setImageResource(R.drawable.icon_has_collect);
                ToastUtils.show("收藏成功");
            }
        });
    }

    //  添加购物车
    private void addCart(String goodsId) {
        // Adds one unit of the goods to the cart. On success it plays the animation from the
        // hidden goods image to the cart button inside relativeLayout. When the animation reports
        // its change, it posts UpdateCartEvent so other screens refresh the cart count.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsId", goodsId);
        jsonObject.put("num", "1");
        loadingView.show();
        getP().addCart(jsonObject, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void data) {
                loadingView.dismiss();
                ToastUtils.show("添加成功");
                AddCartUtils.addCart(mActivity, ivAddCartStartLoc, relativeLayout, llCart, new AddCartUtils.OnChangeListener() {
                    @Override
                    public void onChange() {
                        //更新购物车内容
                        EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));
                    }
                });
            }

            @Override
            public void onFail(String msg, int errorCode) {
                loadingView.dismiss();
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public GoodsDetailPresenter newP() {
        // Provides the presenter that getP() returns for every request on this screen.
        return new GoodsDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Switches this screen to another goods id and reloads; getGoodsDetail clears the old rows and
     * the header state before filling the new ones.
     */
    public void refreashToGoods(String goodsId) {
        id = goodsId;
        getGoodsDetail();
    }
}
