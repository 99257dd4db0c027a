/*
 * Shows the signed-in member's personal center and opens other screens from it. The presenter
 * loads member data on every resume and on every pull-to-refresh; results come back through
 * showData and failures through onFail, and both stop the refresh spinner. showData keeps the
 * MemberEntity and memberType in fields and fills the order-status row, the counters and the VIP
 * section. The click handlers later read those fields to build Intent extras. initData must run
 * before showData, because showData updates the list and adapter that initData creates.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.AfterSaleActivity;
import com.dratalin.dratalin_purchase.activity.CollectGoodsActivity;
import com.dratalin.dratalin_purchase.activity.CollectionOrderActivity;
import com.dratalin.dratalin_purchase.activity.DeliveryGoodsIntegralActivity;
import com.dratalin.dratalin_purchase.activity.EconomicalResearchActivity;
import com.dratalin.dratalin_purchase.activity.FollowBrandActivity;
import com.dratalin.dratalin_purchase.activity.GiftExchangeActivity;
import com.dratalin.dratalin_purchase.activity.MyCashCouponActivity;
import com.dratalin.dratalin_purchase.activity.MyConsultationActivity;
import com.dratalin.dratalin_purchase.activity.MyEvaluateActivity;
import com.dratalin.dratalin_purchase.activity.MyFansActivity;
import com.dratalin.dratalin_purchase.activity.MyGroupBuyCenterActivity;
import com.dratalin.dratalin_purchase.activity.MySourceMaterialActivity;
import com.dratalin.dratalin_purchase.activity.MyStockRoomActivity;
import com.dratalin.dratalin_purchase.activity.OrderManageActivity;
import com.dratalin.dratalin_purchase.activity.SaveMoneyDetailActivity;
import com.dratalin.dratalin_purchase.activity.SettingActivity;
import com.dratalin.dratalin_purchase.activity.ShareMakeMoneyActivity;
import com.dratalin.dratalin_purchase.activity.VIPActivity;
import com.dratalin.dratalin_purchase.activity.WebviewActivity;
import com.dratalin.dratalin_purchase.adapter.OrderStatusAdapter;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.presenter.UserCenterPresenter;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.QrCodeDialog;
import com.dratalin.dratalin_purchase.widget.RandomTextView;

import java.util.ArrayList;
import java.util.List;

public class UserCenterFragment extends XBaseFragment<UserCenterPresenter> {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_use_coupon)
    TextView tvUseCoupon;
    @BindView(R.id.tv_frozen_coupon)
    TextView tvFrozenCoupon;
    @BindView(R.id.tv_goods_integral)
    TextView tvGoodsIntegral;
    @BindView(R.id.tv_today_count)
    TextView tvTodayCount;
    @BindView(R.id.tv_yesterday_count)
    TextView tvYesterdayCount;
    @BindView(R.id.recycler_view_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.rtv)
    RandomTextView rtv;
    @BindView(R.id.tv_my_material)
    SuperTextView tvMyMaterial;
    @BindView(R.id.stv_group)
    SuperTextView stvGroup;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.stv_gift_exchange)
    SuperTextView stvGiftExchange;
    @BindView(R.id.stv_economical)
    SuperTextView stvEconomical;
    @BindView(R.id.stv_order_more)
    SuperTextView stvOrderMore;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.ll_vip_layout)
    LinearLayout llVipLayout;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.tv_funs_count)
    TextView tvFunsCount;
    @BindView(R.id.stv_funs)
    SuperTextView stvFuns;
    @BindView(R.id.ll_group_material)
    LinearLayout llGroupMaterial;
    @BindView(R.id.tv_go_to_vip)
    TextView tvGotoVip;
    @BindView(R.id.tv_go_on_vip)
    TextView tvGoOnVip;
    @BindView(R.id.ll_funs_layout)
    LinearLayout llFunsLayout;
    @BindView(R.id.ll_funs_active)
    LinearLayout llFunsActive;

    /**
     * Holds one entry per string in R.array.order_status, built in initData. showData writes
     * counts into indices 0 to 3 by position, so the array order must match wait_pay, wait_ship,
     * wait_rog and wait_comment.
     */
    private List<LocalResEntity> orderStatusList;
    private OrderStatusAdapter orderStatusAdapter;
    /**
     * Holds the last MemberEntity given to showData and stays null until the first load succeeds;
     * several click cases pass it on as an extra.
     */
    private MemberEntity entity;
    /**
     * Built once in initData and reused for every QR code tap.
     */
    private QrCodeDialog qrCodeDialog;
    /**
     * Copied from the entity in showData and still 0 before any load; the tv_go_to_vip click sends
     * it to VIPActivity.
     */
    private int memberType;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses five columns per row for the order-status entries.
        recyclerViewOrder.setLayoutManager(new GridLayoutManager(mActivity, 5));
        String[] orderStatus = mActivity.getResources().getStringArray(R.array.order_status);
        orderStatusList = new ArrayList<>();
        for (String item : orderStatus) {
            // This local shadows the entity field. Only the name is set here; showData fills the
            // counts later.
            LocalResEntity entity = new LocalResEntity();
            entity.setName(item);
            orderStatusList.add(entity);
        }

        orderStatusAdapter = new OrderStatusAdapter(orderStatusList);
        recyclerViewOrder.setAdapter(orderStatusAdapter);

        qrCodeDialog = new QrCodeDialog(mActivity);

        // Position 4 opens AfterSaleActivity. Any other position opens OrderManageActivity with
        // type position + 1, so tapping position 0 sends type 1 and position 3 sends type 4.
        orderStatusAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 4) {//售后
                Intent intent = new Intent(mActivity, AfterSaleActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mActivity, OrderManageActivity.class);
                intent.putExtra("type", position + 1);
                startActivity(intent);
            }
        });

        initListen();
    }

    @Override
    public void onResume() {
        // The presenter is called after super.onResume, so every return to this fragment reloads
        // the counts, including after leaving the screens it opens.
        super.onResume();
        getP().getPersonalCenterInfo();
    }

    public void showData(MemberEntity entity) {
        // Stops the spinner whether the load came from a swipe or from onResume.
        refreshLayout.setRefreshing(false);
        this.entity = entity;
        // The switch has no case past index 3, so an entry such as the after-sale one at index 4
        // keeps no count.
        for (int i = 0; i < orderStatusList.size(); i++) {
            switch (i) {
                case 0:
                    orderStatusList.get(0).setDescribe(entity.getWait_pay());
                    break;
                case 1:
                    orderStatusList.get(1).setDescribe(entity.getWait_ship());
                    break;
                case 2:
                    orderStatusList.get(2).setDescribe(entity.getWait_rog());
                    break;
                case 3:
                    orderStatusList.get(3).setDescribe(entity.getWait_comment());
                    break;
            }
        }
        // The adapter is notified once, after every count has been written.
        orderStatusAdapter.notifyDataSetChanged();

        boolean isEmpty = true;//判断两个类型是否都是没有的。True为都没有

        //只有是组长站才会显示该小组拼单的功能
        if (entity.getStation_id() > 0) {
            // Example: station_id 0 with is_material "1" hides stvGroup, shows tvMyMaterial, and
            // leaves the container visible through the second branch.
            isEmpty = false;
            llGroupMaterial.setVisibility(View.VISIBLE);
            stvGroup.setVisibility(View.VISIBLE);
        } else {
            stvGroup.setVisibility(View.GONE);
        }

        // Material counts as on when is_material is non-empty and not "0"; null, "" and "0" all
        // hide the entry.
        if (!TextUtils.isEmpty(entity.getIs_material()) && !TextUtils.equals(entity.getIs_material(), "0")) {
            isEmpty = false;
            llGroupMaterial.setVisibility(View.VISIBLE);
            tvMyMaterial.setVisibility(View.VISIBLE);
        } else {
            tvMyMaterial.setVisibility(View.GONE);
        }

        // The container is shown by either branch above and hidden only here, so it never stays
        // visible with both children gone.
        if (isEmpty) {
            llGroupMaterial.setVisibility(View.GONE);
        }

        ImageLoaderUtils.loadImage(mActivity, entity.getFace(), ivHead);

        // A null or empty sum shows "0" instead of a blank after the label.
        if (TextUtils.isEmpty(entity.getFavorite_sum())) {
            tvCollect.setText("收藏    0");
        } else {
            tvCollect.setText("收藏    " + entity.getFavorite_sum());
        }
        if (TextUtils.isEmpty(entity.getFocus_brand_sum())) {
            tvFollow.setText("关注    0");
        } else {
            tvFollow.setText("关注    " + entity.getFocus_brand_sum());
        }

        // Wrapping each value in String.valueOf makes setText take text, whatever type these
        // getters return.
        tvUseCoupon.setText(String.valueOf(entity.getUseable_vouchers()));
        tvFrozenCoupon.setText(String.valueOf(entity.getFreeze_vouchers()));
        tvGoodsIntegral.setText(String.valueOf(entity.getDeposit()));

        memberType = entity.getMember_type();

        // Adds privilege_saving and vouchers_saving with BigDecimalUtils.add and sets the sum as
        // text. start is called last so rtv works on the new text, and each showData starts it
        // again.
        rtv.setText(String.valueOf(BigDecimalUtils.add(entity.getPrivilege_saving(), entity.getVouchers_saving())));
        rtv.setPianyilian(2);
        rtv.start();

        tvFunsCount.setText(String.valueOf(entity.getTotal_num()));
        // today_num and yesterday_num go straight to setText, while total_num above is wrapped in
        // String.valueOf.
        tvTodayCount.setText(entity.getToday_num());
        tvYesterdayCount.setText(entity.getYesterday_num());

        // member_type 0 gets the ordinary-user layout; any other value shows the VIP badge, the
        // expiry line and the renew entry.
        if (entity.getMember_type() == 0) {
            tvUserName.setText(entity.getNickname() + "（普通用户)");
            llVipLayout.setVisibility(View.GONE);
            ivIsVip.setVisibility(View.GONE);
            tvGoOnVip.setVisibility(View.GONE);
            tvGotoVip.setText("升级成为VIP");
        } else {
            tvUserName.setText(entity.getNickname());
            llVipLayout.setVisibility(View.VISIBLE);
            ivIsVip.setVisibility(View.VISIBLE);
            tvGotoVip.setText("VIP会员专区");
            tvGoOnVip.setVisibility(View.VISIBLE);
            // The stored time is multiplied by 1000 before formatting, so a value of 86400 becomes
            // 86400000. When it is null the date text from an earlier load stays as it was.
            if (entity.getVip_expiration_time() != null)
                tvVipDate.setText("VIP会员将于" + DateUtils.formatDateTime(entity.getVip_expiration_time() * 1000L, "yyyy-MM-dd") + "到期");
        }
    }

    /**
     * Only clears the spinner, so the views, entity and memberType keep whatever the last
     * successful load set.
     */
    public void onFail(String msg, int code) {
        refreshLayout.setRefreshing(false);
    }

    private void initListen() {
        stvOrderMore.setOnSuperTextViewClickListener(view -> {
            Intent intent = new Intent(mActivity, OrderManageActivity.class);
            startActivity(intent);
        });

        stvEconomical.setOnSuperTextViewClickListener(view -> {
            Intent intent = new Intent(mActivity, EconomicalResearchActivity.class);
            startActivity(intent);
        });

        // Pull-to-refresh is enabled only while the scroll view is at the top, so a downward swipe
        // mid-page scrolls the content instead of reloading.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            refreshLayout.setEnabled(scrollView.getScrollY() == 0);
        });

        refreshLayout.setColorSchemeResources(R.color.main_color);
        // Makes the same call as onResume, and the result returns through showData or onFail.
        refreshLayout.setOnRefreshListener(() -> {
            getP().getPersonalCenterInfo();
        });
    }

    /**
     * Every id listed here has a case in the switch below; an id added here without a case would
     * do nothing.
     */
    @OnClick({R.id.tv_collect, R.id.tv_follow, R.id.ll_usable_layout, R.id.ll_frozen_layout, R.id.ll_integral_layout,
            R.id.stv_collection, R.id.stv_stock_up, R.id.stv_ask, R.id.stv_comment, R.id.iv_share_money,
            R.id.tv_go_to_vip, R.id.iv_qr_code, R.id.ll_total_save_layout, R.id.stv_group, R.id.iv_right,
            R.id.tv_my_material, R.id.stv_gift_exchange, R.id.stv_funs, R.id.tv_go_on_vip, R.id.stv_service_hot_line, R.id.ll_funs_active, R.id.ll_funs_layout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_funs_active://礼物
                intent = new Intent(mActivity, WebviewActivity.class);
                // Reads the token from the "private_key" store, falling back to "" when it is
                // absent, and String.format puts it into the FUNS_ACTIVE pattern.
                String authToken = SharedWrapper.with(mActivity, "private_key").getString("authToken", "");
                String url = String.format(WebUrlConfig.FUNS_ACTIVE, authToken);
                intent.putExtra("url", url);
                intent.putExtra("title", "疯狂粉丝礼物");
                startActivity(intent);
                break;
            // Both the fan layout and stv_funs open the same screen.
            case R.id.ll_funs_layout://粉丝
            case R.id.stv_funs:
                intent = new Intent(mActivity, MyFansActivity.class);
                // Passes the stored entity, which is null if showData has not run yet.
                intent.putExtra("entity", entity);
                startActivity(intent);
                break;
            case R.id.stv_group://小组拼单
                intent = new Intent(mActivity, MyGroupBuyCenterActivity.class);
                intent.putExtra("entity", entity);
                startActivity(intent);
                break;
            case R.id.stv_service_hot_line:
                // ACTION_DIAL only fills in the number in the dialer and places no call;
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                Intent dd = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                dd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dd);
                break;
            case R.id.stv_gift_exchange:
                intent = new Intent(mActivity, GiftExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_right:
                intent = new Intent(mActivity, SettingActivity.class);
                intent.putExtra("entity", entity);
                startActivity(intent);
                break;
            case R.id.tv_my_material:
                intent = new Intent(mActivity, MySourceMaterialActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_qr_code://二维码
                // The dialog needs share_code and face from a loaded entity, so taps before the
                // first load are ignored.
                if (entity == null) break;
                qrCodeDialog.setData(entity.getShare_code(), entity.getFace());
                qrCodeDialog.show();
                break;
            case R.id.tv_collect://收藏
                intent = new Intent(mActivity, CollectGoodsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_follow://关注
                intent = new Intent(mActivity, FollowBrandActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_usable_layout:
                intent = new Intent(mActivity, MyCashCouponActivity.class);
                intent.putExtra("entity", entity);
                startActivity(intent);
                break;
            case R.id.ll_frozen_layout:
                intent = new Intent(mActivity, MyCashCouponActivity.class);
                intent.putExtra("entity", entity);
                // The frozen-coupon layout opens the same coupon screen as the usable one but adds
                // type 2; the usable case sends no type.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_integral_layout:
                intent = new Intent(mActivity, DeliveryGoodsIntegralActivity.class);
                intent.putExtra("entity", entity);
                startActivity(intent);
                break;

            case R.id.ll_total_save_layout://累计已省金额
                intent = new Intent(mActivity, SaveMoneyDetailActivity.class);
                // This passes the text rtv was set to (the sum), not the digits it is rolling through.
                intent.putExtra("price", rtv.getText().toString());
                startActivity(intent);
                break;
            case R.id.stv_collection:
                intent = new Intent(mActivity, CollectionOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.stv_stock_up://备货单
                intent = new Intent(mActivity, MyStockRoomActivity.class);
                startActivity(intent);
                break;
            case R.id.stv_ask:
                intent = new Intent(mActivity, MyConsultationActivity.class);
                startActivity(intent);
                break;
            case R.id.stv_comment:
                intent = new Intent(mActivity, MyEvaluateActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_share_money:
                intent = new Intent(mActivity, ShareMakeMoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_go_to_vip://去成为VIP或者VIP会员专区
                intent = new Intent(mActivity, VIPActivity.class);
                // Sends memberType as set by the last showData, which is 0 before any load.
                if (memberType == 2) {
                    intent.putExtra("memberType", memberType);
                } else {
                    intent.putExtra("memberType", memberType);
                }
                startActivity(intent);
                break;
            case R.id.tv_go_on_vip://再次成为VIP
                // Opens VIPActivity with no extras; showData makes this entry visible only for a
                // non-zero member type.
                intent = new Intent(mActivity, VIPActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public UserCenterPresenter newP() {
        // Supplies the presenter that getP returns for getPersonalCenterInfo.
        return new UserCenterPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rtv is destroyed once here, however many times showData started it.
        rtv.destroy();
    }

    @Override
    public int getLayoutId() {
        // Names the layout that holds every id bound or clicked above.
        return R.layout.fragment_user_center;
    }
}
