/*
 * Runs the daily sign-in screen. It loads the user's sign status, then the reward rules, and
 * combines the two to fill the streak, balance and reward texts. The same step builds the rule
 * text passed to the detail screen and sets the hasSignIn flag that gates signing. A grid of goods
 * loads alongside and opens a goods detail page on tap. Tapping the sign area when not yet signed
 * posts a sign-in, then reloads status and rules with type "sign_after" so a success dialog shows
 * today's coupon.
 */
package com.dratalin.dratalin_purchase.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.utils.DensityUtils;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.SignGoodsAdapter;
import com.dratalin.dratalin_purchase.entity.MarkGoodsEntity;
import com.dratalin.dratalin_purchase.entity.SignRuleEntity;
import com.dratalin.dratalin_purchase.entity.SignStatusEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.SignSucDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到赚钱
 */
public class SignMakeMoneyActivity extends XBaseActivity {

    @BindView(R.id.tv_retract)
    TextView tvRetract;
    @BindView(R.id.sign_layout)
    RelativeLayout signLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycer_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_sign_status)
    TextView tvSignStatus;
    @BindView(R.id.tv_continue_days)
    TextView tvContinueDays;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_sign_give_coupon)
    TextView tvSignGiveCoupon;
    @BindView(R.id.tv_give_money)
    TextView tvGiveMoney;
    @BindView(R.id.tv_total_coupon)
    TextView tvTotalCoupon;

    /**
     * Backing list handed to the adapter; item clicks read the goods id from it by position.
     */
    private List<MarkGoodsEntity> goodsList;

    private SignGoodsAdapter goodsAdapter;

    /**
     * Rule text built from the server tiers. It stays null until the rules request succeeds, so
     * the detail link sends a null extra before then.
     */
    private String signRule;

    /**
     * Set from the server status. It stays false until the first status load, and while false a
     * tap on the sign area triggers sign().
     */
    private boolean hasSignIn;
    /**
     * Coupon value chosen for today when already signed; the success dialog reads it after a
     * sign-in.
     */
    private String todayCoupon;

    /**
     * Shown at the start of a status load and dismissed only when the rules request ends or either
     * request fails, so it covers the chained pair.
     */
    private LoadingView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_money;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("签到省钱");
        loadingView = new LoadingView(mActivity);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        goodsList = new ArrayList<>();
        // The adapter is attached before the requests start, so goods that arrive can be added
        // straight to it.
        goodsAdapter = new SignGoodsAdapter(goodsList);
        recyclerView.setAdapter(goodsAdapter);
        // "init" marks a plain load, so no success dialog is shown.
        getSignStatus("init");
        getTagsGoodsByMark();
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
            // Position indexes goodsList, the same list passed to the adapter.
            intent.putExtra("id", goodsList.get(position).getGoods_id());
            startActivity(intent);
        });
    }

    /**
     * 获取签到状态
     */
    private void getSignStatus(final String type) {
        // Not dismissed on status success, because the rules request that follows still has to
        // finish.
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().getSignStatus())
                .compose(this.bindToLifecycle())
                .subscribe(new RxMyCallBack<SignStatusEntity>(mActivity) {
                    @Override
                    protected void onSuccess(SignStatusEntity statusEntity) {
                        // Rules are fetched only after status succeeds, since rendering needs
                        // both. The type is passed through so the dialog decision is made once
                        // both are in.
                        getSignRules(statusEntity, type);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * 获取签到规则
     */
    private void getSignRules(final SignStatusEntity statusEntity, final String type) {
        HttpClient.getInstance().getObservable(Api.getApiService().getSignRules())
                .compose(SignMakeMoneyActivity.this.bindToLifecycle())
                .subscribe(new RxMyCallBack<SignRuleEntity>(mActivity) {
                    @Override
                    protected void onSuccess(SignRuleEntity ruleEntity) {
                        loadingView.dismiss();
                        // Day counts arrive as strings and are parsed with Integer.parseInt
                        // wherever they are compared, so a non-numeric value throws
                        // NumberFormatException.
                        String continueDays = statusEntity.getContinueDays();
                        List<SignRuleEntity.ConditionsBean> conditions = ruleEntity.getConditions();

                        StringBuffer stringBuffer = new StringBuffer(String.format("1.每日签到即送2元现金券；"));
                        // The tier at index 0 gets no sentence; the fixed first sentence is used
                        // for it.
                        for (int i = 0; i < conditions.size(); i++) {
                            if (i != 0) {
                                // %1$s is used twice, so the day count appears in both places. For
                                // example, a tier of 3 days giving 5 yields a sentence about 3
                                // consecutive days with 5 each day from day 3.
                                stringBuffer.append(String.format("连续签到%1$s天，从连续签到的第%1$s天开始每天送%2$s元现金券；",
                                        conditions.get(i).getContinue_days(),
                                        conditions.get(i).getGive_value()));
                            }
                        }
                        stringBuffer.append("\n")
                                .append("   2.签到周期内，如果漏签1天，将按照新签到时间起，重新计算签到周期；\n" +
                                        "3.每日签到只记录首次，多次签到不累加；\n" +
                                        "4.优惠券适用于商城购物抵扣货款或者税费等，不能提现，也暂时不能转让。");

                        signRule = stringBuffer.toString();
                        // The last tier is taken as the top one, for both its day count and its
                        // reward, so the code relies on the tiers coming in ascending day order.
                        String ruleDay = conditions.get(conditions.size() - 1).getContinue_days();
                        String giveMoneyMax = conditions.get(conditions.size() - 1).getGive_value();
                        tvContinueDays.setText("连续" + continueDays + "天");
                        tvBalance.setText(statusEntity.getVouchers());
                        hasSignIn = statusEntity.getHasSignIn();
                        if (statusEntity.getHasSignIn()) {
                            tvSignStatus.setText("签到成功");
                            tvSignGiveCoupon.setText("明日签到可再送现金券哦");

                            // Matching the last tier, or exceeding all tiers, falls through to the maximum reward
                            boolean matchDay = false;
                            for (int i = 0; i < conditions.size(); i++) {
                                SignRuleEntity.ConditionsBean conditionsBean = conditions.get(i);
                                // Day counts are compared as numbers. Example with tiers 1, 3, 7
                                // and continueDays "5": tiers 1 and 3 are passed, tier 7 is
                                // greater, so the reward of tier 3 is shown with 7 - 5 = 2 days to
                                // go.
                                if (Integer.parseInt(continueDays) == Integer.parseInt(conditionsBean.getContinue_days())) {
                                    // A match on any tier except the last shows that tier's reward
                                    // and the gap to the top. For example, tiers 1, 3, 7 and a
                                    // streak of 3 show tier 3's value with 7 - 3 = 4 days to go.
                                    if (i < conditions.size() - 1) {
                                        tvGiveMoney.setText("今日获取" + conditionsBean.getGive_value()
                                                + "元现金券，距离" + giveMoneyMax + "元奖还差" + (Integer.parseInt(ruleDay) - Integer.parseInt(continueDays)) + "天");
                                        todayCoupon = conditionsBean.getGive_value();
                                        matchDay = true;
                                    }
                                    // On the last tier this breaks without setting matchDay, so
                                    // the fallback below shows the top reward.
                                    break;

                                } else if (Integer.parseInt(continueDays) < Integer.parseInt(conditionsBean.getContinue_days())) {
                                    tvGiveMoney.setText("今日获取" + conditions.get(i - 1).getGive_value()
                                            + "元现金券，距离" + giveMoneyMax + "元奖还差" + (Integer.parseInt(ruleDay) - Integer.parseInt(continueDays)) + "天");
                                    todayCoupon = conditions.get(i - 1).getGive_value();
                                    matchDay = true;
                                    break;
                                }
                            }
                            if (!matchDay) {
                                tvGiveMoney.setText("今日获取" + giveMoneyMax + "元现金券");
                                todayCoupon = giveMoneyMax;
                            }

                            // Only the reload after a sign-in pops the dialog; the first load with
                            // "init" does not.
                            if (TextUtils.equals(type, "sign_after")) {
                                SignSucDialog signSucDialog = new SignSucDialog(mActivity);
                                signSucDialog.setData(todayCoupon);
                                signSucDialog.show();
                            }
                        } else {
                            tvSignStatus.setText("签到");
                            tvSignGiveCoupon.setText("今日签到即送现金券");
                            // A streak already at or past the top tier shows only the plain
                            // prompt. Otherwise, for example, top tier 7 and streak 4 reads 7 - 4
                            // = 3 days left.
                            if (Integer.parseInt(continueDays) >= Integer.parseInt(ruleDay)) {
                                tvGiveMoney.setText("签到有奖");
                            } else {
                                tvGiveMoney.setText("签到有奖，距离" + ruleDay + "天奖还差" + (Integer.parseInt(ruleDay) - Integer.parseInt(continueDays)) + "天");
                            }
                            // The monthly total is written only in the not-signed branch.
                            tvTotalCoupon.setText("本月签到共获得" + statusEntity.getSignInGiven() + "元现金券");
                        }
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    private void getTagsGoodsByMark() {
        // Goods load with no loading view, and a failure only shows a toast, leaving the grid
        // empty.
        HttpClient.getInstance().getObservable(Api.getApiService()
                .getTagsGoodsByMark("WAP_SIGNIN", "99"))
                .compose(this.bindToLifecycle())
                .subscribe(new RxMyCallBack<List<MarkGoodsEntity>>(mActivity) {
                    @Override
                    protected void onSuccess(List<MarkGoodsEntity> goodsEntityList) {
                        // Results are appended, so each call adds to what the grid already holds.
                        goodsAdapter.addData(goodsEntityList);
                    }

                    @Override
                    public void onFail(String message, int code) {
                        ToastUtils.show(message);
                    }
                });
    }

    @OnClick({R.id.iv_left, R.id.tv_retract, R.id.tv_open, R.id.tv_sign_detail, R.id.ll_sign_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_sign_layout:
                // Ignored once signed, so repeated taps send no further sign-in requests.
                if (!hasSignIn) {
                    sign();
                }
                break;
            case R.id.tv_retract:
                // Moves the panel up by 70 + 100 = 170 dp, converted to pixels, over 300 ms.
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(signLayout, "translationY", DensityUtils.dp2px(mActivity, -70 - 100));
                objectAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator2.setDuration(300);
                objectAnimator2.start();
                break;
            case R.id.tv_open:
                // Translation 0 returns the panel to its laid-out position.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(signLayout, "translationY", DensityUtils.dp2px(mActivity, 0));
                objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                objectAnimator.setDuration(300);
                objectAnimator.start();
                break;
            case R.id.tv_sign_detail:
                Intent intent = new Intent(mActivity, SignDetailedActivity.class);
                // Carries the rule text built in getSignRules.
                intent.putExtra("rule", signRule);
                startActivity(intent);
                break;
        }
    }

    /**
     * 签到
     */
    private void sign() {
        // Dismissed on success before reloading, since getSignStatus shows it again at once.
        loadingView.show();
        HttpClient.getInstance().getObservable(Api.getApiService().signIn())
                .compose(SignMakeMoneyActivity.this.bindToLifecycle())
                .subscribe(new RxMyCallBack<Void>(mActivity) {
                    @Override
                    protected void onSuccess(Void aVoid) {
                        loadingView.dismiss();
                        // Reloads status and rules so the texts reflect the new sign-in and the
                        // success dialog opens.
                        getSignStatus("sign_after");
                    }

                    @Override
                    public void onFail(String message, int code) {
                        loadingView.dismiss();
                        ToastUtils.show(message);
                    }
                });
    }

    @Override
    public Object newP() {
        return null;
    }
}
