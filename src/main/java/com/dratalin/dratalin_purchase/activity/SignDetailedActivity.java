/*
 * Shows sign-in records on a SignCalendarView for one month, together with a consecutive-days
 * count and a rule text passed in the "rule" intent extra. getSignin requests records for
 * select_month, tied to the activity lifecycle. On success it hands the set to the calendar and
 * shows continue_days from one record. The calendar's date listener updates the heading and
 * select_month, and it requests again only after a first response has arrived. The previous and
 * next buttons only move the calendar and send no request themselves.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.entity.SignListEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.SignCalendarView;

import java.util.HashSet;

/**
 * 签到明细
 */
public class SignDetailedActivity extends XBaseActivity {

    @BindView(R.id.sign_calendar_view)
    SignCalendarView signCalendarView;
    @BindView(R.id.tv_calendar_today)
    TextView tvToday;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_continuity_day)
    TextView tvContinuityDay;
    @BindView(R.id.tv_sign_rule)
    TextView tvSignRule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_detailed;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Starts as "cur_month". The date listener replaces it with year and month joined by a slash,
     * and that value is sent to getSignin.
     */
    String select_month = "cur_month";
    private String rule;

    @Override
    public void initData(Bundle savedInstanceState) {
        // This first request goes out before the date listener is set, so it uses "cur_month".
        getSignin();
        tvTitle.setText("签到明细");
        // With no "rule" extra the value is null, and TextView shows an empty text for it.
        rule = getIntent().getStringExtra("rule");
        tvSignRule.setText(rule);
        signCalendarView.setDateListener((year, month) -> {
            // For example, year 2 and month 3 produce "2 年 3 月".
            tvToday.setText(String.format("%s 年 %s 月", year, month));
            select_month = year + "/" + month;
            // Month changes before the first request completes only update select_month and the
            // heading; they send no request.
            if (secondRequest) {
                getSignin();
            }
        });
    }

    /**
     * False until the first request succeeds or fails, which keeps the date listener from sending
     * further requests.
     */
    private boolean secondRequest = false;

    private void getSignin() {
        HttpClient.getInstance()
                .getObservable(Api.getApiService().getSignin(select_month))
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<HashSet<SignListEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(HashSet<SignListEntity> data) {
                        // Set once a request completes, so later month changes send requests.
                        secondRequest = true;
                        // The set is passed on even when it is null or empty.
                        signCalendarView.setSignRecords(data);

                        if (data != null && data.size() > 0) {
                            // A HashSet has no defined order, so continue_days comes from
                            // whichever record the iterator yields first.
                            tvContinuityDay.setText("累计连续签到" + (data.iterator().next()).getContinue_days() + "天了哦~");
                        } else {
                            tvContinuityDay.setText("累计连续签到0天了哦~");
                        }

                    }

                    @Override
                    public void onFail(String message, int code) {
                        // A failure also unlocks later month requests, so one failed load does not
                        // stop further month changes from loading.
                        secondRequest = true;
                        ToastUtils.show(message);
                    }
                });
    }

    @OnClick({R.id.iv_left, R.id.calendar_previous, R.id.calendar_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.calendar_previous:
                // Moves the calendar only. Any request comes through its date listener once
                // secondRequest is true.
                signCalendarView.showPreviousMonth();
                break;
            case R.id.calendar_next:
                signCalendarView.showNextMonth();
                break;
        }
    }
}
