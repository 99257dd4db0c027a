/*
 * Builds the dealer home screen from a grid of shortcut icons, today's sales figures, a share
 * poster and a child material panel. initData wires the views and listeners once. onResume fetches
 * dealer info only when a refresh token is stored and the member has a positive dealer id. A
 * successful response stores the entity, code and level, swaps the icon set and header style by
 * level, and then chains the request for today's figures. Click handlers read the stored
 * dealerLvl, dealerCode and entity, so until that response arrives they see 0, null and null.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.CustomerManageActivity;
import com.dratalin.dratalin_purchase.activity.DealerInfoActivity;
import com.dratalin.dratalin_purchase.activity.ExtensionGoodsActivity;
import com.dratalin.dratalin_purchase.activity.MicroneExcellentActivity;
import com.dratalin.dratalin_purchase.activity.MyDealerChannelActivity;
import com.dratalin.dratalin_purchase.activity.ProfitManageActivity;
import com.dratalin.dratalin_purchase.activity.SendCircleMaterialActivity;
import com.dratalin.dratalin_purchase.activity.ShareMakeMoneyActivity;
import com.dratalin.dratalin_purchase.activity.ShopAfterSaleActivity;
import com.dratalin.dratalin_purchase.activity.ShopOrderManageActivity;
import com.dratalin.dratalin_purchase.activity.ShopkeeperActivity;
import com.dratalin.dratalin_purchase.activity.UpdateDealerLevelActivity;
import com.dratalin.dratalin_purchase.activity.WholeSaleManegeActivity;
import com.dratalin.dratalin_purchase.activity.WholeSaleStockActivity;
import com.dratalin.dratalin_purchase.activity.WholesaleContactActivity;
import com.dratalin.dratalin_purchase.adapter.ShopIconsAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.DealerEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.ShareUrlEntity;
import com.dratalin.dratalin_purchase.entity.ShopHomeOrderEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.LocalDataUtils;
import com.dratalin.dratalin_purchase.utils.SystemUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.MyNestedScrollView;
import com.dratalin.dratalin_purchase.widget.ShareDialog;
import com.dratalin.dratalin_purchase.widget.SourceMaterialView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 微商城Fragment
 */
