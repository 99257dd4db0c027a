/*
 * Shows the member's gold balance, its cash value and a paged list of gold records. Each row holds
 * a description, an optional order number, a signed amount and a time. getRequestMethod supplies
 * each page request, ten records at a time for currentPage, and onBindData fills each row.
 * Load-more calls requestList(false). The balance comes from cached user info and the
 * recent-arrival text from a separate giftDeposit request. The rule dialog is sized from the
 * screen metrics read in initData, and no presenter is used.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.androidutils.widget.BaseDialog;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.IntegraEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class DeliveryGoodsIntegralActivity extends XBasePageListActivity<IntegraEntity, IPresent>{

    @BindView(R.id.tv_gold_count)
    TextView tvGoldCount;

    @BindView(R.id.tv_deduction_cash)
    TextView tvDeductonCash;

    //最近到账N金币
    @BindView(R.id.tv_soon_arrive)
    TextView tvSoonArrive;

    /**
     * Filled once in initData and read when the rule dialog opens; until initData runs, its width
     * is zero.
     */
    private final DisplayMetrics dm = new DisplayMetrics();


    @Override public IPresent newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_goods_integral;
    }

    @Override public void initData(Bundle savedInstanceState) {
        // The balance texts are set from user data already held in memory, before the list is set
        // up and without any request.
        SetIntentDate();

        // The screen metrics are captured here so the rule dialog can later span the full screen
        // width.
        WindowManager systemService = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = systemService.getDefaultDisplay(); // 获取屏幕分辨率
        defaultDisplay.getMetrics(dm);

        super.initData(savedInstanceState);
        getAdapter().setOnLoadMoreListener(()->{
            requestList(false);
        },rvList);

        giftDeposit();
    }

    /**
     * 最近到帐N金币
     */
    private void giftDeposit(){
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the text is not
        // set after the screen is gone; the server string is shown as it arrives.
        HttpClient.getInstance().getObservable(Api.getApiService().giftDeposit()).compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override protected void onSuccess(String o) {
                        tvSoonArrive.setText(o);
                    }
                });
    }

    private void SetIntentDate(){
        MemberEntity member = XApplication.getxAppication().getUserInfo().getMember();
        // With no member, both views keep their layout text. The cash value is the whole part of
        // the deposit divided by 100, so a deposit of 250 gives 2.5.
        if(member!=null){
            tvGoldCount.setText(String.valueOf(member.getDeposit()));
            tvDeductonCash.setText("可抵现金" + BigDecimalUtils.divide(member.getDeposit().intValue(), 100.0) + "元");
        }

    }


    @Override protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override protected int getRefreshLayoutID() {
        return 0;
    }

    @Override protected int getErrorViewID() {
        return 0;
    }

    @Override protected void onBindData(BaseViewHolder holder, IntegraEntity vaule) {
        holder.setText(R.id.tv_record_msg,vaule.getRecord_msg());
        TextView tvOrderNo = holder.getView(R.id.tv_order_no);
        // INVISIBLE rather than GONE keeps the order-number line's space, so rows with and without
        // an order keep the same layout.
        if(TextUtils.isEmpty(vaule.getOrder_sn())){
            tvOrderNo.setVisibility(View.INVISIBLE);
        }else {
            tvOrderNo.setVisibility(View.VISIBLE);
            tvOrderNo.setText("订单号："+vaule.getOrder_sn());
        }
        
        String recordDeposit;
        int colorId;
        // Zero and gains get a "+" and the text_F23A3B color. Losses already carry their minus
        // sign from String.valueOf and get text_1FAE44, so 30 shows "+30" and -30 shows "-30".
        if(vaule.getRecord_deposit().intValue()>=0){
            recordDeposit = "+"+String.valueOf(vaule.getRecord_deposit());
            colorId = ContextCompat.getColor(mActivity, R.color.text_F23A3B);
        }else {
            recordDeposit = String.valueOf(vaule.getRecord_deposit());
            colorId = ContextCompat.getColor(mActivity, R.color.text_1FAE44);
        }

        holder.setText(R.id.tv_record_deposit,recordDeposit);
        holder.setTextColor(R.id.tv_record_deposit,colorId);
        // record_time holds seconds as text, so it is scaled by 1000 to milliseconds; a
        // non-numeric value makes parseLong throw.
        holder.setText(R.id.tv_date,DateUtils.formatDateTime(Long.parseLong(vaule.getRecord_time())*1000));

    }


    @Override protected Observable<Response<BaseModle<BaseListEntity<IntegraEntity>>>> getRequestMethod() {
        // The first argument is an empty string and the page size is fixed at 10; currentPage is
        // read each time a request is built.
        return HttpClient.getInstance()
                .getObservable(Api.getApiService().getDeliveryGoodsIntegral("",currentPage,10));
    }

    @Override protected int getItemLayoutId() {
        return R.layout.item_goods_integral;
    }

    @OnClick({R.id.iv_left,R.id.tv_rule_desc}) public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_left:
                finish();
                break;

            case R.id.tv_rule_desc:
                BaseDialog baseDialog = new BaseDialog(mActivity);
                View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_rule_desc, null, false);
                // The dialog is as wide as the screen width held in dm, and its height wraps the
                // content; it sits at the bottom and slides in from below.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);

                baseDialog.contentView(contentView, new LinearLayout.LayoutParams(layoutParams))
                        .gravity(Gravity.BOTTOM)
                        .animType(BaseDialog.ANIM_FROM_BOTTOM)
                        .show();
                break;
        }
    }
}
