/*
 * Lists dealer goods page by page, ten per request, and lets the user set a purchase quantity on
 * each row with minus, plus or a typed count. Each change writes the new count into that row's
 * entity, redraws the row and calls setTotalMoney. setTotalMoney walks every loaded item to
 * recompute the total price, the number of distinct goods and the total quantity, and rebuilds
 * operationGoodsList from the items whose count is above zero. Submitting hands that list to
 * WholeSaleConfirmActivity under the "list" key, or shows a toast if the list is empty.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.WholesaleGoodsAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.InputDialog;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class WholeSaleManegeActivity extends XBasePageListActivity<DealerGoodsEntity, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_service_desc)
    TextView tvServiceDesc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_w_total_price)
    TextView tvWTotalPrice;
    @BindView(R.id.tv_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private WholesaleGoodsAdapter goodsAdapter;
    private List<String> goodsList;
    /**
     * Holds the same entity objects as the loaded list, but only those whose operation count is
     * above zero; setTotalMoney clears and refills it, and submit sends it on.
     */
    private List<DealerGoodsEntity> operationGoodsList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_manege;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("进货管理");
        super.initData(savedInstanceState);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity));
        // Reaching the end of the list asks the base class for more rows with requestList(false).
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);

        // Created here because setTotalMoney below clears and fills it, so calling setTotalMoney
        // before this line would fail on a null list.
        operationGoodsList = new ArrayList<>();


        setTotalMoney();
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<DealerGoodsEntity>>>> getRequestMethod() {
        // Asks for page currentPage with a page size of 10.
        return HttpClient.getInstance().getObservable(Api.getApiService().getDealerGoods(currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder holder, DealerGoodsEntity item) {
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        ImageView ivGoodsLogo = holder.getView(R.id.iv_goods_logo);
        TextView tvWPrice = holder.getView(R.id.tv_w_price);
        TextView tvCommission = holder.getView(R.id.tv_commission);
        TextView tvCommonPrice = holder.getView(R.id.tv_common_price);
        TextView tvVipPrice = holder.getView(R.id.tv_vip_price);
        RelativeLayout rlEditLayout = holder.getView(R.id.rl_edit_layout);
        LinearLayout llBottomLayout = holder.getView(R.id.ll_bottom_layout);

        llBottomLayout.setVisibility(View.GONE);
        rlEditLayout.setVisibility(View.VISIBLE);
        ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), ivGoodsLogo);
        tvGoodsName.setText(item.getGoods_name());
        tvWPrice.setText(Constant.CHINA_SYMBOL + item.getDealer_price());//经销价
        tvCommission.setVisibility(View.GONE);
        // Shows price minus vouchers after the currency symbol, so a price of 99 and vouchers of
        // 10 give 89; the VIP line below does the same with vip_price and vip_vouchers.
        tvCommonPrice.setText("普通会员券后价" + Constant.CHINA_SYMBOL +
                BigDecimalUtils.subtract(item.getPrice().doubleValue(), item.getVouchers().doubleValue()));
        tvVipPrice.setText("VIP会员券后价" + Constant.CHINA_SYMBOL +
                BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue()));
        ImageView ivMinus = holder.getView(R.id.iv_minus);
        ImageView ivPlus = holder.getView(R.id.iv_plus);
        TextView tvCount = holder.getView(R.id.tv_count);
        tvCount.setText(String.valueOf(item.getOperation_count()));
        ivMinus.setOnClickListener(v -> {
            // The count only drops while it is above zero, so this button never takes it below 0;
            // the row is redrawn and the totals are recomputed after each step.
            if (item.getOperation_count().intValue() > 0) {
                item.setOperation_count(item.getOperation_count().intValue() - 1);
                getAdapter().notifyItemChanged(holder.getLayoutPosition());
                setTotalMoney();
            }
        });
        ivPlus.setOnClickListener(v -> {
            // Plus stops at 9999, so further taps leave the count at that ceiling.
            if (item.getOperation_count().intValue() < 9999) {
                item.setOperation_count(item.getOperation_count().intValue() + 1);
                getAdapter().notifyItemChanged(holder.getLayoutPosition());
                setTotalMoney();


            }
        });
        tvCount.setOnClickListener(v -> {
            InputDialog mInputDialog = new InputDialog(mActivity);
            mInputDialog.setOnItemClickListener(count -> {
                // Only a positive typed count is applied; zero or a negative value leaves the item
                // unchanged, so reaching zero is left to the minus button.
                if (count > 0) {
                    item.setOperation_count(count);
                    getAdapter().notifyItemChanged(holder.getLayoutPosition());
                    setTotalMoney();

                }
            });
            mInputDialog.show();
        });


    }

    @Override
    public IPresent newP() {
        return null;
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

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_submit:
                // An empty selection shows a toast asking the user to add goods, instead of
                // opening the confirm screen.
                if (operationGoodsList.size() > 0) {
                    Intent intent = new Intent(mActivity, WholeSaleConfirmActivity.class);
                    // The cast to Serializable works because the list is an ArrayList.
                    intent.putExtra("list", (Serializable) operationGoodsList);
                    startActivity(intent);
                } else {
                    ToastUtils.show("请添加进货商品");
                }
                break;
        }
    }

    /**
     * Recomputes all totals from scratch over every loaded item rather than adjusting them by the
     * changed row. Example: items at dealer price 12.5 × 2 and 8 × 0 give money 25.0, quantity 2
     * and one kind, and only the first item lands in operationGoodsList.
     */
    private void setTotalMoney() {
        Double totalMoney = 0d;
        Integer totalKind = 0;
        Integer totalCount = 0;
        operationGoodsList.clear();
        for (DealerGoodsEntity item : mDatas) {
            totalMoney = BigDecimalUtils.add(totalMoney, BigDecimalUtils.multiply(item.getDealer_price(), item.getOperation_count()));
            totalCount += item.getOperation_count();
            if (item.getOperation_count() > 0) {
                totalKind++;
                operationGoodsList.add(item);
            }
        }
        tvWTotalPrice.setText(Constant.CHINA_SYMBOL + totalMoney);
        tvTotalCount.setText("品类：" + totalKind + "    数量" + totalCount);
    }
}
