/*
 * Shows a paged list of group-buy goods under an auto-playing banner and a card that describes a
 * pickup station. initData first asks the server for the default station, and the base list setup,
 * item clicks, divider and station card follow only if that request succeeds. setResultData then
 * loads the banner and the per-goods cart counts, and writes those counts into the items in
 * mDatas. The buttons on each row add, update or delete cart quantities on the server; on success
 * they store the new count in that item and redraw that row. Choosing another station in a child
 * activity reloads the station card and then the list.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.app.Activity;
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
import com.dratalin.dratalin_purchase.activity.ChooseRegimentalCommanderActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.adapter.GroupBuyMemberAdapter;
import com.dratalin.dratalin_purchase.base.XBasePageListFragment;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GroupBannerEntity;
import com.dratalin.dratalin_purchase.entity.GroupBuyListEntity;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BannerImageLoader;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 社区直购（弃用）
 */
@Deprecated
public class CommunityDirectFragment extends XBasePageListFragment<GroupBuyListEntity, IPresent> {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.stv_station_info)
    SuperTextView stvStationInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set only from the station picker's result and null until then; getPickupstation sends it to
     * load that station.
     */
    private String stationId;
    /**
     * Holds the entries from the latest banner response; it is cleared and refilled on each
     * response, and it is non-null once initData has run.
     */
    private List<GroupBannerEntity> advBannerList;

    /**
     * No presenter is created; every request in this class is made directly through HttpClient.
     */
    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_direct;
    }

    /**
     * The base class initData is deferred until the default-station check succeeds; if the check
     * fails, only a toast is shown and the list is never set up.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("专团采购");
        advBannerList = new ArrayList<>();
        getDefaultStationCheck(savedInstanceState);

    }

    /**
     * savedInstanceState is captured by the callback so it can be handed to the base initData once
     * the station is known.
     */
    public void getDefaultStationCheck(Bundle savedInstanceState) {
        HttpClient.getInstance().getObservable(Api.getApiService().getDefaultStationCheck())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<GroupInfoEntity>(mActivity) {
                    @Override
                    protected void onSuccess(GroupInfoEntity entity) {
                        // Resets paging before the base setup so the list starts from page 1.
                        currentPage = 1;
                        // Calls the base class initData directly; calling this class's override
                        // would start the station check again.
                        CommunityDirectFragment.super.initData(savedInstanceState);
                        rvList.addItemDecoration(new LinearDividerItemDecoration(
                                mActivity, R.color.bg_F2f2f3, 10));
                        // The clicked position indexes mDatas, so adapter positions must stay in
                        // step with the order of mDatas.
                        getAdapter().setOnItemClickListener((adapter, view, position) -> toGoodsDetail(mDatas.get(position).getGoods_id()));

                        setStationView(entity);
                    }

                    @Override
                    public void onFail(String msg, int errorCode) {
                        ToastUtils.show(msg);
                    }
                });

    }

    private void toGoodsDetail(String goods_id) {
        Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
        intent.putExtra("id", goods_id);
        startActivity(intent);
    }

    /**
     * Loads the station picked in the child activity, redraws the card, and only then reloads the
     * list, so the list request follows the station response.
     */
    private void getPickupstation() {
        HttpClient.getInstance().getObservable(Api.getApiService().getPickupstation(stationId))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<GroupInfoEntity>(mActivity) {
            @Override
            protected void onSuccess(GroupInfoEntity entity) {
                setStationView(entity);
                requestList(false);
            }

            @Override
            public void onFail(String msg, int errorCode) {
                super.onFail(msg, errorCode);
            }
        });

    }

    /**
     * The address concatenates province, city, region, an optional town and the street, with no
     * separators. Town becomes "" when null or empty, so "省","市","区",null,"路1号" shows 省市区路1号.
     * Station code and linkman are joined by four spaces.
     */
    private void setStationView(GroupInfoEntity entity) {
        ImageLoaderUtils.loadImage(mActivity, entity.getStation_img(), stvStationInfo.getLeftIconIV());
        stvStationInfo.setLeftTopString(entity.getStation_name());
        stvStationInfo.setLeftString(entity.getStation_code() + "    " + entity.getLinkman_name());
        stvStationInfo.setLeftBottomString(entity.getProvince() + entity.getCity() +
                entity.getRegion() + (TextUtils.isEmpty(entity.getTown()) ? "" : entity.getTown()) + entity.getStation_addr());

    }

    /**
     * Requests up to 99 ads with the code WAP_SPECIAL_BANNER in a JSON body.
     */
    private void getGroupBuyListBanner() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("advCode", "WAP_SPECIAL_BANNER");
        jsonObject.put("size", 99);
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupBuyListBanner(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<GroupBannerEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<GroupBannerEntity> list) {

                        advBannerList.clear();
                        advBannerList.addAll(list);

                        // Only each entry's attachment URL reaches the banner, in the order of the
                        // response.
                        List<String> url = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            url.add(list.get(i).getAtturl());
                        }
                        startBanner(url);

                    }

                    @Override
                    public void onFail(String msg, int errorCode) {
                        super.onFail(msg, errorCode);
                    }
                });

    }

    /**
     * newStr is not used. Each call reloads the banner and builds a comma-joined id list that
     * keeps a trailing comma: items "a" and "b" give "a,b,", and an empty mDatas gives "".
     */
    @Override
    protected void setResultData(String newStr) {
        getGroupBuyListBanner();

        StringBuffer goodsIds = new StringBuffer();
        for (GroupBuyListEntity entity: mDatas) {
            goodsIds.append(entity.getGoods_id()).append(",");
        }
        getGiveCount(goodsIds.toString());
    }

    private void getGiveCount(String ids) {
        HttpClient.getInstance().getObservable(Api.getApiService().getGroupGiveCount(ids))
                .compose(bindToLifecycle())
                .subscribe(new RxBaseCallBack<JSONObject>(mActivity) {
                    @Override
                    public void onSuc(JSONObject jsonObject) {
                        // Every item is compared with every key in the response; an item whose id
                        // is not a key keeps its previous giveNum.
                        for (GroupBuyListEntity entity: mDatas) {
                            for (String str: jsonObject.keySet()) {
                                if (TextUtils.equals(entity.getGoods_id(), str)) {
                                    entity.setGiveNum(jsonObject.getInteger(str));
                                }
                            }
                        }

                        getAdapter().notifyDataSetChanged();
                    }

                    // Failures are ignored, so the counts shown stay as they were.
                    @Override
                    public void onFail(String msg, int errorCode) {

                    }
                });

    }

    /**
     * Configures the banner and starts it again on every call, with one slide every 3000 ms.
     */
    private void startBanner(List<String> bannerList) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        ///设置指示器的位置（小点点，左中右）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片加载器(循环加载图片)
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(bannerList);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(3000);
        //开始调用
        banner.start();
    }

    /**
     * Requests the page held in currentPage, with 10 items per page.
     */
    @Override
    protected Observable<Response<BaseModle<BaseListEntity<GroupBuyListEntity>>>> getRequestMethod() {
        return HttpClient.getInstance().getObservable(
                Api.getApiService().getGroupBuyList(currentPage, 10));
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
    protected int getRefreshLayoutID() {
        return 0;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_group_buy_list;
    }

    /**
     * Binds one goods row. The sold-out check decides the price colour and whether the row shows
     * the stepper or a status label, and the click handlers read the count back from the text
     * shown on the row.
     */
    @Override
    protected void onBindData(BaseViewHolder holder, GroupBuyListEntity item) {

        ImageView ivLogo = holder.getView(R.id.iv_goods_logo);
        TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
        TextView tvGroupPriceSign = holder.getView(R.id.tv_group_price_sign);
        TextView tvGroupPrice = holder.getView(R.id.tv_group_price);
        TextView tvMarketPrice = holder.getView(R.id.tv_mkt_price);
        TextView tvSaleCount = holder.getView(R.id.tv_sale_count);
        TextView tvSaleTime = holder.getView(R.id.tv_sale_time);
        TextView tvSaleStatus = holder.getView(R.id.tv_sale_status);
        TextView tvTakeTime = holder.getView(R.id.tv_take_time);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view_members);
        LinearLayout llSaleMemberLayout = holder.getView(R.id.ll_sale_member_layout);

        LinearLayout llAddOrMinus = holder.getView(R.id.ll_add_or_minus);
        TextView tvMinus = holder.getView(R.id.tv_minus);
        TextView tvGiveCount = holder.getView(R.id.tv_give_count);
        TextView tvPlus = holder.getView(R.id.tv_plus);

        ImageLoaderUtils.loadImage(mActivity, item.getImg_url(), ivLogo);
        tvGoodsName.setText(item.getGoods_name());
        // The displayed price is vip_price minus vip_vouchers: 12.5 and 2.5 give 10.
        tvGroupPrice.setText(BigDecimalUtils.subtract(item.getVip_price().doubleValue()
                , item.getVip_vouchers().doubleValue()) + "");
        tvMarketPrice.setText(Constant.CHINA_SYMBOL + item.getPrice());
        tvMarketPrice.getPaint().setAntiAlias(true);
        // setFlags replaces the paint flags with anti-aliasing plus strike-through, which crosses
        // out the market price.
        tvMarketPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        // The remaining count is goods_num minus buy_num: 30 stocked and 12 sold shows
        // 已售12份/还剩18份.
        tvSaleCount.setText(Html.fromHtml("已售<font color='#D8113A'>" + item.getBuy_num() + "</font>份/还剩" +
                "<font color='#D8113A'>" + (item.getGoods_num() - item.getBuy_num()) + "</font>份"));
        tvSaleTime.setText(Html.fromHtml("预售："+ "<font color='#D8113A'>" + item.getStartTime()
                + "至" + item.getEndTime() + "</font>"));
        tvTakeTime.setText(Html.fromHtml("提货时间：" + "<font color='#D8113A'>" + item.getPickupTime() + "</font>"));
        // The sold-out state applies when buy_num equals goods_num. In that state the stepper is
        // hidden whatever giveNum holds.
        if (item.getBuy_num().equals(item.getGoods_num())) {
            tvGroupPriceSign.setTextColor(ContextCompat.getColor(mActivity, R.color.text_999999));
            tvGroupPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_999999));
            llAddOrMinus.setVisibility(View.GONE);
            tvSaleStatus.setVisibility(View.VISIBLE);
            tvSaleStatus.setBackgroundResource(R.drawable.bg_dark_gray_2);
            tvSaleStatus.setText("已售罄");
        } else {
            tvGroupPriceSign.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
            tvGroupPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));

            // A giveNum of 0 shows the add-to-cart label; any other value shows the stepper with
            // that count.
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

        // The buyer list gets a new reversed horizontal layout manager and a new adapter on every
        // bind.
        if (item.getRecords() != null && !item.getRecords().isEmpty()) {
            llSaleMemberLayout.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,
                    LinearLayoutManager.HORIZONTAL, true));
            recyclerView.setAdapter(new GroupBuyMemberAdapter(item.getRecords()));

        } else {
            llSaleMemberLayout.setVisibility(View.GONE);
        }

        // The count is parsed from the displayed text. At 1 or below the item is deleted with a
        // local count of 0; otherwise it is updated to one less, so 3 leads to updateNum with 2.
        tvMinus.setOnClickListener(v -> {

            int count = Integer.parseInt(tvGiveCount.getText().toString());
            if (count <= 1) {
                delCart(item.getGoods_id(), 0, holder.getLayoutPosition());
            } else {
                updateNum(item.getGoods_id(), count - 1, holder.getLayoutPosition());
            }

        });

        // With limit_num 5, a count of 5 shows the toast and a count of 4 calls addCart with 5.
        tvPlus.setOnClickListener(v -> {
            int count = Integer.parseInt(tvGiveCount.getText().toString());
            // The cap comes from the item's limit_num, which the toast text also shows.
            if (count >= item.getLimit_num()) {
                ToastUtils.show("每个限购" + item.getLimit_num() + "件，不要贪心哦");
            } else {
                addCart(item.getGoods_id(), count + 1, holder.getLayoutPosition());
            }

        });

        // Acts only while the label reads the add-to-cart text, so a tap on the sold-out label
        // does nothing.
        tvSaleStatus.setOnClickListener(v -> {
            if (TextUtils.equals(tvSaleStatus.getText().toString(), "添加购物车")) {
                addCart(item.getGoods_id(), 1, holder.getLayoutPosition());
            }
        });

    }

    /**
     * Sends the new total as num. The progress dialog is dismissed in both callbacks. On success
     * the count is written into mDatas at the position captured at click time, and only that row
     * is redrawn.
     */
    private void addCart(String goodsId, int giveCount, int position) {
        dialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsId", goodsId);
        jsonObject.put("num", giveCount);
        HttpClient.getInstance().getObservable(Api.getApiService().addCart(jsonObject))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    public void onFail(String msg, int errorCode) {
                        ToastUtils.show(msg);
                        dialog.dismiss();
                    }

                    @Override
                    protected void onSuccess(Void aVoid) {
                        dialog.dismiss();
                        ToastUtils.show("操作成功");
                        mDatas.get(position).setGiveNum(giveCount);
                        getAdapter().notifyItemChanged(position);

                    }
                });

    }

    /**
     * Only goodsId goes to the server; giveCount is used only to update the local item, and it is
     * 0 from the minus button.
     */
    private void delCart(String goodsId, int giveCount, int position) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().delCart(goodsId))
                .compose(bindToLifecycle())
                .subscribe(new RxBaseCallBack<JSONObject>(mActivity) {
                    @Override
                    public void onSuc(JSONObject jsonObject) {
                        dialog.dismiss();
                        ToastUtils.show("操作成功");
                        mDatas.get(position).setGiveNum(giveCount);
                        getAdapter().notifyItemChanged(position);

                    }

                    @Override
                    public void onFail(String msg, int errorCode) {
                        ToastUtils.show(msg);
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Sends goodsId and the new count. On success the item's giveNum is set to that count and its
     * row is redrawn.
     */
    private void updateNum(String goodsId, Integer giveCount, int position) {
        dialog.show();
        HttpClient.getInstance().getObservable(Api.getApiService().updateNum(goodsId, giveCount))
                .compose(bindToLifecycle())
                .subscribe(new RxBaseCallBack<JSONObject>(mActivity) {
                    @Override
                    public void onSuc(JSONObject jsonObject) {
                        dialog.dismiss();
                        ToastUtils.show("操作成功");
                        mDatas.get(position).setGiveNum(giveCount);
                        getAdapter().notifyItemChanged(position);

                    }

                    @Override
                    public void onFail(String msg, int errorCode) {
                        ToastUtils.show(msg);
                        dialog.dismiss();
                    }
                });

    }

    /**
     * The back icon closes the host activity; the station card opens the station picker and waits
     * for a result.
     */
    @OnClick({R.id.iv_left, R.id.stv_station_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                mActivity.finish();
                break;
            case R.id.stv_station_info:
                startActivityForResult(new Intent(mActivity, ChooseRegimentalCommanderActivity.class),
                        Constant.REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to REQUEST_CODE with RESULT_OK and non-null data; a cancelled pick leaves
        // the station and list unchanged.
        if (requestCode == Constant.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                stationId = data.getStringExtra("stationId");
                getPickupstation();
            }
        }

    }
}
