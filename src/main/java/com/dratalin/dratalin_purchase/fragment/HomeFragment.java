/*
 * Builds a home screen from a banner carousel, a five-column icon grid, a horizontal strip of time
 * slots, a list of goods for the chosen slot and a two-column grid of recommended goods. initData
 * sets up every list and adapter, calls initListen, and then starts the slot, banner and
 * recommended-goods loads. The slot data arrives as a HomeTimeEntity in showData, which fills
 * timeList, works out currentDate and intervalTime, and then loads goods for the tomorrow-preview
 * entry or for the current slot. The click handlers and the two goods loaders share timeList,
 * currentDate and intervalTime. Pull to refresh, an UpdateHomeEvent and onResume each start
 * reloads, and icon and coupon taps first check for a stored refreshToken.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.encrypt.SharedWrapper;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseQuickAdapter;
import com.drabeto.androidutils.recyclerviewhelper.decoration.GridDividerItemDecoration;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.XBaseFragment;
import com.drabeto.rxmvp.net.HttpClient;
import com.google.android.material.appbar.AppBarLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.BrandDetailActivity;
import com.dratalin.dratalin_purchase.activity.FullReturnActivity;
import com.dratalin.dratalin_purchase.activity.GoodsDetailActivity;
import com.dratalin.dratalin_purchase.activity.GroupCollectionActivity;
import com.dratalin.dratalin_purchase.activity.LoginActivity;
import com.dratalin.dratalin_purchase.activity.MicroneExcellentActivity;
import com.dratalin.dratalin_purchase.activity.SearchActivity;
import com.dratalin.dratalin_purchase.activity.ShareMakeMoneyActivity;
import com.dratalin.dratalin_purchase.activity.SignMakeMoneyActivity;
import com.dratalin.dratalin_purchase.adapter.HomeTimeAdapter;
import com.dratalin.dratalin_purchase.adapter.IconsAdapter;
import com.dratalin.dratalin_purchase.adapter.RecommendGoodsAdapter;
import com.dratalin.dratalin_purchase.adapter.TimeGoodsAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.entity.BannerAdvertEntity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.HomeTimeEntity;
import com.dratalin.dratalin_purchase.entity.MarkGoodsEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.TimeGoodsEntity;
import com.dratalin.dratalin_purchase.entity.UserInfo;
import com.dratalin.dratalin_purchase.event.BackHomeEvent;
import com.dratalin.dratalin_purchase.event.UpdateHomeEvent;
import com.dratalin.dratalin_purchase.model.SystemConfigModel;
import com.dratalin.dratalin_purchase.model.UserInfoModel;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.HomePresenter;
import com.dratalin.dratalin_purchase.utils.BannerImageLoader;
import com.dratalin.dratalin_purchase.utils.EventBusHelper;
import com.dratalin.dratalin_purchase.utils.LocalDataUtils;
import com.dratalin.dratalin_purchase.utils.LoginShared;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.RefreshLayout.PullRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter from newP serves the time-slot, banner, goods and personal-center requests, and
 * the fragment handles the replies.
 */
public class HomeFragment extends XBaseFragment<HomePresenter> {

        @BindView(R.id.refresh_layout)
        PullRefreshLayout refreshLayout;
        @BindView(R.id.appbar_layout)
        AppBarLayout appBarLayout;
        @BindView(R.id.recycer_view_icons)
        RecyclerView recyclerViewIcons;
        @BindView(R.id.recycer_view_time_goods)
        RecyclerView recyclerViewTimeGoods;
        /**
         * Two-column grid of recommended goods, filled by getTagsGoodsByMark.
         */
        @BindView(R.id.recycer_view_recommend_goods)
        RecyclerView getRecyclerViewrecommendGoods;
        @BindView(R.id.iv_message)
        ImageView ivMessage;
        @BindView(R.id.recycer_view_time)
        RecyclerView recyclerViewTime;
        @BindView(R.id.banner)
        Banner banner;
        @BindView(R.id.iv_give_coupon)
        ImageView ivGiveCoupon;
        private IconsAdapter iconsAdapter;
        private HomeTimeAdapter homeTimeAdapter;
        private TimeGoodsAdapter timeGoodsAdapter;
        private RecommendGoodsAdapter recommendGoodsAdapter;

