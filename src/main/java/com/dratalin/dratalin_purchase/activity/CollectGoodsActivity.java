/*
 * Shows the user's favourited goods as a two-column paged grid, with a management mode for
 * selecting items and removing them from the favourites. The list mDatas, currentPage, rvList and
 * requestList are inherited from XBasePageListActivity. This class supplies the layouts, the
 * request for one page of 10 items, and the binding of each item. The field type is state shared
 * by several parts. onBindData reads it to show or hide each checkbox, the item click listener
 * reads it to choose between toggling a selection and opening the detail page, and the tv_right
 * click flips it. Deletion sends the goods_id of every selected item in one request and then
 * reloads from page 1.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.SmoothCheckBox;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.alibaba.fastjson.JSONArray;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GoodsDetailBean;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

public class CollectGoodsActivity extends XBasePageListActivity<GoodsDetailBean, IPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.tv_del_goods)
    TextView tvDelGoods;
    @BindView(R.id.scb_all_select)
    SmoothCheckBox scbAllSelect;
    /**
     * Only the tv_right click changes this field; all other code only reads it.
     */
    private int type = 0;//0 正常状态，1是管理状态

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_goods;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_collect_goods;
    }

    @Override
    protected void onBindData(BaseViewHolder baseViewHolder, GoodsDetailBean goods) {
        ImageView imageView = baseViewHolder.getView(R.id.iv_goods_logo);
        // Views are recycled, so every view in the item is set on each bind. Otherwise a row could
        // keep values from the goods it showed before.
        ImageLoaderUtils.loadImage(mActivity, goods.getSmall(), imageView);
        baseViewHolder.setText(R.id.tv_goods_name, goods.getGoods_name());
        // The shown price is vip_price minus vip_vouchers, computed by BigDecimalUtils.subtract on
        // their double values and prefixed with the currency symbol.
        baseViewHolder.setText(R.id.tv_goods_price, Constant.CHINA_SYMBOL + BigDecimalUtils.subtract(goods.getVip_price().doubleValue(), goods.getVip_vouchers().doubleValue()));
        TextView linePrice = baseViewHolder.getView(R.id.tv_line_price);
        linePrice.setText(Constant.CHINA_SYMBOL + goods.getPrice());
        linePrice.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's flags with exactly anti-aliasing and strike-through, so
        // the original price shows crossed out. Setting them in full on each bind gives the same
        // result whatever the recycled view showed before.
        linePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvIsSelfShop = baseViewHolder.getView(R.id.tv_is_self_sale);
        // The badge is shown only when is_auth equals "1". TextUtils.equals handles null, so a
        // missing value hides the badge.
        if (TextUtils.equals(goods.getIs_auth(), "1")) {
            tvIsSelfShop.setVisibility(View.VISIBLE);
        } else {
            tvIsSelfShop.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_buy_count, goods.getBuy_count() + "人购买");
        SmoothCheckBox checkBox = baseViewHolder.getView(R.id.scb_check);
        // Removes the checkbox's click listener. The box's checked state is then set only from the
        // bean's isSeleted below, not by a tap on the box itself.
        checkBox.setOnClickListener(null);
        // Visibility follows the mode. A mode change calls notifyDataSetChanged, so every bound
        // row runs this check again.
        if (type == 0) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // The state comes from the bean, not the view, because holders are reused. Any value other
        // than 1 counts as unchecked.
        if (goods.getIsSeleted() == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("收藏的商品");
        tvRight.setText("管理");
        super.initData(savedInstanceState);
        rvList.setHasFixedSize(true);
        // Two items per row.
        rvList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvList.setAdapter(getAdapter());
        // The empty layout is placed in rvList's parent view.
        getAdapter().setEmptyView(R.layout.view_custom_empty, (ViewGroup) rvList.getParent());


        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // In management mode a tap flips isSeleted between 0 and 1 and redraws only that item.
            // It then rescans mDatas, so the select-all box is checked only when no item is 0. For
            // example, with 3 items of which 2 are selected, selecting the third checks the box.
            // In normal mode the tap opens GoodsDetailActivity with the goods_id under the key
            // "id".
            if (type != 0) {
                if (mDatas.get(position).getIsSeleted() == 0) {
                    mDatas.get(position).setIsSeleted(1);
                } else {
                    mDatas.get(position).setIsSeleted(0);
                }
                getAdapter().notifyItemChanged(position);
                boolean isSeleteAll = true;
                for (GoodsDetailBean bean : mDatas) {
                    if (bean.getIsSeleted() == 0) {
                        isSeleteAll = false;
                        break;
                    }
                }
                scbAllSelect.setChecked(isSeleteAll);
                return;
            }
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            intent.putExtra("id", mDatas.get(position).getGoods_id());
            startActivity(intent);
        });

        // Reaching the end of the grid asks for more data through requestList(false).
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);

        scbAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchecked box selects every loaded item, and a checked box clears them all.
                // The box is then set to match and all rows redraw. Items on pages not yet loaded
                // are not in mDatas, so they are not affected.
                if (!scbAllSelect.isChecked()) {
                    for (GoodsDetailBean bean : mDatas) {
                        bean.setIsSeleted(1);
                    }
                    scbAllSelect.setChecked(true);
                } else {
                    for (GoodsDetailBean bean : mDatas) {
                        bean.setIsSeleted(0);
                    }
                    scbAllSelect.setChecked(false);
                }
                getAdapter().notifyDataSetChanged();
            }
        });

    }

    @Override
    public IPresent newP() {
        // No presenter is used. The network calls below go straight through HttpClient.
        return null;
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
    protected Observable<retrofit2.Response<BaseModle<BaseListEntity<GoodsDetailBean>>>> getRequestMethod() {
        // Requests page currentPage with a page size of 10.
        return (HttpClient.getInstance().getObservable(
                Api.getApiService()
                        .getCollectGoods(currentPage, 10)));
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }


    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_del_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Switches the button text, shows or hides the bottom bar and redraws all rows so
                // that the checkboxes appear or disappear. The isSeleted flags stay on the beans
                // when the user leaves management mode.
                if (type == 0) {
                    tvRight.setText("完成");
                    rlBottomLayout.setVisibility(View.VISIBLE);
                    type = 1;
                    getAdapter().notifyDataSetChanged();
                } else {
                    tvRight.setText("管理");
                    rlBottomLayout.setVisibility(View.GONE);
                    type = 0;
                    getAdapter().notifyDataSetChanged();
                }
                break;
            case R.id.tv_del_goods:
                // With an empty list, or with no item selected, the tap does nothing and no dialog
                // is shown.
                if (mDatas.size() <= 0) {
                    return;
                }
                boolean isGoodChange = false;
                for (GoodsDetailBean bean : mDatas) {
                    if (bean.getIsSeleted() == 1) {
                        isGoodChange = true;
                        break;
                    }
                }
                if (isGoodChange) {
                    new AlertView(mActivity)

                            .setTitle("提示")

                            .setMsg("确定取消收藏")

                            .setNegativeButton("取消", null)

                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Runs only after the user confirms; choosing the negative
                                    // button just closes the alert.
                                    cancelColletGoods();
                                }
                            })

                            .show();
                }

                break;
        }
    }

    /**
     * Builds one JSON body whose goods_ids array holds the goods_id of each selected item; for
     * example, two selected items give an array of their two ids. bindToLifecycle ties the
     * subscription to the activity's lifecycle, so the callback is not delivered after the
     * activity ends.
     */
    private void cancelColletGoods() {
        dialog.show();
        JSONArray jsonArray = new JSONArray();
        for (GoodsDetailBean bean : mDatas) {
            if (bean.getIsSeleted() == 1) {
                jsonArray.add(bean.getGoods_id());
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goods_ids", jsonArray);
        HttpClient.getInstance().getObservable(
                Api.getApiService().cancelColletGoods(jsonObject)).
                compose(bindToLifecycle()).
                subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void t) {
                        // Starts again from page 1, so that the reloaded list no longer shows the
                        // removed items.
                        currentPage = 1;
                        requestList(false);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        // The progress dialog shown at the start is dismissed here on failure,
                        // before the base callback handles the error.
                        dialog.dismiss();
                        super.onFail(message, code);
                    }
                });
    }
}
