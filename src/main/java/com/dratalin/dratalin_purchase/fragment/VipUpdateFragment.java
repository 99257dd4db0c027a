/*
 * Builds a VIP upgrade screen with three parts: a horizontal strip of locally built privilege
 * items, whose selected entry's description is shown in a text view below it; a vertical list of
 * featured goods loaded from the server; and a scrolling ticker of recent upgrade records.
 * initData wires both lists first and only then fires the two requests, because each response
 * handler writes into the adapters and ticker set up there. Both requests are composed with
 * bindToLifecycle, so their subscriptions end with the fragment. The ticker is started when
 * records arrive and on every onResume, and stopped on onPause. Tapping a goods row opens its
 * detail screen, and the open button opens the purchase screen.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.BuyVipActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.adapter.VipPowerAdapter;
import com.dratalin.dratalin_purchase.adapter.VipSelectedGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.LocalResEntity;
import com.dratalin.dratalin_purchase.entity.MarkGoodsEntity;
import com.dratalin.dratalin_purchase.entity.VipRecordEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.LocalDataUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

public class VipUpdateFragment extends XBaseFragment {


    @BindView(R.id.recycer_view)
    RecyclerView recyclerView;
    @BindView(R.id.auto_textview)
    ScrollTextView autoTextview;
    @BindView(R.id.tv_power_describe)
    TextView tvPowerDescribe;
    @BindView(R.id.recycler_view_concentration)
    RecyclerView recyclerViewConcentration;
    /**
     * Kept as a field so the item click listener can read the description of the tapped entry by
     * its adapter position.
     */
    private List<LocalResEntity> vipPowerList;
    /**
     * Backing list handed to goodsAdapter; the item click handler reads goods_id from it by
     * position.
     */
    private List<MarkGoodsEntity> goodsList;
    private VipSelectedGoodsAdapter goodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_update;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The ticker text color is set in code to white rather than left to the layout.
        autoTextview.setTextColor(ContextCompat.getColor(mActivity, R.color.white));

        //权益
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Privilege entries come from local data, not from a request, so this list is filled
        // before the adapter is created.
        vipPowerList = LocalDataUtils.getInstance().buildVipPowerData();
        VipPowerAdapter powerAdapter = new VipPowerAdapter(vipPowerList);
        recyclerView.setAdapter(powerAdapter);
        // The first entry's description is shown before any tap, which needs the built list to
        // have at least one item; get(0) on an empty list throws IndexOutOfBoundsException.
        tvPowerDescribe.setText(vipPowerList.get(0).getDescribe());
        powerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position goes to the adapter, and the matching description replaces
                // the text, e.g. tapping position 2 shows vipPowerList.get(2).getDescribe().
                powerAdapter.selectedIndex(position);
                tvPowerDescribe.setText(vipPowerList.get(position).getDescribe());
            }
        });


        //精选商品
        goodsList = new ArrayList<>();
        recyclerViewConcentration.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsAdapter = new VipSelectedGoodsAdapter(goodsList);
        recyclerViewConcentration.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            // The detail screen receives the goods id under the "id" extra key.
            intent.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(intent);
        });

        // The two requests are independent and may complete in either order; each touches only its
        // own view.
        getVipSelectedGoodsList();
        getRecords();
    }

    private void getRecords() {
        HttpClient.getInstance().getObservable(Api.getApiService().getviporder())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<VipRecordEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<VipRecordEntity> data) {
                        // Each record becomes one ticker line: nickname, mobile and a fixed
                        // upgrade suffix, separated by eight spaces; an empty response gives an
                        // empty line list.
                        List<String> list = new ArrayList<>();
                        for (VipRecordEntity vipRecordEntity : data) {
                            list.add(vipRecordEntity.getNickname() + "        " + vipRecordEntity.getMobile() + "        升级VIP会员");
                        }
                        // Scrolling is started before the content is set, so the ticker runs as
                        // soon as the lines are in place, even if onResume already started it.
                        autoTextview.startTextScroll();//开始滚动
                        autoTextview.setTextContent(list);
                    }

                    @Override
                    public void onFail(String errorStr, int failType) {
                        ToastUtils.show(errorStr);
                    }
                });
    }

    private void getVipSelectedGoodsList() {

        // Featured goods are fetched by the "MEMBER_SELECT" mark together with a second argument
        // passed as given.
        HttpClient.getInstance().getObservable(Api.getApiService().getTagsGoodsByMark("MEMBER_SELECT", "99"))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<List<MarkGoodsEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<MarkGoodsEntity> data) {
                        // The response is appended to the adapter; this request runs once per
                        // initData, so no earlier page is cleared first.
                        goodsAdapter.addData(data);
                    }

                    @Override
                    public void onFail(String errorStr, int failType) {
                        ToastUtils.show(errorStr);

                    }
                });

    }

    @Override
    public Object newP() {
        // This screen uses no presenter.
        return null;
    }

    @OnClick(R.id.tv_open_vip)
    public void onViewClicked(View view) {
        // Only the open button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_open_vip:
                startActivity(new Intent(mActivity, BuyVipActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the ticker whenever the fragment becomes visible again, pairing with the stop in
        // onPause.
        autoTextview.startTextScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        autoTextview.stopTextScroll();
    }
}
