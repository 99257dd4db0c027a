/*
 * Lists stock change records page by page and lets the user narrow them to one goods item. On
 * start, initData sets the title bar, hooks load-more to requestList(false) and fetches the
 * dealer's goods once; that list feeds an IpGoodsListDialog, which the right title button opens.
 * Picking goods stores its id in goodsId and resets currentPage to 1, and getRequestMethod reads
 * both fields on every page request, so the next request starts the filtered list from its first
 * page. setResultData adds or removes the list header, and onBindData fills each row.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.entity.StockRecordEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.widget.IpGoodsListDialog;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * 库存变动记录
 */
public class StockChangeRecordActivity extends XBasePageListActivity<StockRecordEntity, IPresent> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Stays null until the goods request succeeds; onViewClicked checks for null, so the filter
     * button does nothing before then or after a failed request.
     */
    private IpGoodsListDialog ipGoodsListDialog;
    /**
     * Sent as the goods filter of every page request and replaced only when a goods item is picked
     * in the dialog.
     */
    private String goodsId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_stock_change_record;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("库存变动记录");
        tvRight.setText("筛选");
        super.initData(savedInstanceState);
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        // The goods list is fetched once per screen; the dialog built from it is reused for every
        // later filter.
        getStockGoods();
    }

    private void getStockGoods() {
        // Arguments 1 and 99 are passed as given; the request is bound to the activity lifecycle
        // before subscribing.
        Observable observable = HttpClient.getInstance().getObservable(Api.getApiService().getDealerStock(1, 99));
        HttpClient.getInstance().getObservable(observable.compose(this.bindToLifecycle()))
                .subscribe(new RxMyCallBack<BaseListEntity<DealerGoodsEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(BaseListEntity<DealerGoodsEntity> entity) {
                        ipGoodsListDialog = new IpGoodsListDialog(mActivity);
                        ipGoodsListDialog.setGoodsData(entity.getResult());
                        ipGoodsListDialog.setRecordType(1);
                        ipGoodsListDialog.setOnResultListener(new IpGoodsListDialog.OnResultListener() {
                            @Override
                            public void onResult(DealerGoodsEntity entity) {
                                goodsId = entity.getGoods_id();
                                // Reset before the request because getRequestMethod builds the
                                // query from currentPage and goodsId; without it a new filter
                                // would continue from the old page number.
                                currentPage = 1;
                                requestList(false);
                            }
                        });
                    }

                    @Override
                    public void onFail(String msg, int code) {
                    }
                });
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<StockRecordEntity>>>> getRequestMethod() {
        // The second argument is fixed at 10, while currentPage and goodsId are read at call time,
        // so changes made by the dialog callback apply to the next request.
        return HttpClient.getInstance().getObservable(Api.getApiService().getDealerStockDetail(currentPage, 10, goodsId));
    }

    @Override
    protected void setResultData(String result) {

        // result is read as a count: for example "3" adds the header if none is present, while "0"
        // or an empty string removes every header. The header count check keeps repeated pages
        // from stacking a second header.
        if(TextUtils.isEmpty(result) == false && Integer.parseInt(result) > 0){
            if(getAdapter().getHeaderLayoutCount() == 0){
                View headView = LayoutInflater.from(mActivity).inflate(R.layout.stock_record_head_view, null, false);
                getAdapter().addHeaderView(headView);
            }
        }else{
            //清空header
            getAdapter().removeAllHeaderView();
        }
    }

    @Override
    protected void onBindData(BaseViewHolder holder, StockRecordEntity entity) {
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvNum = holder.getView(R.id.tv_num);

        // record_time is treated as seconds and multiplied by 1000L so the product is a long; a
        // value of 5 becomes 5000 milliseconds.
        tvTime.setText(DateUtils.formatDateTime(entity.getRecord_time()*1000L));
        tvGoodsName.setText(entity.getGoods_name());
        tvType.setText(entity.getRecord_msg());
        // Zero and positive counts get a plus sign, so 5 shows "+5" and 0 shows "+0"; negatives
        // show a minus and the absolute value, so -3 shows "-3".
        if(entity.getGoods_num() >=0){
            tvNum.setText("+" + entity.getGoods_num());
        }else{
            tvNum.setText("-" + Math.abs(entity.getGoods_num()));
        }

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
        return R.layout.item_stock_change_record;
    }


    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Opens the filter dialog only once the goods list has loaded and only if it isn't
                // already open.
                if(ipGoodsListDialog != null && ipGoodsListDialog.isShowing() == false){
                    ipGoodsListDialog.show();
                }
                break;
        }
    }
}
