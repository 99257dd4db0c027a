/*
 * Shows the signed-in member's fans as a paged list, with a member card and a fan-count reward
 * banner above it. initData fills the card from the cached member, builds three sort columns,
 * wires the listeners and fetches the reward target. requestData builds each page query from
 * shared state: sortField, sort, memberType, the search box and currentPage. Tapping a sort
 * column, a radio button or the search action changes that state, resets currentPage to 1 and
 * calls requestList(true), while scrolling to the end calls requestList(false). onBindData fills
 * each fan row.
 */
package com.dratalin.dratalin_purchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.FansSortAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.base.XBaseListActivity;
import com.dratalin.dratalin_purchase.config.WebUrlConfig;
import com.dratalin.dratalin_purchase.entity.FunsActiveEntity;
import com.dratalin.dratalin_purchase.entity.FunsEntity;
import com.dratalin.dratalin_purchase.entity.FunsListEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.SortSelectEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyFansActivity extends XBaseListActivity<FunsEntity, IPresent> {

    /**
     * Sort-field keys sent as sortField; setSortData ties each one to a single column.
     */
    public static final String REGIST_TIME = "regist_time";
    public static final String FUNS_COUNT = "funs_count";
    public static final String LAST_LOGIN_TIME = "last_login_time";

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radio_vip)
    RadioButton radioVip;
    @BindView(R.id.radio_nomals)
    RadioButton radioNomals;
    @BindView(R.id.recycler_view_top)
    RecyclerView recyclerViewTop;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_is_vip)
    ImageView ivIsVip;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.pb_funs)
    ProgressBar pbFuns;
    @BindView(R.id.tv_funs_count)
    TextView tvFunsCount;
    @BindView(R.id.tv_activation)
    TextView tvActivation;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_funs_active)
    TextView tvFunsActive;

    /**
     * sorts is the backing list of sortAdapter, so status changes made in initListen appear only
     * after notifyDataSetChanged.
     */
    private FansSortAdapter sortAdapter;
    private List<SortSelectEntity> sorts;
    /**
     * Both start empty, so requests send an empty sortField and desc_asc until a column is tapped.
     */
    private String sortField = "";
    private String sort = "";
    /**
     * -1 means no filter: requestData leaves out the type key until a radio button sets 2 for VIP
     * or 0 for any other choice.
     */
    private int memberType = -1;
    /**
     * Member read from the application's cached user info in initData; the header card and the
     * reward progress both skip their work when it is null.
     */
    private MemberEntity entity;

    @Override
    protected void onBindData(BaseViewHolder helper, FunsEntity item) {
        ImageView ivHead = helper.getView(R.id.iv_user_logo);
        ImageLoaderUtils.loadImage(mActivity, item.getFace(), ivHead);
        helper.setText(R.id.tv_nike_name, item.getNickname());
        helper.setText(R.id.tv_funs_count, "成长值" + (TextUtils.isEmpty(item.getFans_count()) ? "0" : item.getFans_count()));
        helper.setText(R.id.tv_nike_name, item.getNickname());

        TextView tvInvite = helper.getView(R.id.tv_invite);
        TextView tvMemberTpe = helper.getView(R.id.tv_member_type);
        // Member type 2 marks a VIP, whose row hides the invite view; every other value shows the
        // invite view with the ordinary-user label.
        if (item.getMember_type() == 2) {
            tvInvite.setVisibility(View.GONE);
            tvMemberTpe.setText("VIP会员");
        } else {
            tvInvite.setVisibility(View.VISIBLE);
            tvMemberTpe.setText("普通用户");
        }
        TextView tvRecall = helper.getView(R.id.tv_recall);
        TextView tvLastLogin = helper.getView(R.id.tv_last_login);
        if (!TextUtils.isEmpty(item.getLastlogin())) {
            // getLastlogin holds epoch seconds as text, so it is multiplied by 1000 for the
            // formatted date.
            helper.setText(R.id.tv_time, DateUtils.formatDateTime(Long.parseLong(item.getLastlogin()) * 1000));
            // The limit 30*24*60*60 is 2,592,000 seconds, or 30 days: a login 31 days ago shows
            // the recall view, and one 2 days ago shows the relative time instead.
            if ((System.currentTimeMillis() / 1000 - (Long.parseLong(item.getLastlogin()))) > 30 * 24 * 60 * 60) {
                tvRecall.setVisibility(View.VISIBLE);
                tvLastLogin.setVisibility(View.GONE);
            } else {
                tvRecall.setVisibility(View.GONE);
                tvLastLogin.setVisibility(View.VISIBLE);
                tvLastLogin.setText(DateUtils.converTime(Long.parseLong(item.getLastlogin())));
            }
        } else {
            // With no login recorded the row is treated like an inactive fan, with a blank time
            // and the recall view shown.
            helper.setText(R.id.tv_time, "");
            tvRecall.setVisibility(View.VISIBLE);
            tvLastLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void requestData() {
        // Query for one page of 10 fans; the search text is trimmed and sent even when empty.
        JSONObject object = new JSONObject();
        object.put("page", currentPage);
        object.put("pageSize", 10);
        object.put("search_key", etSearch.getText().toString().trim());
        object.put("sortField", sortField);
        object.put("desc_asc", sort);
        if (memberType != -1) {
            object.put("type", memberType);
        }
        Observable observable = HttpClient.getInstance().getObservable(Api.getApiService().getFunsList(object));
        HttpClient.getInstance().getObservable(observable.compose(bindToLifecycle()))
                .subscribe(new RxMyCallBack<FunsListEntity>(mActivity) {
                    @Override
                    protected void onSuccess(FunsListEntity entity) {
                        // The list is passed on only when every level of the response is present;
                        // otherwise neither success nor failure processing runs for this page.
                        if (entity != null && entity.getFansList() != null && entity.getFansList().getResult() != null) {
                            onSuccessProcessData(entity.getFansList().getResult());
                        }
                    }

                    @Override
                    public void onFail(String message, int code) {
                        onFailProcessData(message);
                    }
                });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_funs;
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
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的粉丝");
        tvRight.setText("邀请好友");
        entity = XApplication.getxAppication().getUserInfo().getMember();
        setIntentData();
        super.initData(savedInstanceState);
        recyclerViewTop.setLayoutManager(new GridLayoutManager(mActivity, 3));
        sorts = new ArrayList<>();
        setSortData();
        sortAdapter = new FansSortAdapter(sorts);
        recyclerViewTop.setAdapter(sortAdapter);
        initListen();
        getFunsActive();
    }

    /**
     * Fetches the fan reward target, then fills the progress bar and count, builds the reward text
     * from reward_type and sets up the activation button.
     */
    private void getFunsActive() {
        HttpClient.getInstance().getObservable(Api.getApiService().getFunsActive())
                .compose(bindToLifecycle())
                .subscribe(new RxMyCallBack<FunsActiveEntity>(mActivity) {
                    @Override
                    protected void onSuccess(FunsActiveEntity t) {
                        if (entity != null && entity.getTotal_num() != null) {
                            // Progress is the ratio of total fans to target, capped at 100. With
                            // 30 of 50 the ratio is 0.6 and the bar shows 60; with 60 of 50 the
                            // ratio exceeds 1 and the bar shows 100.
                            if (BigDecimalUtils.divide(entity.getTotal_num().intValue(), t.getTarget_count().intValue()) > 1) {
                                pbFuns.setProgress(100);
                            } else {
                                pbFuns.setProgress((int) (BigDecimalUtils.divide(entity.getTotal_num().intValue(), t.getTarget_count().intValue()) * 100));
                            }
                            tvFunsCount.setText("粉丝总个数" + entity.getTotal_num() + "/" + t.getTarget_count());
                        }
                        // Reward type 0 names a voucher amount, 1 a gift and 2 a VIP term; any
                        // other type leaves the banner text empty.
                        String str = "";
                        if (TextUtils.equals(t.getReward_type(), "0")) {
                            str = String.format("粉丝达到%1$s人时，可获赠%2$s元现金券", String.valueOf(t.getTarget_count()), t.getItems().getVouchers());
                        } else if (TextUtils.equals(t.getReward_type(), "1")) {
                            str = String.format("粉丝达到%s人时，可获赠精美礼品一份", String.valueOf(t.getTarget_count()));
                        } else if (TextUtils.equals(t.getReward_type(), "2")) {
                            String buyTypeName = "";
                            // Maps the VIP buy type to a term label; an unknown value leaves the
                            // label empty inside the text.
                            if (TextUtils.equals(t.getItems().getVipBuyType(), "ONE_MONTH")) {
                                buyTypeName = "月度vip权益";
                            } else if (TextUtils.equals(t.getItems().getVipBuyType(), "ONE_SEASON")) {
                                buyTypeName = "季度vip权益";
                            } else if (TextUtils.equals(t.getItems().getVipBuyType(), "HALF_YEAR")) {
                                buyTypeName = "半年vip权益";
                            } else if (TextUtils.equals(t.getItems().getVipBuyType(), "ONE_YEAR")) {
                                buyTypeName = "一年vip权益";
                            }
                            str = String.format("粉丝达到%1$s人时，可获赠%2$s", String.valueOf(t.getTarget_count()), buyTypeName);
                        }
                        tvFunsActive.setText(str);
                        // Status 2 means the reward is already activated: only the label changes,
                        // and this branch sets no click listener.
                        if (TextUtils.equals(t.getStatus(), "2")) {
                            tvActivation.setText("已激活权益");
                        } else {
                            tvActivation.setText("激活权益");
                            tvActivation.setOnClickListener(v -> {
                                // The check runs on each tap, using entity and the target from
                                // this response. The reward page opens only when the ratio reaches
                                // 1; otherwise a toast asks for more invites.
                                if (entity != null && entity.getTotal_num() != null
                                        && BigDecimalUtils.divide(entity.getTotal_num().intValue(), t.getTarget_count().intValue()) >= 1) {
                                    Intent intent = new Intent(mActivity, WebviewActivity.class);
                                    // The auth token from the private_key store, empty if absent,
                                    // is formatted into the FUNS_ACTIVE URL that the web page
                                    // loads.
                                    String token = SharedWrapper.with(mActivity, "private_key").getString("authToken", "");
                                    intent.putExtra("url", String.format(WebUrlConfig.FUNS_ACTIVE, token));
                                    intent.putExtra("title", "疯狂粉丝礼物");
                                    startActivity(intent);
                                } else {
                                    ToastUtils.show("还需要继续邀请粉丝才可以激活权益哦！");
                                }
                            });
                        }

                    }

                    @Override
                    public void onFail(String message, int code) {

                    }
                });
    }

    private void setIntentData() {
        // The header card is left unchanged when entity is null. The expiry line is skipped when
        // there is no expiration time; otherwise the expiry, held in seconds, is scaled by 1000L
        // and formatted as yyyy-MM-dd.
        if (entity != null) {
            ImageLoaderUtils.loadImage(mActivity, entity.getFace(), ivHeadImg);
            tvUserName.setText(entity.getNickname());
            if (entity.getMember_type() == 2) {
                ivIsVip.setVisibility(View.VISIBLE);
            } else {
                ivIsVip.setVisibility(View.GONE);
            }
            if (entity.getVip_expiration_time() != null) {
                tvVipDate.setText("VIP会员将于" + DateUtils.formatDateTime(entity.getVip_expiration_time().longValue() * 1000L, "yyyy-MM-dd") + "到期");
            }
        }
    }

    /**
     * 初始化点击事件
     */
    private void initListen() {
        // Each tap cycles the column's order. An unselected column becomes descending and every
        // other column is reset; a descending column becomes ascending; an ascending one goes back
        // to descending. For example, three taps on the growth column send desc, asc, desc with
        // sortField funs_count.
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            sortField = sorts.get(position).getSortType();
            if (sorts.get(position).getStatus() == FansSortAdapter.NO_CHECK) {
                for (int i = 0; i < sorts.size(); i++) {
                    if (i == position) {
                        sorts.get(i).setStatus(FansSortAdapter.DESC);
                        setSortMode(position, 2);
                    } else {
                        sorts.get(i).setStatus(FansSortAdapter.NO_CHECK);
                    }
                }
            } else if (sorts.get(position).getStatus() == FansSortAdapter.DESC) {
                sorts.get(position).setStatus(FansSortAdapter.ASC);
                setSortMode(position, 1);
            } else {
                sorts.get(position).setStatus(FansSortAdapter.DESC);
                setSortMode(position, 2);
            }
            sortAdapter.setSelectedIndex(position);
            sortAdapter.notifyDataSetChanged();
            // The list restarts from the first page so that rows in the new order are not mixed
            // with pages already loaded.
            currentPage = 1;
            requestList(true);
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the VIP button, including the ordinary button, sets
                // type 0.
                if (checkedId == radioVip.getId()) {
                    //vip会员
                    memberType = 2;
                } else {
                    memberType = 0;
                }
                currentPage = 1;
                requestList(true);
            }
        });

        // Unlike the other triggers, load-more does not reset currentPage before calling
        // requestList(false).
        getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestList(false);
            }
        }, rvList);
    }

    /**
     * Maps 1 to asc and 2 to desc; any other value clears the order.
     */
    private void setSortMode(int position, int type) {
        switch (type) {
            case 1:
                sort = "asc";
                break;
            case 2:
                sort = "desc";
                break;
            default:
                sort = "";
                break;
        }
    }

    private void setSortData() {
        // Builds the three columns in display order, all unselected; clear() keeps the list from
        // doubling if this is called again.
        sorts.clear();
        SortSelectEntity one = new SortSelectEntity("注册时间", FansSortAdapter.NO_CHECK, REGIST_TIME);
        SortSelectEntity two = new SortSelectEntity("成长", FansSortAdapter.NO_CHECK, FUNS_COUNT);
        SortSelectEntity three = new SortSelectEntity("活跃", FansSortAdapter.NO_CHECK, LAST_LOGIN_TIME);
        sorts.add(one);
        sorts.add(two);
        sorts.add(three);
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @OnClick({R.id.iv_left, R.id.tv_search, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(mActivity, ShareMakeMoneyActivity.class));
                break;
            case R.id.tv_search:
                currentPage = 1;
                requestList(true);
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
