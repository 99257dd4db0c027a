/*
 * Shows a share screen with a QR code for the member's share link, a list of member price tiers
 * and a list of goods that each have their own share action. initData first builds the QR code and
 * two reusable share views from the logged-in member's data, then sets up both lists. It then
 * starts the price tier request, whose success starts the goods request, so goods load only after
 * the tiers arrive. One ShareDialog serves both the page share button and every goods share click,
 * and each fills and shows it only when it is not already showing.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.ShareMakeMoneyVipAdapter;
import com.dratalin.dratalin_purchase.adapter.ShareMarkGoodsAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.MarkGoodsEntity;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.entity.ShareVipPriceEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ShareDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareMakeMoneyActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view_vip)
    RecyclerView recyclerViewVip;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * A single dialog is reused for both kinds of share, and its content is replaced before each
     * show.
     */
    private ShareDialog shareDialog;
    /**
     * Both views are inflated once in setShareData and then reused. shareView carries the page QR
     * code, and shareGoodsView is refilled with the clicked good's details on every goods share.
     */
    private View shareView, shareGoodsView;
    private ShareMarkGoodsAdapter goodsAdapter;
    private ShareMakeMoneyVipAdapter vipAdapter;
    private List<MarkGoodsEntity> goodsList;
    private List<ShareVipPriceEntity> vipList;
    /**
     * QR bitmap of the page share link, shown both on screen and inside shareView.
     */
    private Bitmap mBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_make_money;
    }

    @Override
    public Object newP() {
        // There is no presenter; this activity makes its requests directly.
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
        tvTitle.setText("分享省钱");
        // Must run before the setup below. It reads the member data, fills ivQrCode and inflates
        // shareView and shareGoodsView, which both share handlers use.
        setShareData();

        shareDialog = new ShareDialog(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.main_color, 10.0F));
        // The click handlers read goodsList by position. This matches the adapter rows only as
        // long as addData appends into this same list.
        goodsList = new ArrayList<>();
        goodsAdapter = new ShareMarkGoodsAdapter(goodsList);
        recyclerView.setAdapter(goodsAdapter);

        recyclerViewVip.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewVip.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.white, 1.0F));
        vipList = new ArrayList<>();
        vipAdapter = new ShareMakeMoneyVipAdapter(vipList);
        recyclerViewVip.setAdapter(vipAdapter);

        // Starts the chained loading, in which goods are requested only after the price tiers
        // succeed.
        getSharePriceList();

        // Tapping a row opens GoodsDetailActivity with the good's id as the "id" extra.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent i = new Intent(mActivity, GoodsDetailActivity.class);
            i.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(i);
        });

        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the share icon is handled, and not while the dialog is open, so the view an
            // open dialog is showing is never overwritten.
            if (view.getId() != R.id.iv_goods_share || shareDialog.isShowing()) {
                return;
            }
            MarkGoodsEntity entity = goodsList.get(position);
            // Fills shareGoodsView for this good. The shown price is vip price minus vip voucher,
            // computed by BigDecimalUtils.subtract on the double values, so 59.9 and 10 give 49.9.
            ImageLoaderUtils.loadImage(mActivity, entity.getGoods_img(), shareGoodsView.findViewById(R.id.iv_goods_banner));
            ((TextView) shareGoodsView.findViewById(R.id.tv_goods_price)).setText("省钱价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getVip_price().doubleValue(), entity.getVip_vouchers().doubleValue()));
            TextView tvLinePrice = shareGoodsView.findViewById(R.id.tv_line_price);
            tvLinePrice.setText(Constant.CHINA_SYMBOL + entity.getMktprice());
            tvLinePrice.getPaint().setAntiAlias(true);//抗锯齿
            // setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside
            // strike-through to draw the market price crossed out.
            tvLinePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            ((TextView) shareGoodsView.findViewById(R.id.tv_goods_name)).setText(entity.getGoods_name());
            String shareCode = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
            // The format receives the goods id first and the member's share code second. The
            // resulting URL feeds both the QR image and the dialog content.
            String url = String.format(WebUrlConfig.SHARE_GOODS_DETAIL_URL, entity.getGoods_id(), shareCode);
            // Builds a new 400 by 400 QR bitmap of the link, with the launcher icon as its logo,
            // on every share.
            Bitmap qrBitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            ((ImageView) shareGoodsView.findViewById(R.id.iv_code)).setImageBitmap(qrBitmap);
            shareDialog.setShareContent(new ShareUrlEntity(url, entity.getGoods_name(), entity.getBrief(), ""), shareGoodsView);
            shareDialog.show();
        });
    }

    /**
     * Reads the share code, avatar path and nickname through getUserInfo().getMember() with no
     * null checks, so a member must already be loaded when this runs.
     */
    private void setShareData() {
        String shareCode = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
        String path = XApplication.getxAppication().getUserInfo().getMember().getFace();
        String name = XApplication.getxAppication().getUserInfo().getMember().getNickname();
        String url = String.format(WebUrlConfig.SHARE_MAKE_MONEY_URL, shareCode);
        mBitmap = CodeUtils.createImage(url, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        ivQrCode.setImageBitmap(mBitmap);
        // Inflated with no parent, so the layout root's own layout parameters are not applied.
        shareView = LayoutInflater.from(mActivity).inflate(R.layout.share_make_money_layout, null, false);
        ((ImageView) shareView.findViewById(R.id.iv_code)).setImageBitmap(mBitmap);
        shareGoodsView = LayoutInflater.from(mActivity).inflate(R.layout.share_goods_detail_layout, null, false);
        // That is why shareGoodsView gets explicit parameters here: -1 is MATCH_PARENT width and
        // -2 is WRAP_CONTENT height.
        shareGoodsView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // The avatar and name are set only once here. The per-goods fields are filled in the child
        // click handler.
        ImageLoaderUtils.loadImage(mActivity, path, shareGoodsView.findViewById(R.id.iv_user_logo));
        ((TextView) shareGoodsView.findViewById(R.id.tv_user_name)).setText(name);
    }

    /**
     * Adds the returned price tiers to vipAdapter. Only on success does it go on to
     * getTagsGoodsByMark; on failure it shows the error and the goods list stays empty.
     */
    private void getSharePriceList() {
        HttpClient.getInstance().getObservable(Api.getApiService().getSharePriceList())
                .compose(bindToLifecycle()).subscribe(new RxMyCallBack<List<ShareVipPriceEntity>>(mActivity) {
            @Override
            protected void onSuccess(List<ShareVipPriceEntity> response) {
                vipAdapter.addData(response);
                getTagsGoodsByMark();
            }

            @Override
            public void onFail(String errMsg, int status) {
                ToastUtils.show(errMsg);
            }
        });
    }

    private void getTagsGoodsByMark() {
        // Requests goods with two fixed arguments and appends the result to goodsAdapter. A
        // failure only shows a toast.
        HttpClient.getInstance().getObservable(Api.getApiService().getTagsGoodsByMark("WAP_SIGNIN", "99"))
                .compose(bindToLifecycle()).subscribe(new RxMyCallBack<List<MarkGoodsEntity>>(mActivity) {
            @Override
            protected void onSuccess(List<MarkGoodsEntity> response) {
                goodsAdapter.addData(response);
            }

            @Override
            public void onFail(String errMsg, int status) {
                ToastUtils.show(errMsg);
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_share})
    public void onViewClicked(View view) {
        // Back finishes the activity. Share fills the dialog with the page link and shareView, and
        // does nothing if the dialog is already showing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_share:
                if (shareDialog.isShowing()) {
                    return;
                }
                String shareCode = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
                // The page link is built from the share code alone, the same way setShareData
                // builds the on-screen QR code, so the shared link and the QR code match.
                String url = String.format(WebUrlConfig.SHARE_MAKE_MONEY_URL, shareCode);
                shareDialog.setShareContent(new ShareUrlEntity(url, "上九采购", "扫码有惊欢,注册赢好礼", ""), shareView);
                shareDialog.show();
                break;
        }
    }
}
