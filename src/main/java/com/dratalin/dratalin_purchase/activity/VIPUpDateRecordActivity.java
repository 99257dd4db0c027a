/*
 * Shows a paged list of the user's VIP purchase orders. The page-list base activity owns the list
 * view, the adapter and the current page. This class supplies the layout ids, a request for page
 * currentPage with 10 rows, and how each order fills a row. initData sets the title, lets the base
 * class initialise, then adds row dividers and a load-more hook that calls requestList(false).
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.VipOrderEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;

import io.reactivex.Observable;

import retrofit2.Response;

public class VIPUpDateRecordActivity extends XBasePageListActivity<VipOrderEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_update_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("VIP升级记录");
        super.initData(savedInstanceState);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity));

        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);

    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_vip_update_record;
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<VipOrderEntity>>>> getRequestMethod() {
        // The page size is fixed at 10. currentPage is the base class's page counter.
        return HttpClient.getInstance().getObservable(Api.getApiService().getVipOrderList(currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder helper, VipOrderEntity item) {
        TextView tvVipType = helper.getView(R.id.tv_vip_type);
        TextView tvPlatform = helper.getView(R.id.tv_platform);
        // Maps the buy_type code to a label. ONE_YEAR, any unknown code and null all give the
        // yearly label, because TextUtils.equals returns false for null. For example, "HALF_YEAR"
        // gives the half-year label.
        String vipType = TextUtils.equals(item.getBuy_type(), "ONE_MONTH") ? "月度VIP" :
                TextUtils.equals(item.getBuy_type(), "HALF_YEAR") ? "半年VIP" :
                        TextUtils.equals(item.getBuy_type(), "ONE_SEASON") ? "季度VIP" :
                                TextUtils.equals(item.getBuy_type(), "ONE_YEAR") ? "年度VIP" : "年度VIP";
        // The label, two spaces, the currency symbol, then the amount paid.
        tvVipType.setText(vipType + "  " + Constant.CHINA_SYMBOL + item.getPaymoney());
        // create_time is text holding seconds, and multiplying by 1000 gives the milliseconds that
        // formatDateTime takes. Text that is not a number makes parseLong throw
        // NumberFormatException.
        helper.setText(R.id.tv_vip_order_date, DateUtils.formatDateTime(Long.parseLong(item.getCreate_time()) * 1000));
        // For example, "PLATFORM_GIFT" gives the platform label. Any source other than the two
        // checked here, null included, shows the voucher text with the use_voucher amount.
        String platform = TextUtils.equals(item.getOrder_source(), "RECOMMEND_FANS") ?
                "权益兑换" : TextUtils.equals(item.getOrder_source(), "PLATFORM_GIFT") ?
                "平台办理" : "现金券抵扣-" + Constant.CHINA_SYMBOL + item.getUse_voucher();
        tvPlatform.setText(platform);
        helper.setText(R.id.tv_price, Constant.CHINA_SYMBOL + item.getPaymoney());
    }

    @Override
    public IPresent newP() {
        // This screen has no presenter.
        return null;
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
        }
    }
}