        /**
         * Slot labels in "HH:mm" form from the server, with the tomorrow-preview label always
         * appended last by showData, so the last index means tomorrow.
         */
        private List<String> timeList;
        /**
         * Kept in the same order as the banner images, so a banner click position indexes this
         * list.
         */
        private List<BannerAdvertEntity> advBannerList;
        private LinearLayoutManager timeLayoutManager;
        /**
         * Goods for the selected slot; item clicks read goods ids from here by position.
         */
        private List<TimeGoodsEntity> goodsList;
        private List<MarkGoodsEntity> recommendGoodsList;

        /**
         * The slot label that holds the phone's current time, or the tomorrow label when there are
         * no slots; it is handed to the goods adapter after a limited-time load.
         */
        private String currentDate;
        /**
         * The slot sent as intervalTime by getLimitedTimeGoods, set from the server's current
         * interval in showData or from a slot tap.
         */
        private String intervalTime;

    @Override
    public void initData(Bundle savedInstanceState) {
            // Registers for EventBus so Event(UpdateHomeEvent) is delivered; onDestroy passes
            // false to the same helper.
            EventBusHelper.register(this,true);
            this.advBannerList = new ArrayList<>();
            // Five columns, matching the five icon positions (0 to 4) that the icon click handler
            // routes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,5);

            recyclerViewIcons.setLayoutManager(gridLayoutManager);
            iconsAdapter = new IconsAdapter(LocalDataUtils.getInstance().buildData());
            recyclerViewIcons.setAdapter(iconsAdapter);

            //获取数据
            getP().getTimeData();
            timeList = new ArrayList<>();
            //水平
            timeLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL,false);
            recyclerViewTime.setLayoutManager(timeLayoutManager);
            homeTimeAdapter = new HomeTimeAdapter(timeList);
            recyclerViewTime.setAdapter(homeTimeAdapter);

