/*
 * Shows a paged product list that can be sorted, filtered by price, narrowed by category or search
 * keyword, and switched between a single-column list and a two-column grid. The filters live in
 * fields (id, keyword, price, sortMode, currentPage); requestData packs them into JSON for
 * GoodsPresenter and appends each page to mDatas, the list the adapter shares. The sort header,
 * the filter dialog and a returning search each reset currentPage to 1 before requesting again. A
 * sequence number drops any response that is not from the latest request. Logged-in users can add
 * an item to the cart, which plays an animation toward the cart icon and bumps a counter.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GoodsListAdapter;
import com.dratalin.dratalin_purchase.adapter.SortAdapter;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GoodsListEntity;
import com.dratalin.dratalin_purchase.entity.SortSelectEntity;
import com.dratalin.dratalin_purchase.event.UpdateCartEvent;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.GoodsPresenter;
import com.dratalin.dratalin_purchase.utils.AddCartUtils;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.CustomErrorView;
import com.dratalin.dratalin_purchase.widget.ScreenDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 商品列表
 */

public class GoodsListActivity extends XBaseActivity<GoodsPresenter> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.error_view)
    CustomErrorView errorView;
    @BindView(R.id.head_sort)
    RecyclerView rvheadSort;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both managers are built once so switching layouts reuses them instead of creating new ones.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private GoodsListAdapter goodsListAdapter;
    /**
     * The next page to fetch; it advances only after a full page of 10 arrives.
     */
    private int currentPage = 1;
    /**
     * Each request captures the incremented value, and callbacks whose value differs are ignored.
     * Example: page 1 is requested as 3, the user changes sort and request 4 starts, so the late
     * reply to 3 is discarded.
     */
    private int requestSeq = 0;
    /**
     * This is the same list handed to GoodsListAdapter, so clearing or retyping it changes what
     * the adapter shows.
     */
    private List<GoodsListEntity> mDatas;
    private LoadingView dialog;
    private int layoutMode = 1;//0:grid 1:list 默认
    private List<SortSelectEntity> sorts;
    private SortAdapter sortAdapter;
    private ScreenDialog screenDialog;
    /**
     * Recorded whenever the scroll state changes and restored after a layout switch.
     */
    private int firstVisibleItemPosition;
    /**
     * Holds def_desc, buynum_desc/asc or price_desc/asc, as chosen in setSortMode.
     */
    private String sortMode = "def_desc";//默认
    /**
     * Category id and search keyword; intent extras can set them to null, which requestData sends
     * as "".
     */
    private String id = "";
    private String keyword = "";
    private String name;
    /**
     * Price value returned by the filter dialog; null until the dialog confirms.
     */
    private String price;

    private PathMeasure mPathMeasure;

    /**
     * Counts only the items added on this screen, starting at 0.
     */
    private int cartCount = 0;


    /**
     * Request code for the search screen, checked in onActivityResult.
     */
    public static final int REQUEST_CODE = 101;

    @Override
    public void initData(Bundle savedInstanceState) {
        ivRight.setImageResource(R.drawable.icon_grid);
        screenDialog = new ScreenDialog(mActivity);
        Intent intent = getIntent();
        if (intent != null) {
            keyword = intent.getStringExtra("keyword");
            name = intent.getStringExtra("name");
            id = intent.getStringExtra("id");
        }
        // The title falls back to a generic label when no name was passed.
        if (TextUtils.isEmpty(name)) {
            tvTitle.setText("商品列表");
        } else {
            tvTitle.setText(name);
        }

        //初始化排序item数据
        rvheadSort.setLayoutManager(new GridLayoutManager(mActivity, 4));
        sorts = new ArrayList<>();
        setSortData();
        sortAdapter = new SortAdapter(sorts);
        rvheadSort.setAdapter(sortAdapter);

        mDatas = new ArrayList<>();
        dialog = new LoadingView(mActivity);
        dialog.setCanceledOnTouchOutside(false);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // The screen starts in list mode, matching layoutMode 1; the button shows the grid icon,
        // the mode it would switch to.
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(mActivity));
        goodsListAdapter = new GoodsListAdapter(mDatas);
        recyclerView.setAdapter(goodsListAdapter);
        recyclerView.setHasFixedSize(true);

        goodsListAdapter.setEmptyView(R.layout.view_custom_empty, (ViewGroup) recyclerView.getParent());

        // The first load shows the blocking dialog; the listeners are attached right after.
        requestData(true);
        initListen();
    }

    private void initListen() {
        // The error view appears only on a first-page failure, so a retry refetches the current
        // page, which is still 1.
        errorView.setBtnClickListener(() -> {
            errorView.setVisibility(View.GONE);
            requestData(true);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The remembered position is taken from whichever manager is attached at that
                // moment.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    firstVisibleItemPosition = firstVisible;
                } else if (layoutManager instanceof GridLayoutManager) {
                    int firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    firstVisibleItemPosition = firstVisible;
                }
            }
        });

        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            //筛选按钮
            if (position == 3) {
                // The filter entry at index 3 only opens the dialog, seeded with the current
                // title, and leaves the sort state and the data alone.
                screenDialog.setData(tvTitle.getText().toString());
                screenDialog.show();
                return;
            }
            // Picking an unselected entry makes it descending and resets all others, the filter
            // entry included, to NO_CHECK.
            if (sorts.get(position).getStatus() == SortAdapter.NO_CHECK) {
                for (int i = 0; i < sorts.size(); i++) {
                    if (i == position) {
                        sorts.get(i).setStatus(SortAdapter.DESC);
                        setSortMode(position, 1);
                    } else {
                        sorts.get(i).setStatus(SortAdapter.NO_CHECK);
                    }
                }
            } else if (sorts.get(position).getStatus() == SortAdapter.DESC) {
                // Tapping the selected entry again toggles it: DESC to ASC, then ASC back to DESC.
                // Example: tapping price twice gives price_desc, then price_asc.
                sorts.get(position).setStatus(SortAdapter.ASC);
                setSortMode(position, 0);
            } else {
                sorts.get(position).setStatus(SortAdapter.DESC);
                setSortMode(position, 1);
            }

            // Any sort change restarts from page 1, and requestData clears the old rows when that
            // page arrives.
            sortAdapter.setSelectedIndex(position);
            sortAdapter.notifyDataSetChanged();
            currentPage = 1;
            requestData(true);
        });
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转商品详情
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                // The position indexes mDatas directly, since the adapter shows that same list.
                intent.putExtra("id", mDatas.get(position).getGoods_id());
                startActivity(intent);
            }
        });
        // Scroll-to-end loads the next page without the blocking dialog.
        goodsListAdapter.setOnLoadMoreListener(() -> {
            requestData(false);
        }, recyclerView);
        goodsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_cart:
                    // The row's logo image is used as the picture that flies to the cart.
                    ImageView contentView = (ImageView) adapter.getViewByPosition(position, R.id.iv_logo);
                    //登录没?
                    String refreshToken = SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "");
                    if (TextUtils.isEmpty(refreshToken)) {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    } else {
                        addCart(mDatas.get(position).getGoods_id(), contentView);
                    }
                    break;
            }
        });

        //筛选按钮点击回调
        screenDialog.setSureBtnListener(price -> {
            this.price = price;
            currentPage = 1;
            requestData(true);
        });
    }


    /**
     * Adds one unit of the goods id. The counter and the cart update event wait for AddCartUtils
     * to report the change through its callback.
     */
    private void addCart(String goodID, ImageView contentView) {
        JSONObject object = new JSONObject();
        object.put("goodsId", goodID);
        object.put("num", "1");
        dialog.show();
        getP().addCart(object, new RxMyCallBack<Void>(mActivity) {
            @Override
            protected void onSuccess(Void aVoid) {
                dialog.dismiss();
                ToastUtils.show("添加成功");
                AddCartUtils.addCart(mActivity, contentView, rootLayout, ivCart, new AddCartUtils.OnChangeListener() {
                    @Override
                    public void onChange() {
                        cartCount++;
                        tvCount.setText(String.valueOf(cartCount));
                        // Other screens listening on the event bus are told the cart changed.
                        EventBusHelper.post(new UpdateCartEvent("更新购物车", 200));
                    }
                });
            }

            @Override
            public void onFail(String msg, int code) {
                dialog.dismiss();
                // The dialog closes on failure too, so it never stays stuck open.
                ToastUtils.show(msg);
            }
        });
    }


    /**
     * flag 1 means descending and any other value means ascending. Index 0 always gives def_desc,
     * and any other index, such as the filter entry 3, leaves sortMode unchanged.
     */
    private void setSortMode(int index, int flag) {
        switch (index) {
            case 0://默认
                sortMode = "def_desc";
                break;
            case 1://销量
                if (flag == 1) {
                    sortMode = "buynum_desc";
                } else {
                    sortMode = "buynum_asc";
                }
                break;
            case 2://价格
                if (flag == 1) {
                    sortMode = "price_desc";
                } else {
                    sortMode = "price_asc";
                }

                break;
        }
    }


    //获取商品列表
    private void requestData(boolean isShowDialog) {
        // Paging requests pass false so the list does not get blocked while scrolling.
        if (isShowDialog) {
            dialog.show();
        }
        JSONObject object = new JSONObject();
        // Null filters go out as empty strings; brand is always empty.
        object.put("category", id == null ? "" : id);
        object.put("brand", "");
        object.put("price", price == null ? "" : price);
        object.put("keyword", keyword == null ? "" : keyword);
        object.put("sort", sortMode);//排序
        object.put("page", currentPage);
        // This page size must match the size check in onSuccess, or paging would stop early or
        // never end.
        object.put("pageSize", 10);
        final int seq = ++requestSeq;
        getP().getGoodsListData(object, new RxMyCallBack<BaseListEntity<GoodsListEntity>>(mActivity) {
            @Override
            protected void onSuccess(BaseListEntity<GoodsListEntity> data) {
                if (seq != requestSeq) {
                    return;
                }
                List<GoodsListEntity> result = data.getResult();
                if (result != null) {
                    for (GoodsListEntity item : result) {
                        // New items get the item type of the current layout (1 for grid, 0 for
                        // list) before the adapter sees them.
                        if (layoutMode == 0) {
                            item.setItemType(1);
                        } else {
                            item.setItemType(0);
                        }
                    }
                }

                // dismiss runs even when the dialog was never shown, as on load-more requests.
                dialog.dismiss();
                errorView.setVisibility(View.GONE);
                if (result == null) {
                    // A null result stops after hiding the error view and leaves the load-more
                    // state untouched.
                    return;
                }
                // Page 1 replaces the list, and later pages append. Example: 10 items on page 1
                // bring currentPage to 2; 7 items end paging with the page left at 1.
                if (currentPage == 1) {
                    mDatas.clear();
                }
                goodsListAdapter.addData(result);
                if (result.size() < 10) {
                    goodsListAdapter.loadMoreEnd();
                } else {
                    goodsListAdapter.loadMoreComplete();
                    currentPage++;
                }
            }

            @Override
            public void onFail(String msg, int code) {
                if (seq != requestSeq) {
                    return;
                }
                dialog.dismiss();
                // A first-page failure shows the full error view. A later one marks load-more
                // failed, and since currentPage did not advance, the retry asks for the same page.
                if (currentPage == 1) {
                    errorView.setVisibility(View.VISIBLE);
                } else {
                    goodsListAdapter.loadMoreFail();
                    ToastUtils.show(msg);
                }
            }
        });
    }

    @OnClick({R.id.iv_cart, R.id.iv_right, R.id.iv_left, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(mActivity, SearchActivity.class);
                // The "goodslist" flag goes to SearchActivity; its result comes back through
                // onActivityResult with REQUEST_CODE.
                intent.putExtra("flag", "goodslist");
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.iv_right:
                // Switching layouts retags every loaded item, swaps the layout manager and
                // attaches the adapter again. It then registers the empty view and the load-more
                // listener again and redraws.
                if (layoutMode == 0) {
                    for (GoodsListEntity item : mDatas) {
                        item.setItemType(0);
                    }
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(goodsListAdapter);
                    goodsListAdapter.setEmptyView(R.layout.view_custom_empty, (ViewGroup) recyclerView.getParent());
                    goodsListAdapter.setOnLoadMoreListener(() -> {
                        requestData(false);
                    }, recyclerView);
                    goodsListAdapter.notifyDataSetChanged();
                    ivRight.setImageResource(R.drawable.icon_grid);
                    layoutMode = 1;
                } else {
                    for (GoodsListEntity item : mDatas) {
                        item.setItemType(1);
                    }
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(goodsListAdapter);
                    goodsListAdapter.setEmptyView(R.layout.view_custom_empty, (ViewGroup) recyclerView.getParent());
                    goodsListAdapter.setOnLoadMoreListener(() -> {
                        requestData(false);
                    }, recyclerView);
                    goodsListAdapter.notifyDataSetChanged();
                    ivRight.setImageResource(R.drawable.icon_list);
                    layoutMode = 0;

                }
                // Scrolling back to the last recorded position keeps roughly the same items in
                // view after the switch.
                recyclerView.scrollToPosition(firstVisibleItemPosition);
                break;
            case R.id.iv_cart:
                startActivity(new Intent(mActivity, CartActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public GoodsPresenter newP() {
        return new GoodsPresenter();
    }

    private void setSortData() {
        sorts.clear();
        // Default starts as DESC to match the initial def_desc sortMode; the other three start
        // unchecked.
        SortSelectEntity s1 = new SortSelectEntity("默认", SortAdapter.DESC);
        SortSelectEntity s2 = new SortSelectEntity("销量", SortAdapter.NO_CHECK);
        SortSelectEntity s3 = new SortSelectEntity("价格", SortAdapter.NO_CHECK);
        SortSelectEntity s4 = new SortSelectEntity("筛选", SortAdapter.NO_CHECK);

        sorts.add(s1);
        sorts.add(s2);
        sorts.add(s3);
        sorts.add(s4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent returns before the request code is checked.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A search result replaces the keyword and resets the category, the sort mode and the
            // header to default, then reloads page 1. The filter price is kept.
            keyword = data.getStringExtra("keyword");
            //搜索返回，重置条件
            id = "";
            sortMode = "def_desc";
            setSortData();
            sortAdapter.notifyDataSetChanged();
            sortAdapter.setSelectedIndex(0);
            currentPage = 1;
            requestData(true);
        }

    }
}
