/*
 * Shows a group leader's station profile, income totals and sales figures for a chosen period, and
 * routes taps to related group-buy screens. Each onResume and each UpdateGroupCenterEvent starts a
 * chain of three requests through getP(): station info, then base income figures, then period
 * sales, each started only from the previous step's onSuccess. The loading view is shown once when
 * the chain starts and dismissed when the sales step succeeds or any step fails. A tab grid
 * changes the period and reruns only the sales step. Values the chain stores, groupInfoEntity and
 * cashOut, become extras for the screens opened from here.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GroupTabAdapter;
import com.dratalin.dratalin_purchase.entity.GroupBaseInfoEntity;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.entity.GroupOrderListEntity;
import com.dratalin.dratalin_purchase.entity.GroupSaleInfoEntity;
import com.dratalin.dratalin_purchase.event.UpdateGroupCenterEvent;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.MyGroupBuyCenterPresenter;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.widget.VerificationCodeDialog;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupBuyCenterActivity extends XBaseActivity<MyGroupBuyCenterPresenter> {
    @BindView(R.id.tv_title)
    TextView tvTtile;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_total_acount)
    TextView tvTotalAcount;
    @BindView(R.id.tv_wait_settlement)
    TextView tvWaitSettlement;
    @BindView(R.id.stv_commission)
    SuperTextView stvCommission;
    @BindView(R.id.tv_already)
    TextView tvAlready;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_grouping)
    TextView tvGrouping;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_pro_count)
    TextView tvProCount;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_commission_price)
    TextView tvCommissionPirce;
    /**
     * Withdrawable income from the last base-info response; it stays null until that request
     * succeeds.
     */
    private Double cashOut;

    /**
     * Period sent with every sales request; it starts as the first tab's value and changes when a
     * tab is tapped.
     */
    String type="CUR_PERIOD";


    /**
     * Station info from the last successful getGroupInfo; null before then, yet still passed as
     * the "entity" extra by the settings and commission-list taps.
     */
    private  GroupInfoEntity groupInfoEntity;
    //验证码
    private VerificationCodeDialog codeDialog;
    /**
     * One loading view shared by all requests; whichever step ends a load, by success or failure,
     * has to dismiss it.
     */
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_group_buy_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Paired with the false call in onDestroy, so Event only receives updates while this
        // screen exists.
        EventBusHelper.register(this, true);
        tvTtile.setText("团长中心");
        loadingView = new LoadingView(mActivity);
        // Four columns match the four positions the tab click maps to a period.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        List<String> strings= Arrays.asList(getResources().getStringArray(R.array.group_tab));
        GroupTabAdapter adapter=new GroupTabAdapter(strings);
        recyclerView.setAdapter(adapter);
        // Marks the tapped tab and maps its position to a period: 0 CUR_PERIOD, 1 PREV_RERIOD, 2
        // CUR_MONTH, 3 an empty string; any other position keeps the previous type but still
        // refetches.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setSelectedIndex(position);
            switch (position){
                case 0:
                    type="CUR_PERIOD";
                    break;
                case 1:
                    type="PREV_RERIOD";
                    break;
                case 2:
                    type="CUR_MONTH";
                    break;
                case 3:
                    type="";
                    break;

                    default:
                        break;
            }
            // Only the sales figures depend on the period, so the profile and income steps are not
            // repeated, and no loading view is shown for this refresh.
            getGroupSaleInfo();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The whole chain runs again each time the user returns from a screen opened here.
        getGroupInfo();
    }

    private void getGroupInfo(){
        loadingView.show();
        getP().getGroupInfo(new RxMyCallBack<GroupInfoEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupInfoEntity entity) {
                groupInfoEntity=entity;
                ImageLoaderUtils.loadImage(mActivity, entity.getStation_img(),ivLogo);
                tvMobile.setText(entity.getLinkman_mobile());//手机号
                tvGroupName.setText("团长：" + entity.getLinkman_name());
                tvAddress.setText(entity.getStation_name() + "    " + entity.getStation_code());
                // The loading view stays up here; the sales step dismisses it later.
                getGroupBaseInfo();
            }

            @Override
            public void onFail(String er, int erroCode) {
                super.onFail(er, erroCode);
                // A failure ends the chain, so the later steps never run and the loading view must
                // be dismissed here.
                loadingView.dismiss();
            }
        });
    }

    private void getGroupBaseInfo(){
        getP().getGroupBaseInfo(new RxMyCallBack<GroupBaseInfoEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupBaseInfoEntity entity) {
                tvTotalAcount.setText(entity.getTotalIncome());//总的收入
                tvWaitSettlement.setText("包含待结算"+entity.getWaitSettleIncome()+"元");
                stvCommission.setLeftString("可提现佣金"+entity.getWithdrawableIncome()+"元");
                tvAlready.setText(entity.getBuyerCount());
                tvWait.setText(entity.getWaitPickeupCount());
                tvGrouping.setText(entity.getSellingGoodsCount());
                // Stored after the views are set; the commission tap checks it and passes it on as
                // the "price" extra.
                cashOut=entity.getWithdrawableIncome();
                getGroupSaleInfo();
            }

            @Override
            public void onFail(String er, int erroCode) {
                super.onFail(er, erroCode);
                loadingView.dismiss();
            }
        });
    }


    /**
     * 按所选时间段获取团长销售信息
     */
    private void getGroupSaleInfo(){
        // Reads the type field when the request starts, so it uses the tab selected at that
        // moment.
        getP().getGroupSaleInfo(type,new RxMyCallBack<GroupSaleInfoEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupSaleInfoEntity entity) {
                // Dismissed first so the loading view closes even when the response carries no
                // entity.
                loadingView.dismiss();
                if(entity!=null){
                    // The range shows only when a start time is present; a null or empty start
                    // shows the dashed placeholder even if an end time exists.
                    if(!TextUtils.isEmpty(entity.getStartTime())){
                        tvTime.setText(entity.getStartTime()+"-"+entity.getEndTime());
                    }else {
                        tvTime.setText("---- -- ---");
                    }
                    tvOrderCount.setText(entity.getBuyerCount());
                    tvProCount.setText(entity.getGoodsCount());
                    tvOrderPrice.setText(entity.getTotalOrderPrice());
                    tvCommissionPirce.setText(entity.getTotalCommission());
                }else {
                    // A null entity resets every sales view to placeholders, so figures from the
                    // previous period don't stay on screen.
                    tvTime.setText("---- -- ---");
                    tvOrderCount.setText("--");
                    tvProCount.setText("--");
                    tvOrderPrice.setText("--");
                    tvCommissionPirce.setText("--");
                }
            }

            @Override
            public void onFail(String er, int erroCode) {
                super.onFail(er, erroCode);
                loadingView.dismiss();
            }
        });
    }

    /**
     * One handler for all nine clickable views; each case closes the screen, opens another screen,
     * or shows the pickup-code dialog.
     */
    @OnClick({R.id.iv_left, R.id.tv_group_commission,R.id.iv_setting, R.id.stv_commission,R.id.ll_already_layout,R.id.ll_wait_order
            ,R.id.ll_pickup, R.id.ll_delivery, R.id.ll_goods_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_setting:
                Intent intent1=new Intent(mActivity,GroupCenterSettingActivity.class);
                intent1.putExtra("entity",groupInfoEntity);
                startActivity(intent1);
                break;
            case R.id.stv_commission:
                // Before base info loads, or when the balance is zero or below, the tap does
                // nothing.
                if(cashOut!=null&&cashOut>0){
                    Intent intent2=new Intent(mActivity,GroupSettlementCenterActivity.class);
                    intent2.putExtra("price",cashOut);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_group_commission:
                Intent intent3=new Intent(mActivity,GroupCommissionListActivity.class);
                intent3.putExtra("entity",groupInfoEntity);
                startActivity(intent3);
                break;
            case R.id.ll_already_layout: //已下单
                startActivity(new Intent(mActivity, GroupAlreadyOrderActivity.class));
                break;

            case R.id.ll_pickup:
                //验证提货码
                codeDialog = new VerificationCodeDialog(mActivity);
                // Each tap makes a new dialog and overwrites codeDialog, so a successful lookup
                // dismisses the most recently opened one.
                codeDialog.show();
                // The entered code goes straight to the order lookup.
                codeDialog.setOnBtnClickListener(code -> {
                    orderDetailByPickupcode(code);
                });
                break;
            case R.id.ll_wait_order: //待成团
                Intent intent =new Intent(mActivity, GroupPendingOrderActivity.class);
                // groupInfoEntity is null until getGroupInfo first succeeds. A tap before then
                // passes a null address.
                intent.putExtra("address",groupInfoEntity!=null?groupInfoEntity.getStation_name():null);
                startActivity(intent);
                break;
            case R.id.ll_delivery: //收货及配送
                startActivity(new Intent(mActivity, GroupMyReceiptActivity.class));
                break;
            case R.id.ll_goods_manage: //商品管理
                startActivity(new Intent(mActivity, GroupGoodsManageActivity.class));
                break;
            default:
                break;

        }
    }


    /**
     * 根据自取码查询订单
     */
    public void orderDetailByPickupcode(String pickupCode) {
        // Looks up the order for a pickup code; on success opens delivery confirmation with the
        // order's "sn".
        loadingView.show();
        getP().orderDetailByPickupcode(pickupCode, new RxMyCallBack<GroupOrderListEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupOrderListEntity entity) {
                loadingView.dismiss();
                Intent intent =new Intent(mActivity, GroupConfirmDeliveryActivity.class);
                intent.putExtra("sn",entity.getOrder_sn());
                startActivity(intent);
                // The dialog closes only on success; after a failure it stays open so another code
                // can be entered.
                codeDialog.dismiss();
            }

            @Override
            public void onFail(String er, int erroCode) {
                loadingView.dismiss();
                super.onFail(er, erroCode);
            }
        });
    }


    @Override
    public MyGroupBuyCenterPresenter newP() {
        return new MyGroupBuyCenterPresenter();
    }


    /**
     * 收到更新事件后重新加载团长信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateGroupCenterEvent event) {
        // Runs the same full chain as onResume, so station, income and sales figures all reload.
        getGroupInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Ends the registration made in initData.
        EventBusHelper.register(this, false);
    }
}