            recyclerViewTimeGoods.setLayoutManager(new LinearLayoutManager(mActivity));
            goodsList = new ArrayList<>();
            timeGoodsAdapter = new TimeGoodsAdapter(goodsList);
            recyclerViewTimeGoods.setAdapter(timeGoodsAdapter);
            // Shown by the goods adapter while a slot has no goods.
            timeGoodsAdapter.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.view_custom_empty, null, false));

            getRecyclerViewrecommendGoods.setLayoutManager(new GridLayoutManager(mActivity, 2));
            recommendGoodsList = new ArrayList<>();
            // Two-column divider using the bg_F2f2f3 color at 10.0F, matching the grid's span
            // count.
            getRecyclerViewrecommendGoods.addItemDecoration(new GridDividerItemDecoration(mActivity,2,R.color.bg_F2f2f3,10.0F));
            recommendGoodsAdapter = new RecommendGoodsAdapter(recommendGoodsList);
            getRecyclerViewrecommendGoods.setAdapter(recommendGoodsAdapter);

            // Runs after all adapters and the banner are in place, because it attaches listeners
            // to each of them.
            initListen();

            getBannerData();
            getTagsGoodsByMark();
    }

        /**
         * Setup calls must all come before banner.start(), which applies them; images rotate
         * automatically every 3000 ms with a centred circle indicator.
         */
        private void startBanner(List<String> images) {
            //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置指示器位置
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //设置图片加载器
            banner.setImageLoader(new BannerImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置是否自动轮播
            banner.isAutoPlay(true);
            //设置轮播间隔时间
            banner.setDelayTime(3000);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }

        private void getBannerData(){
            // On success the banner list is cleared and refilled before the images are built, so
            // image i and advBannerList entry i stay paired; a failure is ignored and the old
            // banner stays.
            getP().getBannerImgs(new RxMyCallBack<List<BannerAdvertEntity>>(mActivity) {
                @Override
                protected void onSuccess(List<BannerAdvertEntity> data) {
                    advBannerList.clear();
                    advBannerList.addAll(data);
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        images.add(data.get(i).getPic_url());
                    }
                    startBanner(images);
                }

                @Override
                public void onFail(String errMsg, int errCode) {
                }
            });
        }

        private void initListen(){
            homeTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Marks the tapped slot as selected and stores it as intervalTime, which
                    // getLimitedTimeGoods then sends.
                    homeTimeAdapter.selectedCurrentTime(timeList.get(i));
                    intervalTime = timeList.get(i);
                    //"明天预告"
                    if (i == timeList.size()-1){
                        getLimitedTomorrowGoods();
                    }else {
                        getLimitedTimeGoods();
                    }
                }
            });

            refreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Reloads the banner and the slots; showData or onFail turns the spinner off.
                    // Recommended goods are not reloaded here.
                    getBannerData();
                    getP().getTimeData();
                }
            });
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Refresh works only while the app bar is fully expanded (offset 0); once it
                    // collapses the offset turns negative and pulling down scrolls the content
                    // instead of refreshing.
                    if (verticalOffset >= 0) {
                        refreshLayout.setEnabled(true);
                    } else {
                        refreshLayout.setEnabled(false);
                    }
                }
            });

            iconsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // An empty or missing refreshToken counts as logged out, so the login screen
                    // opens and no icon target is launched.
                    String refreshToken = SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "");
                    if (TextUtils.isEmpty(refreshToken)){
                        Intent intent = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    switch (i){
                        case 0:
                            //分享赚钱
                            Intent intent1 = new Intent(mActivity, ShareMakeMoneyActivity.class);
                            startActivity(intent1);
                            break;
                        case 1:
                            //签到赚钱
                            Intent intent2 = new Intent(mActivity, SignMakeMoneyActivity.class);
                            startActivity(intent2);
                            break;
                        case 2:
                            //全返内购
                            Intent intent3 = new Intent(mActivity, FullReturnActivity.class);
                            startActivity(intent3);
                            break;
                        case 3:
                            //团购
                            Intent intent4 = new Intent(mActivity, GroupCollectionActivity.class);
                            startActivity(intent4);
                            break;
                        case 4:
                            //微商臻选
                            Intent intent5 = new Intent(mActivity, MicroneExcellentActivity.class);
                            startActivity(intent5);
                            break;
                    }
                }
            });

            // Reads the id from goodsList by the clicked position, so goodsList must hold exactly
            // what the adapter shows.
            timeGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("id",goodsList.get(position).getGoods_id());
                startActivity(intent);
            });

            recommendGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                intent.putExtra("id",recommendGoodsList.get(position).getGoods_id());
                startActivity(intent);
            });

            //Banner点击跳转
            banner.setOnBannerListener(position -> {
                // Brand links take the text after "brand=" as a brand id, so "...?brand=12" opens
                // brand 12. Goods links take the text between "goods-" and the next dot, so
                // ".../goods-345.html" opens goods 345. Any other URL does nothing.
                String operation_url = advBannerList.get(position).getOperation_url();
                if (operation_url.contains("brand=")){
                    String[] split = operation_url.split("brand=");
                    Intent intent = new Intent(mActivity,BrandDetailActivity.class);
                    intent.putExtra("id",split[1]);
                    startActivity(intent);
                }else{
                    if (operation_url.contains("goods-")){
                        String[] goodsSplit = operation_url.split("goods-");
                        String[] htmlSplit = goodsSplit[1].split("\\.");
                        Intent intent = new Intent(mActivity,GoodsDetailActivity.class);
                        intent.putExtra("id",htmlSplit[0]);
                        startActivity(intent);
                    }
                }
            });
        }

        public void showData(HomeTimeEntity homeTimeEntity) {
            // Stops the pull-refresh spinner whether or not this load came from a refresh.
            refreshLayout.setRefreshing(false);
            timeList.clear();
            timeList.addAll(homeTimeEntity.getIntervalTimes());
            //手机时间  如：11:35
            if (timeList.size() > 0){
                currentDate = DateUtils.getCurrentDate("HH:mm");
                //判断当前时间所在区间
                for (int i = 0; i < timeList.size(); i++) {
                    // Plain string comparison works because every label is zero-padded "HH:mm".
                    // With slots 08:00, 12:00 and 20:00, a time of 13:05 stops at 20:00 and picks
                    // 12:00. A time of 21:00 never stops and takes the last slot, 20:00. A time of
                    // 07:30 stops at i = 0 and keeps 07:30 itself.
                    if (currentDate.compareTo(timeList.get(i)) < 0){
                        if (i > 0){
                            currentDate = timeList.get(i - 1);
                        }
                        break;
                    }
                    if (i == timeList.size() - 1){
                        currentDate = timeList.get(i);
                    }
                }
            }else {
                currentDate = "明天预告";
            }

            // Appended in every case, so after this point timeList is never empty, and a size of 1
            // means the server sent no slots.
            timeList.add("明天预告");//不管又就都加～
            homeTimeAdapter.setCurrentTime(currentDate);

            // The selected interval and the scroll target come from the server's current interval,
            // not from the phone-derived currentDate; if no label matches, the strip scrolls to
            // index 0.
            intervalTime = homeTimeEntity.getCurrentInterval();
            int currentIndex = 0;
            for(int i = 0;i<timeList.size();i++){
                if(TextUtils.equals(timeList.get(i),homeTimeEntity.getCurrentInterval())){
                    currentIndex = i;
                    break;
                }
            }

            // Places the current slot at the left edge of the horizontal strip.
            timeLayoutManager.scrollToPositionWithOffset(currentIndex,0);

            if (timeList.size() == 1){
                //"明天预告"
                getLimitedTomorrowGoods();
            }else {
                getLimitedTimeGoods();
            }
        }

        /**
         * 明日预告接口
         */
        private void getLimitedTomorrowGoods(){
            // Asks for page 1 with 99 items per page, as strings, so a single request covers the
            // list with no further paging.
            JSONObject json = new JSONObject();
            json.put("pageNo","1");
            json.put("pageSize","99");
            getP().getLimitedTomorrowGoods(json, new RxMyCallBack<BaseListEntity<TimeGoodsEntity>>(mActivity) {
                @Override
                protected void onSuccess(BaseListEntity<TimeGoodsEntity> data) {
                    goodsList.clear();
                    // Passes "0" to the adapter as the current time here, while the limited-time
                    // loader passes currentDate.
                    timeGoodsAdapter.setCurrentTime("0");
                    timeGoodsAdapter.addData(data.getResult());
                    // The gift-deposit condition is fetched from the system config after the goods
                    // are added, and notifyDataSetChanged redraws the rows with it.
                    SystemConfigModel.getSystemConfig(mActivity, data1 -> {
                        timeGoodsAdapter.setGiftDepositCondition(data1.getVipOrderConfig().getGift_deposit_condition());
                        timeGoodsAdapter.notifyDataSetChanged();
                    });
                }
                @Override
                public void onFail(String errMsg, int errCode) {
                    ToastUtils.show(errMsg);
                }
            });
        }

        /**
         * The fragment's own failure handler stops the refresh spinner and shows the message; the
         * request callbacks only show a toast.
         */
        public void onFail(String errMsg, int errCode) {
            refreshLayout.setRefreshing(false);
            ToastUtils.show(errMsg);
        }

        /**
         * 限时购物
         */
        private void getLimitedTimeGoods(){
            JSONObject json = new JSONObject();
            // Today's date in "yyyy-MM-dd" plus the selected slot identify which limited-time
            // goods to fetch.
            json.put("intervalDay", DateUtils.getCurrentDate("yyyy-MM-dd"));
            json.put("intervalTime",intervalTime);
            json.put("pageNo","1");
            json.put("pageSize","99");
            getP().getLimitedTimeGoods(json, new RxMyCallBack<BaseListEntity<TimeGoodsEntity>>(mActivity) {
                @Override
                protected void onSuccess(BaseListEntity<TimeGoodsEntity> data) {
                    goodsList.clear();
                    timeGoodsAdapter.setCurrentTime(currentDate);
                    timeGoodsAdapter.addData(data.getResult());
                    SystemConfigModel.getSystemConfig(mActivity, data1 -> {
                        timeGoodsAdapter.setGiftDepositCondition(data1.getVipOrderConfig().getGift_deposit_condition());
                        timeGoodsAdapter.notifyDataSetChanged();
                    });
                }
                @Override
                public void onFail(String errMsg, int errCode) {
                    ToastUtils.show(errMsg);
                }
            });
        }

        private void getTagsGoodsByMark(){
            // Calls the API directly instead of through the presenter, asking for up to "50" goods
            // tagged "index_hot"; bindToLifecycle ties the request to the fragment's lifecycle.
            HttpClient.getInstance().getObservable(Api.getApiService().getTagsGoodsByMark("index_hot","50")).compose(bindToLifecycle()).subscribe(new RxMyCallBack<List<MarkGoodsEntity>>(mActivity) {
                @Override
                protected void onSuccess(List<MarkGoodsEntity> data) {
                    recommendGoodsList.clear();
                    recommendGoodsAdapter.addData(data);
                }

                @Override
                public void onFail(String errMsg, int errCode) {
                    ToastUtils.show(errMsg);
                }
            });
        }

        @Override
        public HomePresenter newP() {
            return new HomePresenter();
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_home;
        }

        @OnClick({R.id.iv_message, R.id.tv_search, R.id.iv_give_coupon})
        public void onViewClicked(View view) {
            // The message icon is bound but its case does nothing. Search always opens
            // SearchActivity. The coupon icon posts BackHomeEvent(4) when a refreshToken is stored
            // and otherwise opens the login screen.
            switch (view.getId()) {
                case R.id.iv_message:
                    break;
                case R.id.tv_search:
                    Intent intent = new Intent(mActivity, SearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.iv_give_coupon:
                    String refreshToken = SharedWrapper.with(mActivity, "private_key").getString("refreshToken", "");

                    if (!TextUtils.isEmpty(refreshToken)) {
                        EventBusHelper.post(new BackHomeEvent(4));
                    } else {
                        Intent intent1 = new Intent(mActivity, LoginActivity.class);
                        startActivity(intent1);
                    }

                    break;
            }
        }

        /**
         * Delivered on the main thread, so it can update the views directly; it reloads
         * recommended goods, the slots and the user info.
         */
        @Subscribe(threadMode= ThreadMode.MAIN)
        public void Event(UpdateHomeEvent event){
            getTagsGoodsByMark();
            getP().getTimeData();
            UserInfoModel.requestUserinfo(this);
        }

        @Override
        public void onResume() {
            // Asks the presenter for personal-center info each time the fragment returns to the
            // foreground.
            super.onResume();
            getP().getPersonalCenterInfo();
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
            EventBusHelper.register(this,false);
    }

    /**
     * Does nothing if the cached user has no member. Otherwise it always stores and persists the
     * new member, and it also posts the bottom-view update when the dealer id has changed to a
     * value of 0 or more. For example, a cached dealer id of 3 with a new one of 5 posts the
     * update, while a new id of -1 is only saved.
     */
    public void changeBottomView(MemberEntity member){
                UserInfo userInfo = XApplication.getxAppication().getUserInfo();
                if (userInfo.getMember() != null){
                    if (!Objects.equals(userInfo.getMember().getDealer_id(), member.getDealer_id()) && member.getDealer_id() >= 0){
                        userInfo.setMember(member);
                        LoginShared.update(mActivity,userInfo);
                        //改变底部视图
                        EventBusHelper.post(new BackHomeEvent(0,"update_bottom_view"));
                    }else {
                        userInfo.setMember(member);
                        LoginShared.update(mActivity,userInfo);
                    }
                }
    }
}
