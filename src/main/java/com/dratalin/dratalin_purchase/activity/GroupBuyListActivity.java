/*
 * Lists group-buy goods for one pickup station in pages of 10, with an image banner above the list
 * and cart controls on each row. The station comes from the "entity" extra or, when that is
 * absent, from the default-station request, which then restarts the list at page 1. Each
 * successful page load refetches the banner and asks for the cart counts of every loaded goods id,
 * writing them into giveNum on mDatas. The row buttons call addCart, updateNum or delCart, whose
 * success handlers change giveNum at the tapped position and rebind only that row.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.drabeto.rxmvp.net.RxBaseCallBack;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GroupBuyMemberAdapter;
import com.dratalin.dratalin_purchase.base.XBaseListActivity;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GroupBannerEntity;
import com.dratalin.dratalin_purchase.entity.GroupBuyListEntity;
import com.dratalin.dratalin_purchase.entity.GroupBuyRecordModle;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BannerImageLoader;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.GroupBuyRecordDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupBuyListActivity extends XBaseListActivity<GroupBuyListEntity, IPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stv_station_info)
    SuperTextView stvStationInfo;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds the entries of the latest banner response; only their image URLs are handed to the
     * Banner.
     */
    private List<GroupBannerEntity> advBannerList;
    /**
     * Station passed in under the "entity" extra; when it is null, requestData fetches the default
     * station instead.
     */
    private GroupInfoEntity entity;
    /**
     * Created once in initData and reused for every buyer-record request, so record lists share a
     * single dialog.
     */
    private GroupBuyRecordDialog buyRecordDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_buy_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("专团采购");
        advBannerList = new ArrayList<>();
        entity = (GroupInfoEntity) getIntent().getSerializableExtra("entity");
        // entity and advBannerList are set before super.initData, so they are ready for whatever
        // it starts; requestData branches on entity.
        super.initData(savedInstanceState);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10f));
        // The goods id is read from mDatas at the tapped index and sent to GoodsDetailActivity
        // under the "id" extra.
        getAdapter().setOnItemClickListener((baseQuickAdapter, view, i) -> toGoodsDetail(mDatas.get(i).getGoods_id()));
        // Further pages ask for currentPage, which the last full page advanced.
        getAdapter().setOnLoadMoreListener(this::getGroupGoodsList, rvList);
        buyRecordDialog=new GroupBuyRecordDialog(mActivity);
    }

    private void toGoodsDetail(String goods_id) {
        Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
        intent.putExtra("id", goods_id);
        startActivity(intent);
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Fetches the default pickup station. On success it shows the station and reloads the goods
     * list from page 1. This path runs on first load without an "entity" extra and again after a
     * station is picked.
     */
    private void getPickupstation() {
        HttpClient.getInstance().getObservable(Api.getApiService().getDefaultPickupstation())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<GroupInfoEntity>(mActivity) {
                               @Override
                               protected void onSuccess(GroupInfoEntity bean) {
                                   setStationView(bean);
                                   // Resets paging so the next list request asks for page 1 of
                                   // this station's goods.
                                   currentPage = 1;
                                   getGroupGoodsList();
                               }

                               @Override
                               public void onFail(String msg, int code) {
                                   super.onFail(msg, code);
                               }
                           }
                );
    }

    private void setStationView(GroupInfoEntity bean) {
        ImageLoaderUtils.loadImage(mActivity, bean.getStation_img(), stvStationInfo.getLeftIconIV());
        stvStationInfo.setLeftTopString(bean.getStation_name());
        // Code and contact name share one line, separated by four spaces.
        stvStationInfo.setLeftString(bean.getStation_code() + "    " + bean.getLinkman_name());
        // Address parts are joined with no separator, and the town is left out when it is null or
        // empty. For example, province P, city C, region R, no town and address A give "PCRA".
        stvStationInfo.setLeftBottomString(bean.getProvince() + bean.getCity() + bean.getRegion() + (TextUtils.isEmpty(bean.getTown()) ? "" : bean.getTown()) + bean.getStation_addr());
    }

    /**
     * 获取专团banner
     */
    private void getGroupBuyListBanner() {
        JSONObject obj = new JSONObject();
        obj.put("advCode", "WAP_SPECIAL_BANNER");
        // Asks for the banner by its ad code, with a size of 99.
        obj.put("size", 99);
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupBuyListBanner(obj))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<GroupBannerEntity>>(mActivity) {
                               @Override
                               protected void onSuccess(List<GroupBannerEntity> data) {
                                   // Replaces, rather than appends to, the previous banner
                                   // entries, so repeated loads do not pile up duplicates.
                                   advBannerList.clear();
                                   advBannerList.addAll(data);
                                   List<String> imageList = new ArrayList<>();
                                   // Image URLs keep the response order, so banner slide i matches
                                   // advBannerList entry i.
                                   for (int i = 0; i < data.size(); i++) {
                                       imageList.add(data.get(i).getAtturl());
                                   }
                                   startBanner(imageList);
                               }

                               @Override
                               public void onFail(String msg, int code) {
                                   super.onFail(msg, code);
                               }
                           }
                );

    }

    /**
     * Asks for cart counts for a comma-joined id string such as "g1,g2,". The response maps goods
     * ids to counts.
     */
    private void getGiveCount(String goodsIds) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupGiveCount(goodsIds))
                .compose(bindToLifecycle())
                .subscribe(new RxBaseCallBack<JSONObject>(mActivity) {
                    @Override
                    public void onSuc(JSONObject data) {
                        // Every loaded item is checked against every returned key, and a match
                        // sets giveNum. Items whose id is not returned keep their current giveNum.
                        for (GroupBuyListEntity datum : mDatas) {
                            for (String s : data.keySet()) {
                                if (TextUtils.equals(datum.getGoods_id(),s)) {
                                    datum.setGiveNum(data.getInteger(s));
                                }
                            }
                        }
                        // Rebinds all rows, since any of them may have a new count.
                        getAdapter().notifyDataSetChanged();
                    }

                    // A failure is ignored, so rows keep the counts they already had.
                    @Override
                    public void onFail(String msg, int code) {

                    }

                });
    }

    /**
     * Called on each banner response and reconfigures the banner from scratch: centred circle
     * indicator, auto-play, slides every 3000 ms.
     */
    private void startBanner(List<String> imageList) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imageList);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.start();
    }

    @Override
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected void requestData() {
        // Without a passed station, loading waits for the default station, whose success handler
        // starts the list. With one, page 1 is requested right away and the station card is filled
        // from the extra.
        if (entity == null) {
            getPickupstation();
        } else {
            currentPage = 1;
            getGroupGoodsList();
            setStationView(entity);
        }
    }

    private void getGroupGoodsList() {
        // Requests the current page with 10 items per page. The call is bound to the activity
        // lifecycle before it is subscribed.
        Observable entityObservable = HttpClient.getInstance().getObservable(Api.getApiService().getGroupBuyList(currentPage, 10));
        HttpClient.getInstance()
                .getObservable(entityObservable.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<BaseListEntity<GroupBuyListEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(BaseListEntity<GroupBuyListEntity> data) {
                        onSuccessProcessData(data.getResult());
                        // Each successful page, including later ones, also refetches the banner.
                        getGroupBuyListBanner();
                        // Builds the ids of all of mDatas, not just the new page, each followed by
                        // a comma. Two loaded items g1 and g2 give "g1,g2,".
                        StringBuffer sb=new StringBuffer();
                        for (GroupBuyListEntity entity : mDatas) {
                            sb.append(entity.getGoods_id());
                            sb.append(",");
                        }
                        getGiveCount(sb.toString());
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        onFailProcessData(msg);
                    }
                });

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_buy_list;
    }

    @Override
    protected int getRecyclerViewID() {
        return R.id.recycler_view;
    }

    /**
     * Fills one row. The row shows either a sold-out label, an add-to-cart label when giveNum is
     * 0, or minus/count/plus controls when giveNum is not 0.
     */
    @Override
    protected void onBindData(BaseViewHolder helper, GroupBuyListEntity item) {
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvGroupPriceSign = helper.getView(R.id.tv_group_price_sign);
        TextView tvGroupPrice = helper.getView(R.id.tv_group_price);
        TextView tvMktPrice = helper.getView(R.id.tv_mkt_price);
        TextView tvSaleCount = helper.getView(R.id.tv_sale_count);
        TextView tvSaleTime = helper.getView(R.id.tv_sale_time);
        TextView tvSaleStatus = helper.getView(R.id.tv_sale_status);
        TextView tvTakeTime = helper.getView(R.id.tv_take_time);
        RecyclerView recyclerViewMembers = helper.getView(R.id.recycler_view_members);
        LinearLayout llSaleMemberLayout = helper.getView(R.id.ll_sale_member_layout);
        LinearLayout llAddOrMinus = helper.getView(R.id.ll_add_or_minus);
        TextView tvMinus = helper.getView(R.id.tv_minus);
        TextView tvPlus = helper.getView(R.id.tv_plus);
        TextView tvGiveCount = helper.getView(R.id.tv_give_count);
        ImageLoaderUtils.loadImage(mActivity, item.getImg_url(), ivGoodsLogo);
        tvGoodsName.setText(item.getGoods_name());
        // The shown group price is vip_price minus vip_vouchers, computed by
        // BigDecimalUtils.subtract on their double values.
        tvGroupPrice.setText(String.valueOf(BigDecimalUtils.subtract(item.getVip_price().doubleValue(), item.getVip_vouchers().doubleValue())));
        tvMktPrice.setText(Constant.CHINA_SYMBOL + item.getPrice());
        tvMktPrice.getPaint().setAntiAlias(true);
        // Resets the paint flags to anti-alias plus strike-through, so the market price is shown
        // struck out.
        tvMktPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // Remaining stock is goods_num minus buy_num. For example, 50 in stock with 20 sold shows
        // 20 sold and 30 left.
        tvSaleCount.setText(Html.fromHtml("已售<font color='#D8113A'>" + item.getBuy_num() + "</font>份/还剩<font color='#D8113A'>" + (item.getGoods_num() - item.getBuy_num()) + "</font>份"));
        tvSaleTime.setText(Html.fromHtml("预售：<font color='#D8113A'>" + item.getStartTime() + "至" + item.getEndTime() + "</font>"));
        tvTakeTime.setText(Html.fromHtml("提货时间：<font color='#D8113A'>" + item.getPickupTime() + "</font>"));
        // A row counts as sold out only when buy_num equals goods_num. In that case the price is
        // greyed and the cart controls are hidden.
        if (Objects.equals(item.getBuy_num(), item.getGoods_num())) {//已售罄
            tvGroupPriceSign.setTextColor(ContextCompat.getColor(mActivity, R.color.text_999999));
            tvGroupPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_999999));
            llAddOrMinus.setVisibility(View.GONE);
            tvSaleStatus.setVisibility(View.VISIBLE);
            tvSaleStatus.setBackgroundResource(R.drawable.bg_dark_gray_2);
            tvSaleStatus.setText("已售罄");
        } else {
            tvGroupPriceSign.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
            tvGroupPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
            // With nothing of this goods in the cart, the status label acts as the add-to-cart
            // button. Otherwise the count controls replace it.
            if (item.getGiveNum() == 0) {
                llAddOrMinus.setVisibility(View.GONE);
                tvSaleStatus.setVisibility(View.VISIBLE);
                tvSaleStatus.setBackgroundResource(R.drawable.bg_main_2);
                tvSaleStatus.setText("添加购物车");
            } else {
                llAddOrMinus.setVisibility(View.VISIBLE);
                tvGiveCount.setText(String.valueOf(item.getGiveNum()));
                tvSaleStatus.setVisibility(View.GONE);
            }
        }

        // The buyer strip is hidden when records is null or empty.
        if (item.getRecords() == null || item.getRecords().isEmpty()) {
            llSaleMemberLayout.setVisibility(View.GONE);
        } else {
            llSaleMemberLayout.setVisibility(View.VISIBLE);
            // The third argument makes the horizontal list lay out in reverse. A new adapter is
            // built on every bind.
            recyclerViewMembers.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, true));
            GroupBuyMemberAdapter adapter = new GroupBuyMemberAdapter(item.getRecords());
            recyclerViewMembers.setAdapter(adapter);
        }
        // The count is read back from tvGiveCount, which this bind set from giveNum whenever these
        // buttons are visible. The position is read when the button is clicked, not when the row
        // is bound.
        tvMinus.setOnClickListener(v -> {
            int num = Integer.parseInt(tvGiveCount.getText().toString());
            // At 1 or below, the cart line is deleted and giveNum becomes 0, which brings back the
            // add-to-cart label. For example, 3 calls updateNum with 2, and 1 calls delCart.
            if (num <= 1) {
                delCart(item.getGoods_id(), 0, helper.getLayoutPosition());
            } else {
                updateNum(item.getGoods_id(), num - 1, helper.getLayoutPosition());
            }
        });
        tvPlus.setOnClickListener(v -> {
            int num = Integer.parseInt(tvGiveCount.getText().toString());
            // The limit is checked before adding. With limit_num 5, a shown count of 5 only shows
            // a toast, while 4 calls addCart and becomes 5.
            if (num >= item.getLimit_num()) {
                ToastUtils.show("每个限购" + item.getLimit_num() + "件，不要贪心哦");
            } else {
                addCart(item.getGoods_id(), num, helper.getLayoutPosition());
            }

        });
        tvSaleStatus.setOnClickListener(v -> {
            // Only the add-to-cart label reacts to taps. The sold-out label uses the same view but
            // does nothing.
            if (TextUtils.equals(tvSaleStatus.getText().toString(), "添加购物车")) {
                addCart(item.getGoods_id(), 0, helper.getLayoutPosition());
            }

        });
        llSaleMemberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the buyer strip loads the full buyer records for this group buy.
                groupBuyRecords(item.getGb_id());
            }
        });
    }

    private void groupBuyRecords(String gb_id) {
        Observable groupBuyRecords = HttpClient.getInstance().getObservable(Api.getApiService().getGroupBuyRecords(gb_id));
        HttpClient.getInstance()
                .getObservable(groupBuyRecords.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<GroupBuyRecordModle>(mActivity) {
                    @Override
                    protected void onSuccess(GroupBuyRecordModle data) {
                        // Data that arrives while the dialog is already open is dropped rather
                        // than replacing what is shown.
                        if (buyRecordDialog!=null&&!buyRecordDialog.isShowing()){
                            buyRecordDialog.setData(data);
                            buyRecordDialog.show();
                        }
                    }
                });
    }

    @Override
    protected int getErrorViewID() {
        return 0;
    }

    @OnClick({R.id.iv_left, R.id.iv_cart, R.id.stv_station_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_cart:
                startActivity(new Intent(mActivity, CartActivity.class));
                break;
            case R.id.stv_station_info:
                // Opens the station chooser; its result is handled in onActivityResult under
                // Constant.REQUEST_CODE.
                startActivityForResult(new Intent(mActivity, ChooseRegimentalCommanderActivity.class), Constant.REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.REQUEST_CODE && resultCode == RESULT_OK) {
            // The returned Intent's contents are not read. Its presence alone triggers a new
            // default-station request, which reloads the station card and the list.
            if (data != null) {
                getPickupstation();
            }
        }
    }

    /**
     * Shows the progress dialog, then adds one unit of the goods to the cart. Both success and
     * failure dismiss the dialog.
     */
    private void addCart(String goodsId, int num, int position) {
        dialog.show();
        JSONObject object = new JSONObject();
        object.put("goodsId", goodsId);
        // The request always adds 1, whatever num is. num is the count shown before the tap and is
        // used only to set the new giveNum.
        object.put("num", 1);
        HttpClient.getInstance().getObservable(Api.getApiService().addCart(object))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    public void onFail(String msg, int code) {
                        ToastUtils.show(msg);
                        dialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Void bean) {
                        dialog.dismiss();
                        ToastUtils.show("操作成功");
                        // Sets the local count without refetching. A shown count of 2, or 0 from
                        // the add-to-cart label, becomes 3 or 1, and only that row is rebound.
                        mDatas.get(position).setGiveNum(num + 1);
                        getAdapter().notifyItemChanged(position);
                    }
                });
    }

    /**
     * Removes the whole cart line for the goods. On success the row's giveNum is set to num, which
     * its only caller passes as 0.
     */
    private void delCart(String goodsId, int num, int position) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().delCart(goodsId))
                .compose(bindToLifecycle())
                .subscribe(new RxBaseCallBack<JSONObject>(mActivity) {
                    @Override
                    public void onSuc(JSONObject object) {
                        dialog.dismiss();
                        ToastUtils.show("操作成功");
                        mDatas.get(position).setGiveNum(num);
                        getAdapter().notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        ToastUtils.show(msg);
                        dialog.dismiss();
                    }

                });
    }

    /**
     * Sets the cart quantity to num on the server and, on success, stores the same value locally
     * before rebinding just that row. On failure it shows the message and leaves the count as it
     * was.
     */
    private void updateNum(String goodsId, Integer num, int position) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().updateNum(goodsId, num))
                .compose(bindToLifecycle())
                .subscribe(new RxBaseCallBack<JSONObject>(mActivity) {
                    @Override
                    public void onSuc(JSONObject object) {
                        dialog.dismiss();
                        ToastUtils.show("操作成功");
                        mDatas.get(position).setGiveNum(num);
                        getAdapter().notifyItemChanged(position);
                    }

                    @Override
                    public void onFail(String msg, int code) {
                        ToastUtils.show(msg);
                        dialog.dismiss();
                    }

                });
    }
}
