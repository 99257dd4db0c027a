/*
 * Drives the shopping-cart screen: a list of cart entries grouped per store, a bottom bar with
 * select-all and price, and a grid of recommended goods. initData wires adapters and listeners,
 * then loads the cart and the recommendations. Every cart change (check toggle, count change,
 * delete, select-all, pull-to-refresh or an UpdateCartEvent) ends in getCartData. getCartData
 * replaces items, recomputes select-all and footer visibility, and fetches totals through
 * getTotalPrice. loadingView is shown before most requests and dismissed in whichever callback
 * finishes the chain. editStatus switches the bottom area between the order bar and the delete bar
 * without any server call.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.androidutils.widget.SmoothCheckBox;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.CollectGoodsActivity;
import com.dratalin.dratalin_purchase.activity.ConfirmOrderActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.activity.VIPActivity;
import com.dratalin.dratalin_purchase.adapter.CartAdapter;
import com.dratalin.dratalin_purchase.adapter.RecommendAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.CartListEntity;
import com.dratalin.dratalin_purchase.entity.CartPriceEntity;
import com.dratalin.dratalin_purchase.entity.CartRecommenedGoodsEntity;
import com.dratalin.dratalin_purchase.entity.ProductListBean;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.CartPresenter;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CustomErrorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends XBaseFragment<CartPresenter> {

    @BindView(R.id.iv_left)
    ImageView ivLeft;//左边按钮
    @BindView(R.id.tv_title)
    TextView tvTitle;//购物车三个字
    @BindView(R.id.tv_right)
    TextView tvRight;//右边的编辑
    @BindView(R.id.recycer_view)
    RecyclerView recyclerView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;//底部布局
    @BindView(R.id.checkbox_total)
    SmoothCheckBox checkBoxTotal;//全选
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;//最底部的价格
    @BindView(R.id.recycler_view_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//代金券抵扣
    @BindView(R.id.tv_make_money_more)
    TextView tvMakeMoneyMore;//省更多或者VIP特权已为您省
    @BindView(R.id.tv_update_vip)
    TextView tvUpdateVip;//去升级会员
    @BindView(R.id.error_view)
    CustomErrorView errorView;
    @BindView(R.id.ll_order_layout)
    LinearLayout llOrderLayout;
    @BindView(R.id.ll_del_pro)
    LinearLayout llDelPro;

    /**
     * Handed to CartAdapter at construction; getCartData clears it before cartAdapter.addData and
     * reads its size afterwards, and the delete dialog walks it to collect checked products.
     */
    private List<CartListEntity> items;
    private CartAdapter cartAdapter;
    private int editStatus = 0;//0 为编辑状态   1为保存状态
    private RecommendAdapter recommendAdapter;
    private List<CartRecommenedGoodsEntity> recommenedGoodsList;

    private boolean isRequestSuc;
    private LoadingView loadingView;
    /**
     * Value of the activity_flag argument; null or empty hides the back button, any other text
     * shows it.
     */
    private String flag;

    @Override
    public CartPresenter newP() {
        return new CartPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers for EventBus events such as UpdateCartEvent; onDestroy makes the matching
        // unregister call.
        EventBusHelper.register(this,true);
        getParms();
        tvTitle.setText("购物车");
        tvRight.setText("编辑");
        // Created before requestCart, which shows it immediately.
        loadingView = new LoadingView(mActivity);
        //购物车列表
        items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        cartAdapter = new CartAdapter(items);
        recyclerView.setAdapter(cartAdapter);
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.divide_c6c6c6, 10));

        //空页面数据填充
        View view = layoutInflater.inflate(R.layout.view_custom_empty, null, false);
        ((TextView) (view.findViewById(R.id.empty_message_info))).setText("购物车没有商品，空空如也哦");
        // The empty view offers two exits: the left button posts BackHomeEvent(0), the right one
        // opens CollectGoodsActivity.
        view.findViewById(R.id.ll_bottom_layout).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tv_left_button).setOnClickListener(v -> {
            EventBusHelper.post(new BackHomeEvent(0));
        });
        view.findViewById(R.id.tv_right_button).setOnClickListener(v -> {
            startActivity(new Intent(mActivity, CollectGoodsActivity.class));
        });
        cartAdapter.setEmptyView(view);

        //recommend
        recyclerViewHot.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recommenedGoodsList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(recommenedGoodsList);
        recyclerViewHot.setAdapter(recommendAdapter);

        //获取数据
        requestCart();
        getRecommendGoods();


        // Adapter actions become server calls; each success path reloads the cart through
        // getCartData, which also refreshes totals.
        cartAdapter.setOnBtnClickListener(new CartAdapter.OnBtnClickListener() {
            @Override
            public void changeCount(String goodId, int count) {
                CartFragment.this.changeCount(goodId, count);
            }

            @Override
            public void subItemNotCheck(String goodId, boolean isCheck) {
                CartFragment.this.subItemNotCheck(goodId, isCheck);
            }

            @Override
            public void DelGoods(String goodsId) {
                delPro(goodsId);
            }
        });

        refreshLayout.setColorSchemeResources(R.color.main_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh skips the loading dialog; the spinner is stopped in both
                // getCartData callbacks.
                getCartData();
            }
        });
        // Refresh is enabled only while the scroll view is at its top, so pulling down in scrolled
        // content scrolls instead of reloading.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() ->
                refreshLayout.setEnabled(scrollView.getScrollY() == 0));

        //为您推荐
        recommendAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view2, int position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", recommenedGoodsList.get(position).getGoods_id());
            startActivity(intent);
        });
    }

    private void requestCart(){
        loadingView.show();
        getCartData();
    }

    private void getParms() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            flag = bundle.getString("activity_flag");
        }
        if (TextUtils.isEmpty(flag)) {
            ivLeft.setVisibility(View.GONE);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
        }
    }

    private void getCartData() {
        // Clears the loading dialog, spinner and error view before checking data, so a null result
        // still resets them but leaves the previous list in place.
        getP().getCartList(new RxBaseCallBack<List<CartListEntity>>(mActivity) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuc(List<CartListEntity> data) {
                loadingView.dismiss();
                refreshLayout.setRefreshing(false);
                errorView.setVisibility(View.GONE);
                if (data == null) return;
                items.clear();
                cartAdapter.addData(data);
                // Totals come from a separate request rather than from the returned list.
                getTotalPrice();
                boolean isCheckAll = true;
                // Select-all is checked only when no store entry has checked == 0; the first
                // unchecked one stops the scan.
                for (CartListEntity cartEntity : data) {
                    if (cartEntity.getChecked() == 0) {
                        isCheckAll = false;
                        break;
                    }
                }
                checkBoxTotal.setChecked(isCheckAll);
                if (items.size() > 0) {
                    bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String reason, int status) {
                loadingView.dismiss();
                refreshLayout.setRefreshing(false);
                ToastUtils.show(reason);
                if (items.size() <= 0) {
                    errorView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取为您推荐列表
     */
    private void getRecommendGoods() {
        getP().getRecommendGoods(new RxMyCallBack<List<CartRecommenedGoodsEntity>>(mActivity) {
            @Override
            protected void onSuccess(List<CartRecommenedGoodsEntity> t) {
                // Called only from initData; the list is cleared before adding, and the header
                // layout is inflated and added after the data.
                recommenedGoodsList.clear();
                recommendAdapter.addData(t);

                View headView = layoutInflater.inflate(R.layout.head_cart_recommend_goods, null, false);
                recommendAdapter.addHeaderView(headView);
            }
        });
    }

    /**
     * 子条目是否被选中
     */
    private void subItemNotCheck(String goodsId, boolean isonChecked) {
        loadingView.show();
        // Sends 1 for checked and 0 for unchecked. On success getCartData dismisses the loading
        // dialog; on failure this callback does. bindToLifecycle ties the subscription to the
        // fragment lifecycle.
        HttpClient.getInstance().getObservable(Api.getApiService().subItemNotCheck(goodsId, isonChecked ? 1 : 0))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        getCartData();
                    }

                    @Override
                    public void onFail(String reason, int status) {
                        loadingView.dismiss();
                        ToastUtils.show(reason);
                    }
                });
    }

    /**
     * 修改购物车内商品数量
     */
    private void changeCount(String goodId, int changeCount) {
        loadingView.show();
        // Passes the count from the adapter unchanged; the same success and failure handling as
        // subItemNotCheck applies.
        HttpClient.getInstance().getObservable(Api.getApiService().changeCount(goodId, changeCount)
        ).compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void data) {
                        getCartData();
                    }

                    @Override
                    public void onFail(String reason, int status) {
                        loadingView.dismiss();
                        ToastUtils.show(reason);
                    }
                });
    }

    /**
     * 获取最后的价格
     */
    private void getTotalPrice() {
        getP().getTotalPrice(new RxMyCallBack<CartPriceEntity>(mActivity) {
            @Override
            protected void onSuccess(CartPriceEntity t) {
                if (t == null) return;

                // Shown price is total_price minus voucher_economical; with 100 and 20 it displays
                // CHINA_SYMBOL followed by 80.
                tvTotalPrice.setText(Constant.CHINA_SYMBOL +
                       BigDecimalUtils.subtract(t.getTotal_price(),t.getVoucher_economical()));

                tvCoupon.setText(String.format(getString(R.string.cart_coupon),
                        String.valueOf(t.getVoucher_economical())));

                // Member type 2 shows the VIP savings from vip_economical and hides the upgrade
                // link; every other type shows "省更多" with the link.
                if (XApplication.getxAppication().getUserInfo().getMember().getMember_type() == 2) {
                    tvMakeMoneyMore.setText("VIP特权已为您省" + t.getVip_economical());
                    tvUpdateVip.setVisibility(View.GONE);
                } else {
                    tvMakeMoneyMore.setText("省更多");
                    tvUpdateVip.setVisibility(View.VISIBLE);
                }

                isRequestSuc = true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UpdateCartEvent event) {
        // Any UpdateCartEvent reloads the cart on the main thread, without the loading dialog.
        getCartData();
    }

    @OnClick({R.id.tv_del_pro, R.id.tv_right, R.id.tv_update_vip, R.id.iv_left, R.id.tv_submit_order, R.id.checkbox_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                mActivity.finish();
                break;

            case R.id.tv_right:
                // State 0 shows the delete bar and labels the button "保存"; state 1 restores the
                // order bar and "编辑". Only local views change.
                if (editStatus == 0) {
                    llDelPro.setVisibility(View.VISIBLE);
                    llOrderLayout.setVisibility(View.GONE);
                    tvRight.setText("保存");
                    editStatus = 1;
                } else {
                    llDelPro.setVisibility(View.GONE);
                    llOrderLayout.setVisibility(View.VISIBLE);
                    tvRight.setText("编辑");
                    editStatus = 0;
                }
                break;

            case R.id.tv_update_vip: //去升级vip
                startActivity(new Intent(mActivity, VIPActivity.class));
                break;

            case R.id.tv_del_pro://删除商品
                new AlertView(mActivity).setTitle("提示")
                        .setMsg("确定要移除该商品吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v -> {
                            // Joins the product_id of every product with is_check == 1 across all
                            // stores; for ids 5 and 9 it builds "5,9," and trims it to "5,9". If
                            // nothing is checked, no request is sent.
                            StringBuffer seleId = new StringBuffer();
                            for (CartListEntity entity : items) {
                                for (ProductListBean productListBean : entity.getProductList()) {
                                    if (productListBean.getIs_check() == 1) {
                                        seleId.append(productListBean.getProduct_id());
                                        seleId.append(",");
                                    }
                                }
                            }
                            if (seleId.length() > 0) {
                                delPro(seleId.substring(0, seleId.length() - 1));
                            }
                        })
                        .show();
                break;

            case R.id.tv_submit_order:
                checkOrderList();
                break;
            case R.id.checkbox_total:
                // An empty cart ignores the tap. Otherwise it requests the opposite of the box's
                // state as read here, and totalIsCheck sets the box only after the server accepts.
                if (items.size() <= 0) {
                    return;
                }
                totalIsCheck(!checkBoxTotal.isChecked());
                break;
        }
    }

    /**
     * 检查订单，成功后进入确认订单页面
     */
    private void checkOrderList() {
        loadingView.show();
        // The server validates the current selection first; only success opens
        // ConfirmOrderActivity with fromType 0, and failure shows the reason.
        getP().checkOrderList(new RxMyCallBack(mActivity) {
            @Override
            protected void onSuccess(Object o) {
                loadingView.dismiss();
                Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
                intent.putExtra("fromType", 0);
                startActivity(intent);
            }

            @Override
            public void onFail(String reason, int status) {
                loadingView.dismiss();
                ToastUtils.show(reason);
            }
        });
    }

    /**
     * 移除商品
     */
    public void delPro(String proId) {
        // Takes a single id from the adapter or a comma-joined list from the delete dialog. No
        // loading dialog is shown, and failure falls to RxMyCallBack's own onFail.
        getP().delPro(proId, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void aVoid) {
                getCartData();
                ToastUtils.show("删除成功");
            }
        });
    }

    /**
     * 总选择
     */
    private void totalIsCheck(boolean isChecked) {
        loadingView.show();
        getP().totalIsCheck(isChecked ? 1 : 0, new RxMyCallBack(mActivity) {
            @Override
            protected void onSuccess(Object o) {
                // Set before the reload, though getCartData then recomputes the box from the
                // returned data anyway.
                checkBoxTotal.setChecked(isChecked);
                getCartData();
            }

            @Override
            public void onFail(String reason, int status) {
                loadingView.dismiss();
                ToastUtils.show(reason);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the register call in initData.
        EventBusHelper.register(this,false);
        super.onDestroy();
    }
}
