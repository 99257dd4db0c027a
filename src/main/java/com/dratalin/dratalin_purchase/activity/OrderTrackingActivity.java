/*
 * Shows shipment tracking for one order. It reads the order id from the launching Intent, fetches
 * tracking data once, and fills in the waybill number, the carrier name and a list of tracking
 * steps. initData must run first, because getTrackings reads id and feeds rows into the adapter
 * that initData creates. The success callback stores expressNo and code, which the click handler
 * later uses to open a web tracking page. Until a response arrives, expressNo stays null and the
 * track click has no effect.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.TrackingAdapter;
import com.dratalin.dratalin_purchase.entity.TrackingsEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.SystemUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单跟踪
 */
public class OrderTrackingActivity extends XBaseActivity{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_carrier)
    TextView tvCarrier;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_track)
    TextView tvOrderTrack;
    /**
     * Order id from the "id" Intent extra, sent as the only argument of the tracking request.
     */
    private String id;
    /**
     * Waybill number from the last successful response. Empty or null hides the track button and
     * makes its click do nothing.
     */
    private String expressNo;
    /**
     * Backing list handed to TrackingAdapter; rows arrive through the adapter's addData rather
     * than by editing this list directly.
     */
    private List<TrackingsEntity.ProcessTrackingsBean> trackList;
    private TrackingAdapter trackingAdapter;
    private LoadingView loadingView;
    /**
     * Carrier code from the response, passed together with expressNo as the query values of the
     * web tracking page.
     */
    private String code;


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_tracking;
    }

    @Override
    public Object newP() {
        // No presenter is created; the screen calls the API service itself in getTrackings.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("订单跟踪 ");
        loadingView = new LoadingView(mActivity);
        id = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        trackList = new ArrayList<>();
        trackingAdapter = new TrackingAdapter(trackList);
        recyclerView.setAdapter(trackingAdapter);
        // Runs after the adapter is attached, so the response rows have a list to go into.
        getTrackings();
    }

    private void getTrackings() {
        // The loader is shown here and dismissed in both callbacks, so a failed request does not
        // leave it on screen.
        loadingView.show();
        // The request is composed with bindToLifecycle to tie it to this activity's lifecycle, and
        // RxMyCallBack splits the outcome into onSuccess and onFail.
        HttpClient.getInstance().getObservable(Api.getApiService().getTrackings(id))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<TrackingsEntity>(mActivity) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void onSuccess(TrackingsEntity response) {
                        expressNo = response.getExpress_no();
                        // The track button appears only when a waybill number came back; for
                        // example, "" or null gives GONE.
                        if (!TextUtils.isEmpty(expressNo)) {
                            tvOrderTrack.setVisibility(View.VISIBLE);
                        } else {
                            tvOrderTrack.setVisibility(View.GONE);
                        }
                        code = response.getCode();
                        loadingView.dismiss();
                        // Null and empty numbers both become an empty label, which the copy click
                        // then treats as nothing to copy.
                        if (TextUtils.isEmpty(response.getExpress_no())) {
                            tvOrderNo.setText("");
                        } else {
                            tvOrderNo.setText(response.getExpress_no());
                        }
                        if (TextUtils.isEmpty(response.getExpress_name())) {
                            tvCarrier.setText("");
                        } else {
                            tvCarrier.setText(response.getExpress_name());
                        }

                        // Adds the steps to the adapter; getTrackings runs once per screen, so the
                        // list starts empty.
                        trackingAdapter.addData(response.getProcessTrackings());
                    }

                    @Override
                    public void onFail(String msg, int ret) {
                        // A failure only closes the loader; the labels and the list keep their
                        // initial content.
                        loadingView.dismiss();
                    }
                });
    }


    @OnClick({R.id.iv_left, R.id.tv_order_track, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_copy:
                // The label is trimmed before both the check and the copy, so a blank or
                // whitespace-only label copies nothing and shows no toast.
                if (!TextUtils.isEmpty(tvOrderNo.getText().toString().trim())) {
                    SystemUtils.storeContentToClipboard(mActivity, tvOrderNo.getText().toString().trim());
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.tv_order_track:
                // Checks the stored expressNo, not the label. The page address takes code and then
                // expressNo as positional format arguments, and the page title goes in the "title"
                // extra.
                if (!TextUtils.isEmpty(expressNo)) {
                    Intent intent = new Intent(mActivity, WebviewActivity.class);
                    intent.putExtra("url", String.format("https://m.kuaidi100.com/app/query/?com=%1$s&nu=%2$s&coname=sjcg", code, expressNo));
                    intent.putExtra("title", "查询物流");
                    startActivity(intent);
                }
                break;
        }
    }
}