public class MyShopFragment extends XBaseFragment {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_lvl_sign)
    ImageView ivLvlSign;
    @BindView(R.id.tv_user_sign)
    TextView tvUserSign;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.recycler_view_icons)
    RecyclerView recyclerViewIcons;
    @BindView(R.id.ll_keeper_head)
    LinearLayout llKeeperHead;

    @BindView(R.id.v_mid_line)
    View vMidLine;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_material)
    TextView tvMaterial;

    @BindView(R.id.scroll_view)
    MyNestedScrollView scrollView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.tv_today_sales)
    TextView tvTodaySales;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_today_order)
    TextView tvTodayOrder;
    @BindView(R.id.iv_microne)
    ImageView ivMicrone;
    @BindView(R.id.iv_share1)
    ImageView ivShare1;
    @BindView(R.id.iv_share2)
    ImageView ivShare2;
    @BindView(R.id.iv_share3)
    ImageView ivShare3;
    @BindView(R.id.ll_profit_manage)
    LinearLayout llProfitManage;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Created with the shop head icon list, then replaced through setNewData with the list that
     * matches the dealer level.
     */
    private ShopIconsAdapter iconsAdapter;

    private ShareDialog shareDialog;

    /**
     * Set only from the dealer response; the copy button does nothing while it is still empty or
     * null.
     */
    private String dealerCode;

    /**
     * Stays 0 until the dealer response arrives, and is passed on as an extra to the purchase,
     * stock, channel and level screens.
     */
    private int dealerLvl;

    /**
     * The last DealerEntity received, passed as the "entity" extra to the channel and shop setting
     * screens.
     */
    private DealerEntity entity;

    /**
     * Inflated once in setShareView with the QR code and user details, then handed to the share
     * dialog each time it opens.
     */
    private View shareView;

    public MyShopFragment() {
    }

    @Override
    public Object newP() {
        // Returns no presenter, so the network calls below are made directly from the fragment.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("经销中心");
        ivLeft.setVisibility(View.GONE);
        ivRight.setImageResource(R.drawable.share);

        // The dialog must exist before any share click, because setShareData checks isShowing on
        // it.
        shareDialog = new ShareDialog(mActivity);

        setShareView();

        initFragment();
        recyclerViewIcons.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Until the dealer response arrives, the grid shows the same list that level 3 later uses.
        iconsAdapter = new ShopIconsAdapter(LocalDataUtils.getInstance().buildShopHeadIcons());
        recyclerViewIcons.setAdapter(iconsAdapter);
        iconsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The switch keys on position alone, so the same index opens the same screen whichever
            // level's icon list is shown; any position above 7 does nothing.
            switch (position) {
                //采购
                case 0:
                    // Only level 3 opens the management screen; every other value, including 0
                    // before the dealer data loads, opens the contact screen.
                    startActivity(dealerLvl == 3 ?
                            new Intent(mActivity, WholeSaleManegeActivity.class) :
                            new Intent(mActivity, WholesaleContactActivity.class));
                    break;
                //进货
                case 1:
                    Intent stockIntent = new Intent(mActivity, WholeSaleStockActivity.class);
                    // The stock screen receives the current level under "lvl", which is 0 if
                    // dealer info has not loaded yet.
                    stockIntent.putExtra("lvl", dealerLvl);
                    startActivity(stockIntent);
                    break;
                //客户
                case 2:
                    startActivity(new Intent(mActivity, CustomerManageActivity.class));
                    break;
                //利润
                case 3:
                    startActivity(new Intent(mActivity, ProfitManageActivity.class));
                    break;
                //订单
                case 4:
                    startActivity(new Intent(mActivity, ShopOrderManageActivity.class));
                    break;
                //售后
                case 5:
                    startActivity(new Intent(mActivity, ShopAfterSaleActivity.class));
                    break;
                //渠道
                case 6:
                    Intent channelIntent = new Intent(mActivity, MyDealerChannelActivity.class);
                    channelIntent.putExtra("lvl", dealerLvl);
                    channelIntent.putExtra("entity", entity);
                    startActivity(channelIntent);
                    break;
                //推广
                case 7:
                    startActivity(new Intent(mActivity, ExtensionGoodsActivity.class));
                    break;
            }
        });

        scrollView.setScrollViewListener(new MyNestedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Swaps the floating button once the scroll passes the divider's top; for example,
                // with the divider top at 800, scrollY 801 shows "publish" and 800 still shows
                // "material".
                if (scrollView.getScrollY() > vMidLine.getTop()) {
                    Log.i("fanlcly", "onScrollChanged: 显示下面的");
                    tvPublish.setVisibility(View.VISIBLE);
                    tvMaterial.setVisibility(View.GONE);
                } else {
                    Log.i("fanlcly", "onScrollChanged: 显示上面的");
                    tvPublish.setVisibility(View.GONE);
                    tvMaterial.setVisibility(View.VISIBLE);
                }
            }
        });

        // Pull-to-refresh is enabled only at scrollY 0, so a downward drag in the middle of the
        // page scrolls the content instead of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() ->
                refreshLayout.setEnabled(scrollView.getScrollY() == 0));

        refreshLayout.setColorSchemeResources(R.color.main_color);
        refreshLayout.setOnRefreshListener(() -> {
            // A refresh only rebuilds the material panel and does not refetch dealer info or
            // today's figures.
            initFragment();
            // The spinner is hidden after a fixed 1500 ms, whether or not the material panel has
            // finished loading.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            }, 1500);
        });

    }

    private void setShareData() {
        // Skips rebuilding the content while the dialog is already open, so a second tap does
        // nothing.
        if (!shareDialog.isShowing()) {
            String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
            String content = WebUrlConfig.SHARE_MICRONE_URL;
            // The same share_code fills both format arguments of the configured URL template.
            String shareUrl = String.format(content, share_code, share_code);
            shareDialog.setShareContent(new ShareUrlEntity(shareUrl, "超值IP品牌商品", "【上九采购】品牌正品，花更少，享更好",""),shareView);
            shareDialog.show();
        }
    }


    private void setShareView() {
        String share_code = XApplication.getxAppication().getUserInfo().getMember().getShare_code();
        String nick_name = XApplication.getxAppication().getUserInfo().getMember().getNickname();
        String face = XApplication.getxAppication().getUserInfo().getMember().getFace();
        String content = WebUrlConfig.SHARE_MICRONE_URL;
        String shareUrl = String.format(content, share_code, share_code);
        // Encodes the share URL into a 400 by 400 QR bitmap, with the launcher icon bitmap passed
        // in as the logo.
        Bitmap codeBitmap = CodeUtils.createImage(shareUrl, 400, 400,BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // Inflated with a null root and attachToRoot false, so the poster view is never added to
        // this fragment's hierarchy; the share dialog displays it.
        shareView = LayoutInflater.from(mActivity).inflate(R.layout.share_microne_layout, null, false);
        ImageView ivCode = shareView.findViewById(R.id.iv_code);
        ivCode.setImageBitmap(codeBitmap);
        ImageLoaderUtils.loadImage(mActivity, face, (ImageView) shareView.findViewById(R.id.iv_user_logo));
        TextView tvUserName = shareView.findViewById(R.id.tv_user_name);
        tvUserName.setText(nick_name +"给您分享了上九良品的IP品牌");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen such as the level upgrade screen
        // reloads the dealer data.
        MemberEntity member = XApplication.getxAppication().getUserInfo().getMember();
        // The token is read from the "private_key" store, with an empty string as the default when
        // no value exists.
        String token = SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "");
        // Skips both requests when no refresh token exists, the member is null, or the dealer id
        // is 0 or below, leaving the views as they were.
        if (!TextUtils.isEmpty(token) && member != null && member.getDealer_id() > 0) {
            getDealerInfo();
        }
    }

    private void getDealerInfo() {
        // bindToLifecycle ties the subscription to the fragment's lifecycle, so the success
        // callback does not touch views after they are gone.
        HttpClient.getInstance().getObservable(Api.getApiService().getDealerInfo())
                .compose(bindToLifecycle()).subscribe(new RxMyCallBack<DealerEntity>(mActivity) {
            // Failures are ignored; the views keep whatever they showed before, and today's
            // figures are not requested.
            @Override
            public void onFail(String message, int code) {
            }

            @Override
            protected void onSuccess(DealerEntity responce) {
                entity = responce;
                ImageLoaderUtils.loadImage(mActivity, responce.getFace(), ivShopHead);
                tvShopName.setText(responce.getDealer_name());
                dealerCode = responce.getDealer_code();
                tvInvitationCode.setText("邀请码：" + dealerCode);
                dealerLvl = responce.getDealer_lvl();
                // Levels 1 and 2 show the upgrade button and their own icon lists; level 3 hides
                // it. Any other level value still updates dealerLvl but leaves the badge, icons
                // and background unchanged.
                if (responce.getDealer_lvl() == 1) {
                    ivLvlSign.setImageResource(R.drawable.diamonds);
                    tvUserSign.setText("轻创客");
                    tvUpdate.setVisibility(View.VISIBLE);
                    tvUpdate.setBackgroundResource(R.drawable.bg_yellow_8);
                    iconsAdapter.setNewData(LocalDataUtils.getInstance().buildThreeLvlHeadIcons());
                    llKeeperHead.setBackgroundResource(R.drawable.three_lvl_bg);
                } else if (responce.getDealer_lvl() == 2) {
                    ivLvlSign.setImageResource(R.drawable.dealer_icon);
                    tvUserSign.setText("经销商");
                    tvUpdate.setVisibility(View.VISIBLE);
                    tvUpdate.setBackgroundResource(R.drawable.bg_main_8);
                    iconsAdapter.setNewData(LocalDataUtils.getInstance().buildTwoLvlHeadIcons());
                    llKeeperHead.setBackgroundResource(R.drawable.two_lvl_bg);
                } else if (responce.getDealer_lvl() == 3) {
                    ivLvlSign.setImageResource(R.drawable.general_dealer_icon);
                    tvUserSign.setText("总经销商");
                    tvUpdate.setVisibility(View.GONE);
                    iconsAdapter.setNewData(LocalDataUtils.getInstance().buildShopHeadIcons());
                    llKeeperHead.setBackgroundResource(R.drawable.one_lvl_bg);
                }
                // Today's figures are requested only after dealer info succeeds, so the two calls
                // always run in this order.
                getDealerStatus();
            }
        });
    }

    private void getDealerStatus() {
        HttpClient.getInstance().getObservable(Api.getApiService().getDealerStatus())
                .compose(bindToLifecycle()).subscribe(new RxMyCallBack<ShopHomeOrderEntity>(mActivity) {
            @Override
            public void onFail(String message, int code) {
            }

            @Override
            protected void onSuccess(ShopHomeOrderEntity responce) {
                // Each number is shown through String.valueOf with no currency or decimal
                // formatting.
                tvTodayIncome.setText(String.valueOf(responce.getIncome()));
                tvTodayOrder.setText(String.valueOf(responce.getOrderCount()));
                tvTodaySales.setText(String.valueOf(responce.getSale()));
            }
        });
    }

    private void initFragment() {

        // A new panel instance is created on every call, and replace discards the previous one in
        // frame_layout.
        SourceMaterialView sourceMaterialView = new SourceMaterialView();
        FragmentTransaction typeFragment = getChildFragmentManager().beginTransaction();
        typeFragment.replace(R.id.frame_layout, sourceMaterialView);
        // commitAllowingStateLoss does not throw if the fragment state has already been saved, for
        // example during a late refresh, but the change may be lost on restore.
        typeFragment.commitAllowingStateLoss();
    }

    @OnClick({R.id.iv_microne, R.id.iv_share1, R.id.iv_share2, R.id.iv_share3, R.id.tv_material
            , R.id.tv_publish, R.id.tv_shop_setting, R.id.tv_update, R.id.ll_today_order,
            R.id.ll_today_sale, R.id.ll_profit_manage, R.id.iv_right, R.id.tv_copy, R.id.tv_shopkeeper})
    public void onClicked(View view) {
        // ButterKnife routes only the ids listed in the annotation here, so each case must also
        // appear in that list.
        switch (view.getId()) {
            case R.id.tv_shop_setting:
                Intent infoIntent = new Intent(mActivity, DealerInfoActivity.class);
                infoIntent.putExtra("entity", entity);
                startActivity(infoIntent);
                break;
            //等级说明
            case R.id.tv_update:
                Intent upDateLvlIntent = new Intent(mActivity, UpdateDealerLevelActivity.class);
                // The level screen receives the current level and the pay_money value from the
                // last dealer response.
                upDateLvlIntent.putExtra("dealerLvl", dealerLvl);
                upDateLvlIntent.putExtra("dealerPrice", entity.getPay_money());
                startActivity(upDateLvlIntent);
                break;
            //上九推荐
            case R.id.iv_microne:
                startActivity(new Intent(mActivity, MicroneExcellentActivity.class));
                break;
            case R.id.iv_share1:
                startActivity(new Intent(mActivity, MicroneExcellentActivity.class));
                break;
            //生成自己的分享二维码
            case R.id.iv_share2:
                setShareData();
                break;
            //分享赚钱
            case R.id.iv_share3:
                startActivity(new Intent(mActivity, ShareMakeMoneyActivity.class));
                break;
            //发布素材
            case R.id.tv_publish:
                startActivity(new Intent(mActivity, SendCircleMaterialActivity.class));
                break;
            //滚动到素材区域
            case R.id.tv_material:
                // Scrolls 50 px past the divider's top, so scrollY ends above vMidLine's top and
                // the scroll listener switches the button to "publish"; with the top at 800, the
                // target is 850.
                int sortViewHeight = vMidLine.getTop();
                scrollView.smoothScrollTo(0, sortViewHeight + 50);
                break;
            //订单管理
            case R.id.ll_today_sale:
            // The sales tile and the order tile both open order management.
            case R.id.ll_today_order:
                startActivity(new Intent(mActivity, ShopOrderManageActivity.class));
                break;
            case R.id.ll_profit_manage:
                startActivity(new Intent(mActivity, ProfitManageActivity.class));
                break;
            //采购店主 (nothing else opens this screen)
            case R.id.tv_shopkeeper:
                startActivity(new Intent(mActivity, ShopkeeperActivity.class));
                break;
            case R.id.iv_right:
                setShareData();
                break;
            case R.id.tv_copy:
                // Copies only after a dealer code has loaded, and the toast appears only when a
                // copy happens.
                if (!TextUtils.isEmpty(dealerCode)) {
                    SystemUtils.storeContentToClipboard(mActivity, dealerCode);
                    ToastUtils.show("文本已为您复制");
                }
                break;
        }
    }

}
