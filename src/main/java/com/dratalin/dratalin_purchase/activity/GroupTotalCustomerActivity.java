/*
 * Shows one accumulated customer of a group, using the "id" extra from the intent as the request
 * argument. The returned entity fills the customer row (name, mobile, avatar), the address line,
 * and the order-count and commission rows. A loading view is shown before the request and
 * dismissed on success or on failure. Only the back button is clickable.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.TotalCustomerEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class GroupTotalCustomerActivity extends XBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_customer)
    SuperTextView stvCustomer;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.stv_order_num)
    SuperTextView stvOrderNum;
    @BindView(R.id.stv_commission)
    SuperTextView stvCommission;

    /**
     * Created in initData before the request starts, because getGroupTotalCustomerList shows it as
     * its first step.
     */
    private LoadingView loadingView;
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_total_customer;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("累计客户");
        loadingView = new LoadingView(mActivity);

        // May be null when the launcher omits the extra; it is passed to the request as is.
        id = getIntent().getStringExtra("id");
        getGroupTotalCustomerList();
    }

    /**
     * 获取累计客户
     */
    private void getGroupTotalCustomerList() {
        loadingView.show();
        Observable<Response<BaseModle<TotalCustomerEntity>>> observable = Api.getApiService()
                .getGroupTotalCustomerList(id);

        Observable<Response<BaseModle<TotalCustomerEntity>>> scheduled =
                HttpClient.getInstance().getObservable(observable);

        // The request goes through HttpClient and is composed with bindToLifecycle, so its
        // delivery is tied to this activity's lifecycle.
        Observable<Response<BaseModle<TotalCustomerEntity>>> bound =
                HttpClient.getInstance().getObservable(scheduled.compose(bindToLifecycle()));

        bound.subscribe(new RxMyCallBack<TotalCustomerEntity>(mActivity) {
            @Override
            protected void onSuccess(TotalCustomerEntity totalCustomerEntity) {
                stvCustomer.setLeftString(totalCustomerEntity.getName());
                stvCustomer.setLeftBottomString(totalCustomerEntity.getMobile());
                // The avatar URL from the entity is loaded into the left icon of the customer row.
                ImageLoaderUtils.loadImage(mActivity, totalCustomerEntity.getFace(), stvCustomer.getLeftIconIV());
                // Province, city, region and address are joined with no separators; a null part is
                // rendered by Java string concatenation as the text "null".
                tvAddress.setText(totalCustomerEntity.getProvince() + totalCustomerEntity.getCity() + totalCustomerEntity.getRegion() + totalCustomerEntity.getAddr());

                stvOrderNum.setLeftString("订单数量");
                stvOrderNum.setRightString(totalCustomerEntity.getOrder_count());

                stvCommission.setLeftString("佣金金额");
                // Income is followed by the yuan character, so 12.5 becomes "12.5元".
                stvCommission.setRightString(totalCustomerEntity.getIncome() + "元");

                // Dismissed only after every view has been filled.
                loadingView.dismiss();
            }

            @Override
            public void onFail(String msg, int statusCode) {
                // The shared failure handling in super runs first, and the loading view is then
                // closed on the error path too.
                super.onFail(msg, statusCode);
                loadingView.dismiss();
            }


        });


    }

    /**
     * Handles only iv_left, which closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

        }
    }
}
