/*
 * Shows a paged list of group leaders' pickup stations, ten per page, filtered by a search keyword
 * and the user's location. Coordinates start at 0.0, so the first request is sent without a real
 * position. The first successful location fix stores the coordinates, stops further updates and
 * reloads page 1. Tapping an item depends on the "intoType" extra: "confirm" returns the chosen
 * entity to the caller; otherwise the station becomes the default through the API, and then either
 * GroupBuyListActivity opens ("jumpByHome") or RESULT_OK is returned. newP returns null, so
 * requests go straight through HttpClient instead of a presenter.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.androidutils.widget.ClearEditText;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBaseListActivity;
import com.dratalin.dratalin_purchase.entity.GroupInfoEntity;
import com.dratalin.dratalin_purchase.entity.RegimentalListEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.SystemUtils;

public class ChooseRegimentalCommanderActivity extends XBaseListActivity<GroupInfoEntity, IPresent> implements TencentLocationListener {
    /**
     * Read from the "intoType" intent extra. A null or unknown value is handled like "jumpByHome"
     * on item tap, but after the station is set it takes the return-result path.
     */
    private String intoType;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择团长");
        intoType = getIntent().getStringExtra("intoType");
        super.initData(savedInstanceState);
        SystemUtils.getLoc(mActivity);
        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_F2f2f3, 10));
        // Loading more fetches the next page through requestList(false), which uses the same
        // keyword and coordinates as the first page.
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);
        // locationManager is assigned here, before requestLocationUpdates uses it below and before
        // onDestroy can detach it.
        locationManager = TencentLocationManager.getInstance(mActivity);

        // "confirm" hands back the whole entity without contacting the server; every other value
        // first sets the default station through setPickupstation.
        getAdapter().setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (TextUtils.equals(intoType, "jumpByHome")) {
                setPickupstation(mDatas.get(i).getStation_id());
            } else if (TextUtils.equals(intoType, "confirm")) {
                Intent intent = new Intent();
                intent.putExtra("entity", mDatas.get(i));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                setPickupstation(mDatas.get(i).getStation_id());
            }
        });

        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(1); //设置定位的请求级别
        // Disallowing the cache asks for a fresh fix, so the list is not ordered around a stale
        // position.
        request.setAllowCache(false);
        //开始定位
        locationManager.requestLocationUpdates(request, this);
    }

    /**
     * Marks the station as the default on the server. The request is bound to the activity
     * lifecycle, so a callback cannot arrive after the screen is destroyed.
     */
    private void setPickupstation(String station_id) {
        HttpClient.getInstance().getObservable(Api.getApiService().setDefaultStation(station_id))
                .compose(this.bindToLifecycle())
                .subscribe(new RxMyCallBack<String>(mActivity) {
                    @Override
                    protected void onSuccess(String data) {
                        // Unlike the item click, this check sends a null intoType to the
                        // return-result branch.
                        if (TextUtils.equals(intoType, "jumpByHome")) {
                            Intent intent = new Intent(mActivity, GroupBuyListActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFail(String msg, int errorCode) {
                        super.onFail(msg, errorCode);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData assigned the manager.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Status changes are ignored; only onLocationChanged affects the list.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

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
        return R.layout.item_choose_regimental;
    }

    /**
     * Each call posts the current page, a page size of 10, the trimmed keyword and the latest
     * coordinates, which are 0.0 and 0.0 until the first fix arrives.
     */
    @Override
    protected void requestData() {
        JSONObject object = new JSONObject();
        object.put("pageNo", currentPage);
        object.put("pageSize", 10);
        object.put("keyword", etSearch.getText().toString().trim());
        object.put("latitude", latitude);
        object.put("longitude", longitude);

        HttpClient.getInstance().getObservable(Api.getApiService().getRegimentalList(object))
                .compose(this.bindToLifecycle())
                .subscribe(new RxMyCallBack<RegimentalListEntity>(mActivity) {
                    @Override
                    protected void onSuccess(RegimentalListEntity data) {
                        onSuccessProcessData(data.getContent());
                    }

                    @Override
                    public void onFail(String msg, int errorCode) {
                        onFailProcessData(msg);
                    }
                });
    }

    @Override
    protected void onBindData(BaseViewHolder helper, GroupInfoEntity entity) {
        ImageView ivLogo = helper.getView(R.id.iv_group_logo);
        TextView tvGroupName = helper.getView(R.id.tv_group_name);
        TextView tvStationName = helper.getView(R.id.tv_station_name);
        TextView tvStationCode = helper.getView(R.id.tv_station_code);
        TextView tvStationAddress = helper.getView(R.id.tv_station_address);

        ImageLoaderUtils.loadImage(mActivity, entity.getStation_img(), ivLogo);
        tvGroupName.setText("团长：" + entity.getLinkman_name());
        tvStationName.setText("社群名：" + entity.getStation_name());
        tvStationCode.setText(entity.getStation_code());
        // The town is left out when it is empty or null; the other parts are joined without
        // separators, e.g. "提货地址：" + province + city + region + station_addr. A null part prints
        // as "null" under Java string concatenation.
        tvStationAddress.setText("提货地址：" + entity.getProvince() + entity.getCity() + entity.getRegion() + (TextUtils.isEmpty(entity.getTown()) ? "" : entity.getTown()) + entity.getStation_addr());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_regimental_commander;
    }


    private TencentLocationManager locationManager;
    /**
     * Boxed Double values starting at 0.0; they are replaced only by a successful location fix.
     */
    private Double longitude = 0.0, latitude = 0.0;

    @OnClick({R.id.iv_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // A new search restarts from page 1 with the current keyword.
                currentPage = 1;
                requestList(true);
                break;
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Location errors are ignored, so the coordinates keep their previous values, 0.0 if no
        // fix has succeeded yet.
        if (error == TencentLocation.ERROR_OK) {
            Log.i("regimental_loc", "onLocationChanged: " + tencentLocation.getLongitude() + tencentLocation.getLatitude());
            longitude = tencentLocation.getLongitude();
            latitude = tencentLocation.getLatitude();
            // Updates stop after the first good fix, so the list is reloaded from page 1 only once
            // for location.
            locationManager.removeUpdates(this);
            currentPage=1;
            requestList(false);
        }


    }
}
