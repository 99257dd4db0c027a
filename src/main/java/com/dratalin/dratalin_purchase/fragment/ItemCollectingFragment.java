/*
 * Lists group-purchase goods page by page below a horizontal strip of people that is fetched once.
 * getRequestMethod supplies the request for the current page of ten to the paged-list base class.
 * onBindData fills each row with the image, name, end state, progress, stock, coin return and a
 * price chosen by member type. initData uses the two bound views directly, so they must already be
 * bound when it runs. It sets up the people strip, the divider, load-more and row clicks, which
 * open CollectDetailActivity with the row's assemble_id.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.recyclerviewhelper.decoration.LinearDividerItemDecoration;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.activity.CollectDetailActivity;
import com.dratalin.dratalin_purchase.adapter.PeopleAdapter;
import com.dratalin.dratalin_purchase.base.XApplication;
import com.dratalin.dratalin_purchase.base.XBasePageListFragment;
import com.dratalin.dratalin_purchase.config.Constant;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.CollectionGoodsEntity;
import com.dratalin.dratalin_purchase.entity.MemberEntity;
import com.dratalin.dratalin_purchase.entity.PeopleEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.RandomUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import static com.drabeto.androidutils.utils.DateUtils.formatDateTime;
import static com.dratalin.dratalin_purchase.utils.BigDecimalUtils.subtract;

public class ItemCollectingFragment extends XBasePageListFragment<CollectionGoodsEntity, IPresent> {


    @BindView(R.id.recycler_view_people)
    RecyclerView recyclerViewPeople;
    @BindView(R.id.ll_people_layout)
    LinearLayout llPeoplelayout;

    private List<PeopleEntity> peopleList;
    private PeopleAdapter peopleAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The strip scrolls horizontally; peopleList starts empty and is filled only by
        // getPeopleList.
        recyclerViewPeople.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false));

        peopleList = new ArrayList<>();
        peopleAdapter = new PeopleAdapter(peopleList);
        recyclerViewPeople.setAdapter(peopleAdapter);

        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity,R.color.bg_DF2A34,10f));
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
        //获取抢购名单
        getPeopleList();

        //详情
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            Intent collectList = new Intent(mActivity, CollectDetailActivity.class);
            collectList.putExtra("id", mDatas.get(position).getAssemble_id());
            startActivity(collectList);
        });

    }

    private void getPeopleList(){
        // The argument is a random integer from RandomUtils.getRandomForIntegerBounded(1, 50),
        // drawn again on every call.
        Observable ob = HttpClient.getInstance().getObservable(Api.getApiService().getCollectPeopleList(RandomUtils.getRandomForIntegerBounded(1, 50)));
        HttpClient.getInstance().getObservable(ob.compose(this.bindToLifecycle())).subscribe(new RxMyCallBack<List<PeopleEntity>>(mActivity) {

            @Override
            public void onFail(String errorMsg, int errorCode) {
            }

            @Override
            protected void onSuccess(List<PeopleEntity> peopleEntities) {
                // The people layout is made visible only after a successful response; a failure
                // changes nothing.
                llPeoplelayout.setVisibility(View.VISIBLE);
                // addData appends to the adapter's list. getPeopleList runs once from initData, so
                // paging never refills the strip.
                peopleAdapter.addData(peopleEntities);
            }
        });
    }


    @Override
    protected Observable<Response<BaseModle<BaseListEntity<CollectionGoodsEntity>>>> getRequestMethod(){
        // The page number comes from currentPage at call time, and the page size is 10.
        return HttpClient.getInstance().getObservable(Api.getApiService().getCollectGoodsList(0,currentPage,10));
    }

    @Override
    protected void onBindData(BaseViewHolder helper, CollectionGoodsEntity item) {
        ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvEndTime = helper.getView(R.id.tv_end_time);
        ProgressBar pb = helper.getView(R.id.pb);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvGlod = helper.getView(R.id.tv_glod);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvLinePrice = helper.getView(R.id.tv_line_price);
        TextView tvBtn = helper.getView(R.id.tv_btn);
        TextView tvLoad = helper.getView(R.id.tv_load);
        LinearLayout llBtnLayout = helper.getView(R.id.ll_btn_layout);
        ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), ivGoodsLogo);
        tvGoodsName.setText(item.getGoods_name());

        // end_time is in seconds and is multiplied by 1000 to compare with currentTimeMillis. A
        // missing or past end time shows the ended state. A future end time shows the end hour,
        // with the active button and main background when quantity is positive, or the sold-out
        // button and grey background when it is not.
        if (!TextUtils.isEmpty(item.getEnd_time())){
            if (Long.parseLong(item.getEnd_time()) * 1000 > System.currentTimeMillis()) {
                if (!TextUtils.isEmpty(item.getQuantity())&& Integer.parseInt(item.getQuantity()) > 0){
                    tvEndTime.setText(formatDateTime(Long.parseLong(item.getEnd_time())*1000,"MM月dd日HH点")+"结束");
                    tvBtn.setText("去集采");
                    llBtnLayout.setBackgroundResource(R.drawable.bg_main_14);
                }else {
                    tvEndTime.setText(formatDateTime(Long.parseLong(item.getEnd_time())*1000,"MM月dd日HH点")+"结束");
                    tvBtn.setText("已抢完");
                    llBtnLayout.setBackgroundResource(R.drawable.bg_gray_14);
                }
            }else{
                tvEndTime.setText("活动已结束");
                tvBtn.setText("已结束");
                llBtnLayout.setBackgroundResource(R.drawable.bg_gray_14);
            }
        }else{
            tvEndTime.setText("活动已结束");
            tvBtn.setText("已结束");
            llBtnLayout.setBackgroundResource(R.drawable.bg_gray_14);
        }

        // Progress is the larger of visual_num and order_count as an integer percent of
        // assemble_count; e.g. visual 37, order 45 and assemble 120 give 45*100/120 = 37 by
        // integer division. A zero assemble_count skips the division and shows 0%.
        int progress = 0;
        if(item.getAssemble_count().intValue()!= 0){
            progress = item.getVisual_num().intValue() * 100 / item.getAssemble_count();
            if(item.getVisual_num().intValue() < item.getOrder_count() .intValue()){
                progress = item.getOrder_count().intValue() * 100 /item.getAssemble_count();
            }

            pb.setProgress(progress);
            tvLoad.setText(progress+"%");
        }else {
            pb.setProgress(0);
            tvLoad.setText("0%");
        }

        // Quantity arrives as a string; an empty or non-positive value shows the sold-out text
        // instead of the remaining count.
        if (!TextUtils.isEmpty(item.getQuantity())&& Integer.parseInt(item.getQuantity()) > 0){
            tvCount.setText("仅剩"+item.getQuantity()+"件");
        }else {
            tvCount.setText("已抢完");
        }
        tvGlod.setText("返还"+item.getGift_deposit()+"金币");

        // getUserInfo() must not be null here. Member type 2 pays vip_price minus vip_vouchers,
        // and any other or missing member pays price minus vouchers; e.g. 99 minus 10 shows the
        // currency symbol before subtract's result.
        MemberEntity memberEntity = XApplication.getxAppication().getUserInfo().getMember();
        if (memberEntity!= null && memberEntity.getMember_type() ==2){
            tvPrice.setText(Constant.CHINA_SYMBOL+subtract(item.getVip_price().doubleValue(),item.getVip_vouchers().doubleValue()));
        }else {
            tvPrice.setText(Constant.CHINA_SYMBOL+subtract(item.getPrice().doubleValue(),item.getVouchers().doubleValue()));
        }
        tvLinePrice.setText(Constant.CHINA_SYMBOL+item.getMktprice());
        tvLinePrice.getPaint().setAntiAlias(true);
        // setFlags replaces all paint flags with anti-alias plus strike-through, so the market
        // price always renders crossed out, even on a recycled view.
        tvLinePrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_collecting;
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
    protected int getErrorViewID() {
        return 0;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_collecting;
    }
}
