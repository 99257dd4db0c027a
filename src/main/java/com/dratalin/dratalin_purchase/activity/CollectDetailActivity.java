/*
 * Shows one group-buy or flash-sale item fetched by the "id" intent extra, and picks one of two
 * layouts by the "type" extra. initData reads both extras once. Each onResume refetches the item
 * and repaints the title, progress bar, stock, time labels, price and HTML description, then
 * builds a fresh buy dialog from the result. For type 0 it also fetches a random set of
 * participants for the scrolling marquee. For type 1 it hides the group section, and the action
 * button registers a reminder instead. onViewClicked relies on the state left by the last
 * successful fetch: buyDialog, goodsId and the button text.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.qfxl.marqueeview.MarqueeView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.CollectionPeopleAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.CollectionGoodsEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.RandomUtils;
import com.dratalin.dratalin_purchase.widget.CollectionBuyDialog;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 *  拼团集采详情
 */
public class CollectDetailActivity extends XBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.marquee_view)
    MarqueeView noticeView;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_glod)
    TextView tvGlod;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_goods_layout)
    LinearLayout llGoodsLayout;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_attend)
    TextView tvAttend;
    @BindView(R.id.ll_attend_layout)
    LinearLayout llAttendLayout;
    @BindView(R.id.tv_load)
    TextView tvLoad;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_fire)
    ImageView ivFire;
    @BindView(R.id.item_tv_goods_name)
    TextView itemTvGoodsName;
    @BindView(R.id.item_tv_end_time)
    TextView itemTvEndTime;
    @BindView(R.id.tv_end_time_bottom)
    TextView tvEndTimeBottom;

    @BindView(R.id.ll_group_info)
    LinearLayout llGroupInfo;
    @BindView(R.id.ll_root_layout)
    LinearLayout rootLayout;


    /**
     * Null until the first successful fetch, then replaced by a new dialog holding the latest
     * entity on every later success.
     */
    private CollectionBuyDialog buyDialog;

    /**
     * Item id from the intent; it is sent to both the detail request and the reminder request.
     */
    private String id;
    /**
     * Taken from the response and passed to the goods detail screen; it is still null if the user
     * taps before any data has arrived.
     */
    private String goodsId;
    /**
     * Read once in initData with a default of 0, so every value except 1 takes the group-buy path.
     */
    private int type; // 0拼团集采  1集采特卖

    /**
     * Shown before each detail fetch and dismissed in both the success and the failure callback.
     */
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_detail;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("拼团集采");
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        loadingView = new LoadingView(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData reloads stock, progress and reminder state each
        // time the screen returns to the foreground.
        getGoodInfo();
    }

    /**
     * 获取集采商品详情
     */
    private void getGoodInfo() {
        loadingView.show();

        // compose(bindToLifecycle()) ties the request to this activity's lifecycle before the
        // callback is subscribed.
        HttpClient.getInstance().getObservable(Api.getApiService().getCollectionGoodInfo(id))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<CollectionGoodsEntity>(mActivity) {
                    @Override
                    protected void onSuccess(CollectionGoodsEntity entity) {
                        loadingView.dismiss();
                        // Reveals the content only once data has arrived.
                        rootLayout.setVisibility(View.VISIBLE);
                        ImageLoaderUtils.loadImage(mActivity, entity.getThumbnail(), ivGoodsLogo);

                        tvGoodsName.setText(entity.getGoods_name());
                        itemTvGoodsName.setText(entity.getGoods_name());
                        goodsId = entity.getGoods_id();

                        // Flash-sale items have not started yet, so stock and end time are not
                        // consulted; the start time and reminder state drive the labels instead.
                        if (type == 1) {  //集采特卖无需显示拼团信息
                            llGroupInfo.setVisibility(View.GONE);

                            tvCount.setText("即将开始");
                            // Swaps in a different progress drawable and clears progress to zero,
                            // because an unstarted sale has no sales to show.
                            pb.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress));
                            pb.setProgress(0);

                            llAttendLayout.setBackgroundResource(R.drawable.bg_yellow_5);

                            //判断是否设置过提醒
                            if (TextUtils.equals(entity.getIsRemind(), "1")) {
                                tvAttend.setText("已预约提醒");
                                ivHint.setVisibility(View.GONE);
                            } else {
                                tvAttend.setText("提醒我");
                                ivHint.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(entity.getStart_time())) {
                                // start_time is in seconds and is multiplied by 1000 for
                                // milliseconds, e.g. "1700000000" becomes 1700000000000 ms before
                                // formatting.
                                tvEndTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getStart_time()) * 1000, "MM月dd日HH点") + "开始");
                                itemTvEndTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getStart_time()) * 1000, "MM月dd日HH点") + "开始");
                                tvEndTimeBottom.setText(DateUtils.formatDateTime(Long.parseLong(entity.getStart_time()) * 1000, "MM月dd日HH点") + "开始");
                            }
                        } else {
                            // Only group-buy items show the participant marquee, so only this
                            // branch requests it.
                            getPeopleList();
                            llGroupInfo.setVisibility(View.VISIBLE);

                            //加载进度条
                            if (entity.getAssemble_count() != 0) {
                                // Integer percent using the larger of visual_num and order_count.
                                // With visual_num 30, order_count 45 and assemble_count 200, the
                                // first value is 3000/200 = 15, then 45 > 30 gives 4500/200 = 22
                                // (22.5 truncated), shown as "22%".
                                int percent = entity.getVisual_num() * 100 / entity.getAssemble_count();
                                if (entity.getVisual_num() < entity.getOrder_count()) {
                                    percent = entity.getOrder_count() * 100 / entity.getAssemble_count();
                                }
                                pb.setProgress(percent);
                                tvLoad.setText(percent + "%");
                            } else {
                                pb.setProgress(0);
                                tvLoad.setText("0%");
                            }

                            //剩余数量是否为0
                            if (!TextUtils.isEmpty(entity.getQuantity()) && Integer.parseInt(entity.getQuantity()) > 0) {
                                tvCount.setText("仅剩" + entity.getQuantity() + "件");
                                llAttendLayout.setBackgroundResource(R.drawable.bg_main_5);
                                tvAttend.setText("立即参与拼团集采");
                            } else {
                                tvCount.setText("已抢完");
                                llAttendLayout.setBackgroundResource(R.drawable.bg_dark_gray_5);
                                tvAttend.setText("已抢完");
                            }

                            //拿着结束时间和当前时间做比较
                            if (!TextUtils.isEmpty(entity.getEnd_time())) {
                                // end_time is in seconds, hence the ×1000 before comparing with
                                // the clock. This check runs after the stock check, so an ended
                                // activity overrides the stock label on the button even when stock
                                // remains.
                                if (Long.parseLong(entity.getEnd_time()) * 1000 > System.currentTimeMillis()) {
                                    tvEndTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getEnd_time()) * 1000, "MM月dd日HH点") + "结束");
                                    itemTvEndTime.setText(DateUtils.formatDateTime(Long.parseLong(entity.getEnd_time()) * 1000, "MM月dd日HH点") + "结束");
                                    tvEndTimeBottom.setText(DateUtils.formatDateTime(Long.parseLong(entity.getEnd_time()) * 1000, "MM月dd日HH点") + "结束");
                                } else {
                                    tvEndTime.setText("活动已结束");
                                    itemTvEndTime.setText("活动已结束");
                                    tvEndTimeBottom.setText("活动已结束");
                                    llAttendLayout.setBackgroundResource(R.drawable.bg_dark_gray_5);
                                    tvAttend.setText("活动已结束");
                                }
                            } else {
                                tvEndTime.setText("活动已结束");
                                itemTvEndTime.setText("活动已结束");
                                tvEndTimeBottom.setText("活动已结束");
                                llAttendLayout.setBackgroundResource(R.drawable.bg_dark_gray_5);
                                tvAttend.setText("活动已结束");
                            }
                        }

                        tvGlod.setText("返还" + entity.getGift_deposit() + "金币"); //赠送的金币

                        // Member type 2 is charged vip_price minus vip_vouchers. Every other
                        // member type, and a null member, gets price minus vouchers, e.g. price 99
                        // and vouchers 10 show the difference 89 after the currency symbol.
                        MemberEntity user = XApplication.getxAppication().getUserInfo().getMember();

                        if (user != null) {
                            if (user.getMember_type() == 2) {
                                tvPrice.setText(Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getVip_price().doubleValue(), entity.getVip_vouchers().doubleValue()));
                            } else {
                                tvPrice.setText(Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getPrice().doubleValue(), entity.getVouchers().doubleValue()));
                            }
                        } else {
                            tvPrice.setText(Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getPrice().doubleValue(), entity.getVouchers().doubleValue()));
                        }

                        tvLinePrice.setText(Constant.CHINA_SYMBOL + entity.getMktprice());  //市场价
                        // setFlags replaces every paint flag, so anti-aliasing is included again
                        // in the mask alongside the strike-through.
                        tvLinePrice.getPaint().setAntiAlias(true);
                        tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        //人数
                        int peopleCount = 0;
                        // Starts from visual_num and is raised to order_count below when that is
                        // larger.
                        peopleCount = entity.getVisual_num();

                        if (peopleCount < entity.getOrder_count()) {
                            peopleCount = entity.getOrder_count();
                        }

                        // The label shows the larger of visual_num and order_count, not their
                        // sum.
                        tvPeopleCount.setText("已有" + peopleCount + "人参与拼团");

                        // Wraps the description in a page with a device-width viewport meta tag so
                        // it scales to the screen; the split "<" pieces concatenate into ordinary
                        // tags.
                        String html = "<html> <" +
                                "head> <" +
                                "meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0, viewport-fit=cover\"> <" +
                                "/head> " +
                                "<body>" + entity.getIntro() + "</body></html>";

                        // The HTML goes through getNewContent first so images and tables are
                        // resized, and a null base URL is passed.
                        webView.loadDataWithBaseURL(null, getNewContent(html), "text/html", "UTF-8", null);

                        WebSettings webSettings = webView.getSettings();
                        // Wide viewport plus overview mode lets the page lay out at the meta-tag
                        // width and fit the WebView.
                        webSettings.setUseWideViewPort(true);
                        webSettings.setLoadWithOverviewMode(true);

                        // A new dialog per success means the dialog always carries the most
                        // recently fetched prices and stock.
                        buyDialog = new CollectionBuyDialog(mActivity);
                        buyDialog.setData(entity);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        // Runs the shared failure handling first, then hides the spinner so it
                        // does not stay up after an error.
                        super.onFail(msg, code);
                        loadingView.dismiss();
                    }
                });
    }

    /**
     * 随机获取集采用户
     */
    private void getPeopleList() {
        // Passes a random value from RandomUtils bounded by 1 and 50, so each visit can show a
        // different set of participants.
        HttpClient.getInstance().getObservable(Api.getApiService().getCollectPeopleList(RandomUtils.getRandomForIntegerBounded(1,50)))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<PeopleEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<PeopleEntity> list) {
                        // A new adapter replaces the marquee contents on every fetch, which
                        // happens on each onResume for group-buy items.
                        noticeView.setAdapter(new CollectionPeopleAdapter(list));
                        noticeView.start();
                    }
                });
    }

    /**
     * 加载网络图片
     */
    public Drawable getDrawable(String url) {
        // Returns an empty LevelListDrawable at once. When Glide delivers the bitmap, level 1 is
        // added with the bitmap's own size as bounds, so the drawable has nothing to draw until
        // then.
        final LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(mActivity)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resource);
                        drawable.addLevel(1, 1, bitmapDrawable);//添加加载成功的图片
                        drawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());//设置图片的宽高
                        drawable.setLevel(1);
                    }
                });
        return drawable;
    }

    /**
     * 富文本图片自适应
     */
    private String getNewContent(String htmlContent) {

        // Jsoup parses the wrapper page so every img and table in the description can be
        // rewritten, and the whole document is serialized back.
        Document doc = Jsoup.parse(htmlContent);

        Elements imgList = doc.getElementsByTag("img");

        for (Element img : imgList) {
            // Inline styles are cleared first because a style width would take precedence over the
            // width attribute set next.
            img.attr("style", "");//先清除原来的样式
            img.attr("width", "100%").attr("height", "auto").attr("margin-left", "15px").attr("max-width", "100%").attr("margin-right", "15px");
        }

        Elements tableList = doc.getElementsByTag("table");

        for (Element table : tableList) {
            // Forces tables to the viewport width so wide tables are not cut off.
            table.attr("width", "100%");
        }

        return doc.toString();
    }

    @OnClick({R.id.iv_left, R.id.ll_attend_layout, R.id.ll_goods_layout, R.id.ll_group_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Group-info taps are accepted but do nothing.
            case R.id.ll_group_info:
                break;
            case R.id.ll_attend_layout:
                // Flash-sale taps always request a reminder, even when the label already shows one
                // is booked.
                if (type == 1) {
                    collectionRemind();
                } else {
                    // Only the "立即参与拼团集采" text contains this phrase, so the sold-out and ended
                    // states never open the dialog.
                    if (tvAttend.getText().toString().contains("拼团集采")) {
                        // buyDialog is null before the first successful fetch; the isShowing check
                        // stops a second show on repeated taps.
                        if (buyDialog != null && !buyDialog.isShowing()) {
                            buyDialog.show();
                        }
                    }
                }
                break;
            case R.id.ll_goods_layout:
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                // goodsId comes from the last detail response and may be null if the data has not
                // loaded yet.
                intent.putExtra("id", goodsId);
                startActivity(intent);
                break;
        }
    }

    /**
     * 设置集采提醒
     */
    private void collectionRemind() {
        // On success only the label and hint icon are updated locally; the next onResume refetch
        // reloads the reminder state from the server.
        HttpClient.getInstance().getObservable(Api.getApiService().collectionRemind(id))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        tvAttend.setText("已预约提醒");
                        ivHint.setVisibility(View.GONE);
                    }
                });
    }
}
