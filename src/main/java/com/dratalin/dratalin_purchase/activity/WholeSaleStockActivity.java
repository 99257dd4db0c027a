/*
 * Shows the dealer's stock as a paged list, ten goods per request, with the stock sum fetched once
 * in a separate call above it. The dealer level read from the "lvl" extra decides where the
 * restock actions go: level 3 opens WholeSaleManegeActivity, any other level opens
 * WholesaleContactActivity, and levels 2 and 3 also get a supply button on each row. Rows whose
 * available stock is above zero lead to WholeSaleTakeGoodsActivity with the entity attached. The
 * screen subscribes to UpdateSaleStockEvent between initData and onDestroy, and reloads from the
 * first page when one arrives.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerGoodsEntity;
import com.dratalin.dratalin_purchase.event.UpdateSaleStockEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class WholeSaleStockActivity extends XBasePageListActivity<DealerGoodsEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_stock_count)
    TextView tvStockCount;
    @BindView(R.id.ll_negative_layout)
    LinearLayout llNegativeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Defaults to 0 when no "lvl" extra is given, which sends restocking to the contact screen and
     * hides the supply button.
     */
    private int dealerLvl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wholesale_stock;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Passing true here pairs with the false call in onDestroy, so event delivery spans the
        // activity's lifetime.
        EventBusHelper.register(this, true);
        tvTitle.setText("经销库存");
        tvRight.setText("历史记录");
        // Read before super.initData so the level is in place before the base setup runs and
        // before any row or click handler reads it.
        dealerLvl = getIntent().getIntExtra("lvl", 0);
        super.initData(savedInstanceState);

        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity));
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);
        // A tap on the whole row leads where the row's button does: pickup or restocking.
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // Same split as the row button: available stock of 1 or more opens pickup, while 0 or
            // less goes to restocking by level.
            DealerGoodsEntity item = mDatas.get(position);
            if (item.getAvaliable_stock() > 0) {
                Intent intent = new Intent(mActivity, WholeSaleTakeGoodsActivity.class);
                intent.putExtra("entity", item);
                startActivity(intent);
            } else {
                startActivity(new Intent(mActivity, dealerLvl == 3 ? WholeSaleManegeActivity.class : WholesaleContactActivity.class));
            }
        });

        getStockSumMoney();

    }

    private void getStockSumMoney() {

        // The API call is wrapped for HttpClient, tied to the activity lifecycle with
        // bindToLifecycle so that the matching lifecycle event ends it, and subscribed with a
        // callback that receives a Double.
        Observable<Response<BaseModle<Double>>> stockSumMoney = HttpClient.getInstance().getObservable(Api.getApiService().getStockSumMoney());
        HttpClient.getInstance().getObservable(stockSumMoney.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<Double>(mActivity) {
                    @Override
                    protected void onSuccess(Double sum) {
                        // A negative sum, for example -3.0, shows the warning layout and prints
                        // "-3.0"; zero or more hides the layout.
                        if (sum < 0) {
                            llNegativeLayout.setVisibility(View.VISIBLE);
                        } else {
                            llNegativeLayout.setVisibility(View.GONE);
                        }
                        tvStockCount.setText(String.valueOf(sum));

                    }

                    // This override leaves the views as they are on failure.
                    @Override
                    public void onFail(String error, int code) {

                    }
                });
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<DealerGoodsEntity>>>> getRequestMethod() {

        // Asks for page currentPage with a page size of 10; the event handler below resets
        // currentPage to 1 for a reload.
        return HttpClient.getInstance().getObservable(Api.getApiService().getDealerStock(currentPage, 10));
    }

    @Override
    protected void onBindData(BaseViewHolder holder, DealerGoodsEntity item) {
        ImageView ivLogo = holder.getView(R.id.iv_goods_logo);
        TextView tvTItle = holder.getView(R.id.tv_goods_name);
        TextView tvPrice = holder.getView(R.id.tv_w_price);
        TextView tvStock = holder.getView(R.id.tv_stock);
        TextView tvTake = holder.getView(R.id.tv_take);
        TextView tvSupply = holder.getView(R.id.tv_supply);
        ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), ivLogo);
        tvTItle.setText(item.getGoods_name());
        tvPrice.setText(Constant.CHINA_SYMBOL + item.getDealer_price());
        tvStock.setText(String.valueOf(item.getAvaliable_stock()));
        // Stock above zero labels the button 'pick up now' with main-colour text; otherwise it
        // reads 'contact for restock' with white text on a different background.
        if (item.getAvaliable_stock() > 0) {
            tvTake.setText("立即提货");
            tvTake.setBackgroundResource(R.drawable.bg_trans_main_8);
            tvTake.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
        } else {
            tvTake.setText("联系进货");
            tvTake.setBackgroundResource(R.drawable.bg_main_8);
            tvTake.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        }
        // Only levels 2 and 3 see the supply button; with 0, 1 or any other level it is removed
        // from the layout.
        if (dealerLvl == 3 || dealerLvl == 2) {
            tvSupply.setVisibility(View.VISIBLE);
        } else {
            tvSupply.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, so each one captures the item currently shown in this
        // row.
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //可提货 跳至提货页面
                //不可提货 跳至进货页面
                if (item.getAvaliable_stock() > 0) {
                    Intent intent = new Intent(mActivity, WholeSaleTakeGoodsActivity.class);
                    intent.putExtra("entity", item);
                    startActivity(intent);
                } else {
                    if (dealerLvl == 3) {
                        Intent intent = new Intent(mActivity, WholeSaleManegeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, WholesaleContactActivity.class);
                        startActivity(intent);
                    }
                }


            }
        });

        tvSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //供货
                Intent intent = new Intent(mActivity, GoodsSupplyActivity.class);
                // The entity goes to GoodsSupplyActivity under the same "entity" key that the
                // pickup screen receives.
                intent.putExtra("entity", item);
                startActivity(intent);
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
        return R.layout.item_stock_goods;
    }

    @Override
    public IPresent newP() {
        return null;
    }


    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_stock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(mActivity, StockChangeRecordActivity.class);
                startActivity(intent);
                break;
            // Tapping the stock label takes the same level-based restock route as a row with no
            // stock.
            case R.id.tv_stock:
                if (dealerLvl == 3) {
                    Intent intent1 = new Intent(mActivity, WholeSaleManegeActivity.class);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(mActivity, WholesaleContactActivity.class);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateSaleStockEvent event) {
        // currentPage is reset first so the reload fetches page 1, since getRequestMethod builds
        // its request from currentPage.
        currentPage = 1;
        requestList(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.register(this, false);
    }

}
