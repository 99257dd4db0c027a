/*
 * Shows the signed-in user's wholesale supplier (avatar, name, phone, optional WeChat QR dialog)
 * above a paged list of that supplier's goods, each of which can be opened or shared. initData
 * sets up the list through the base class, starts the contact request and builds the share views
 * once. The contact callback stores the phone number and QR dialog that the click handler later
 * reads. Every row's share button refills one shared goods card and hands it to a single reused
 * ShareDialog.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.WholesaleGoodsAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.entity.SuperDealerEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.ShareDialog;
import com.dratalin.dratalin_purchase.widget.ShipperCodeDialog;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 批发联系
 */
public class WholesaleContactActivity extends XBasePageListActivity<DealerGoodsEntity, IPresent> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_service_tel)
    TextView tvServiceTel;
    @BindView(R.id.iv_user_logo)
    CircleImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.iv_tel_lebel)
    ImageView ivTelLebel;
    @BindView(R.id.iv_user_code)
    ImageView ivUserCode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private WholesaleGoodsAdapter goodsAdapter;
    /**
     * One dialog reused by every row; onBindData's share listener dereferences it, so it must be
     * created in initData before any row can be tapped.
     */
    private ShareDialog shareDialog;
    /**
     * Offscreen referral card built once in setShareView from the member's share code, nickname
     * and avatar.
     */
    private View shareView;
    /**
     * 400x400 QR image of the referral URL, drawn with the launcher icon passed as its logo.
     */
    private Bitmap mBitmap;
    /**
     * Null until getPurchaseContact succeeds; the dial icon checks for empty, so a tap before the
     * response does nothing.
     */
    private String wholeSaleTel;
    /**
     * Left null when the contact has no WeChat QR, which is why the code-icon click checks for
     * null.
     */
    private ShipperCodeDialog shipperCodeDialog;
    /**
     * A single inflated card shared by all rows; each share tap overwrites its image, prices, name
     * and QR before passing it to the dialog.
     */
    private View shareGoodsView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_contact;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("进货联系");
        // Load-more and item-click listeners go on getAdapter() only after this call.
        super.initData(savedInstanceState);
        // Each load-more trigger calls requestList(false), which fetches through getRequestMethod
        // using the current currentPage.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        getPurchaseContact();
        // The hint resource takes one format argument, filled here with the service number.
        tvServiceTel.setText(String.format(getString(R.string.wholesale_contact_hint), "4001234567"));
        shareDialog = new ShareDialog(mActivity);
        // Reads the logged-in member's profile, so user info must already be loaded when this
        // screen opens.
        setShareView();

        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            // Looks up the goods id by adapter position in mDatas, the same id the row's Buy
            // button sends.
            intent.putExtra("id", mDatas.get(position).getGoods_id());
            startActivity(intent);
        });
    }


    /**
     * Inflates both share cards with a null parent, so neither receives layout params from a
     * container.
     */
    private void setShareView() {
        String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
        String nickname = XApplication.getxAppication().getUserInfo().getMember().getNickname();
        String picture = XApplication.getxAppication().getUserInfo().getMember().getFace();
        // The referral URL format takes the share code twice.
        mBitmap = CodeUtils.createImage(String.format(WebUrlConfig.SHARE_MICRONE_URL, share_code, share_code), 400, 400,
                BitmapFactory.decodeResource(
                        getResources(), R.mipmap.ic_launcher));
        shareView = LayoutInflater.from(mActivity).inflate(R.layout.share_microne_layout, null, false);
        ((ImageView) shareView.findViewById(R.id.iv_code)).setImageBitmap(mBitmap);
        ImageLoaderUtils.loadImage(mActivity, picture, (ImageView) shareView.findViewById(R.id.iv_user_logo));
        ((TextView) shareView.findViewById(R.id.tv_user_name)).setText(nickname + "给您分享了示例商城的IP品牌");

        shareGoodsView = LayoutInflater.from(mActivity).inflate(R.layout.share_goods_detail_layout, null, false);
        // Without a parent the goods card has no LayoutParams, so it is given full width and
        // content height here.
        shareGoodsView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoaderUtils.loadImage(mActivity, picture, (ImageView) shareGoodsView.findViewById(R.id.iv_user_logo));
        ((TextView) shareGoodsView.findViewById(R.id.tv_user_name)).setText(nickname);
    }

    /**
     * A single lifecycle-bound request, so onSuccess is not delivered once the activity is torn
     * down; it fills the header and records what the click handler needs.
     */
    private void getPurchaseContact() {
        HttpClient.getInstance().getObservable(Api.getApiService().getPurchaseContact())
                .compose(bindToLifecycle()).subscribe(new RxMyCallBack<SuperDealerEntity>(mActivity) {
            @Override
            protected void onSuccess(SuperDealerEntity entity) {
                ImageLoaderUtils.loadImage(WholesaleContactActivity.this.mActivity, entity.getFace(), ivUserLogo);
                tvUserName.setText(entity.getDealer_name());
                tvUserTel.setText("电话：" + entity.getMobile());
                // Kept for the dial icon; only the displayed text carries the label prefix.
                wholeSaleTel = entity.getMobile();

                // The QR dialog is created only for a non-empty image path, so shipperCodeDialog
                // stays null otherwise.
                if (!TextUtils.isEmpty(entity.getWechat_qr())) {
                    shipperCodeDialog = new ShipperCodeDialog(WholesaleContactActivity.this.mActivity);
                    shipperCodeDialog.setImagePath(entity.getWechat_qr());
                }
            }

            @Override
            public void onFail(String msg, int type) {

            }
        });
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_wholesale_goods;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<DealerGoodsEntity>>>> getRequestMethod() {
        // Page size is fixed at 10; currentPage is read at call time, so each call requests
        // whichever page the base class currently holds.
        return HttpClient.getInstance().getObservable(Api.getApiService().getDealerGoods(currentPage, 10));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindData(BaseViewHolder holder, DealerGoodsEntity entity) {
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        ImageView ivGoodsLogo = holder.getView(R.id.iv_goods_logo);
        TextView tvWPrice = holder.getView(R.id.tv_w_price);
        TextView tvCommission = holder.getView(R.id.tv_commission);
        TextView tvCommonPrice = holder.getView(R.id.tv_common_price);
        TextView tvVipPrice = holder.getView(R.id.tv_vip_price);
        TextView tvBuy = holder.getView(R.id.tv_buy);
        TextView tvShare = holder.getView(R.id.tv_share);

        ImageLoaderUtils.loadImage(mActivity, entity.getThumbnail(), ivGoodsLogo);
        tvGoodsName.setText(entity.getGoods_name());
        tvWPrice.setText(Constant.CHINA_SYMBOL + entity.getDealer_price());
        // The commission field is hidden on every row.
        tvCommission.setVisibility(View.GONE);
        tvCommonPrice.setText(
                "普通会员券后价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getPrice().doubleValue(),
                        entity.getVouchers().doubleValue()));
        tvVipPrice.setText(
                "VIP会员券后价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getVip_price().doubleValue(),
                        entity.getVip_vouchers().doubleValue()));

        // Holders are recycled, so listeners are reassigned on each bind to capture the entity now
        // shown.
        tvBuy.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", entity.getGoods_id());
            startActivity(intent);
        });

        tvShare.setOnClickListener(v -> {
            // Skipped while the dialog is visible so the shared card is not rewritten under it.
            if (!shareDialog.isShowing()) {
                ImageLoaderUtils.loadImage(mActivity, entity.getThumbnail(),
                        (ImageView) shareGoodsView.findViewById(R.id.iv_goods_banner));

                ((TextView) shareGoodsView.findViewById(R.id.tv_goods_price)).setText(
                        "省钱价" + Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(entity.getVip_price().doubleValue(),
                                entity.getVip_vouchers().doubleValue()));

                TextView tvLinePrice = shareGoodsView.findViewById(R.id.tv_line_price);
                tvLinePrice.setText(Constant.CHINA_SYMBOL + entity.getDealer_price());
                tvLinePrice.getPaint().setAntiAlias(true);
                // setFlags replaces every paint flag, so ANTI_ALIAS_FLAG is ORed back in with the
                // strike-through.
                tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                ((TextView) shareGoodsView.findViewById(R.id.tv_goods_name)).setText(entity.getGoods_name());

                // The share code is read at tap time from the current member.
                String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
                // The goods URL format takes the goods id first, then the share code.
                String shareUrl = String.format(WebUrlConfig.SHARE_GOODS_DETAIL_URL, entity.getGoods_id(),
                        share_code);
                Bitmap bitmap = CodeUtils.createImage(shareUrl, 400, 400, BitmapFactory.decodeResource(
                        getResources(),
                        R.mipmap.ic_launcher));

                ((ImageView) shareGoodsView.findViewById(R.id.iv_code)).setImageBitmap(bitmap);
                // The dialog gets the goods link, name and thumbnail together with the freshly
                // filled card.
                shareDialog.setShareContent(
                        new ShareUrlEntity(shareUrl, entity.getGoods_name(), entity.getThumbnail(), ""),
                        shareGoodsView);
                shareDialog.show();
            }
        });
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Receives taps on five views wired by the binding class; the dial icon opens the dialer with
     * the stored number, and the code icon shows the QR dialog only if it exists and is hidden.
     */
    @OnClick({R.id.iv_left, R.id.tv_service_tel, R.id.iv_tel_lebel, R.id.iv_user_code, R.id.ll_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv_service_tel:
                break;
            case R.id.iv_tel_lebel:
                if (!TextUtils.isEmpty(wholeSaleTel)) {
                    // ACTION_DIAL only fills in the number in the dialer; the user still places
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + wholeSaleTel));
                    startActivity(intent);
                }
                break;
            case R.id.iv_user_code:
                if (shipperCodeDialog != null && !shipperCodeDialog.isShowing()) {
                    shipperCodeDialog.show();
                }
                break;
        }
    }
}
