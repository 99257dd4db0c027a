/*
 * Shows a paged list of collection goods that have not started yet, with a hidden row of
 * participants above it. The base page-list fragment builds the list: it calls getRequestMethod
 * for each page and onBindData for each row, and this class supplies the layouts and view ids it
 * needs. initData hides the participants row and sets the status image, then wires the
 * participants adapter, a divider, loading of further pages and opening an item's detail screen.
 * Each row shows the start time, a reminder button, a want-to-join count, the gold refund and a
 * price that depends on the member type.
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
import com.drabeto.androidutils.utils.DateUtils;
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
import com.dratalin.dratalin_purchase.utils.BigDecimalUtils;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ItemSoonCollectingFragment extends XBasePageListFragment<CollectionGoodsEntity, IPresent> {

    @BindView(R.id.recycler_view_people)
    RecyclerView recyclerViewPeople;
    @BindView(R.id.ll_people_layout)
    LinearLayout llPeopleLayout;
    @BindView(R.id.iv_fight_status)
    ImageView ivFightStatus;
    /**
     * Backs peopleAdapter; it is created empty in initData and nothing here adds to it.
     */
    private List<PeopleEntity> peopleList;
    private PeopleAdapter peopleAdapter;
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
    protected int getItemLayoutId() {
        return R.layout.item_collecting;
    }
    @Override
    protected int getErrorViewID(){
        return 0;
    }
    /**
     * The three bound views are set before super.initData runs, and the lists are wired after it,
     * using the rvList and getAdapter that the base class provides.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        llPeopleLayout.setVisibility(View.GONE);
        ivFightStatus.setImageResource(R.drawable.collect_soon);
        super.initData(savedInstanceState);

        recyclerViewPeople.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        peopleList = new ArrayList<>();

        peopleAdapter = new PeopleAdapter(peopleList);
        recyclerViewPeople.setAdapter(peopleAdapter);

        rvList.addItemDecoration(new LinearDividerItemDecoration(mActivity, R.color.bg_DF2A34, 10f));
        // Scrolling near the end calls requestList(false) to fetch the next page; the same adapter
        // gets the item click below.
        getAdapter().setOnLoadMoreListener(() -> {
            requestList(false);
        }, rvList);
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            // position indexes mDatas, so the clicked row's assemble_id is sent as "id" along with
            // type 1.
            Intent intent = new Intent(mActivity,CollectDetailActivity.class);
            intent.putExtra("id",mDatas.get(position).getAssemble_id());
            intent.putExtra("type",1);
            startActivity(intent);
        });

    }
    /**
     * Passes currentPage, so each call fetches whichever page the base class has currently set.
     */
    @Override
    protected Observable<Response<BaseModle<BaseListEntity<CollectionGoodsEntity>>>> getRequestMethod() {
        return HttpClient.getInstance()
                .getObservable(Api.getApiService().getCollectGoodsList(1, currentPage, 10));
    }
    @Override
    protected void onBindData(BaseViewHolder helper, CollectionGoodsEntity item) {
        ImageView iv_goods_logo = helper.getView(R.id.iv_goods_logo);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_end_time = helper.getView(R.id.tv_end_time);
        ProgressBar pb = helper.getView(R.id.pb);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_glod = helper.getView(R.id.tv_glod);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_line_price = helper.getView(R.id.tv_line_price);
        TextView tv_btn = helper.getView(R.id.tv_btn);
        TextView tv_load = helper.getView(R.id.tv_load);
        ImageView ivFire = helper.getView(R.id.iv_fire);
        ImageView iv_hint_label=helper.getView(R.id.iv_hint_label);
        LinearLayout llBtnLayout = helper.getView(R.id.ll_btn_layout);

        // Every view is set on every bind, because row holders are reused and a recycled row would
        // otherwise keep another item's state; this is why progress goes back to 0 and the count
        // is hidden each time.
        ivFire.setImageResource(R.drawable.fire_yellow);
        pb.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress));
        ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), iv_goods_logo);
        tv_goods_name.setText(item.getGoods_name());
        // start_time is taken as seconds and multiplied by 1000 for milliseconds, so "1700000000"
        // becomes 1700000000000. A value that is not numeric makes Long.parseLong throw. An empty
        // or null value hides the label.
        if (!TextUtils.isEmpty(item.getStart_time())) {
            tv_end_time.setVisibility(View.VISIBLE);
            tv_end_time.setText(DateUtils.formatDateTime(Long.parseLong(item.getStart_time()) * 1000, "MM月dd日HH点")+"开始");
        } else {
            tv_end_time.setVisibility(View.GONE);
        }
        tv_btn.setText("提醒我");
        iv_hint_label.setVisibility(View.VISIBLE);
        llBtnLayout.setBackgroundResource(R.drawable.bg_yellow_14);
        tv_load.setText(item.getVisual_num() + "人想参团");
        pb.setProgress(0);
        tv_count.setVisibility(View.GONE);
        tv_glod.setText("返还"+item.getGift_deposit()+"金币");


        // A member whose type is 2 sees vip_price minus vip_vouchers. A null member, or any other
        // type, sees price minus vouchers. For example, 99 and 10 give 89, shown after the
        // currency symbol.
        MemberEntity userMember = XApplication.getxAppication().getUserInfo().getMember();
        if (userMember!=null&&userMember.getMember_type()==2){
            tv_price.setText(Constant.CHINA_SYMBOL+ BigDecimalUtils.subtract(item.getVip_price().doubleValue(),item.getVip_vouchers().doubleValue()));
        }else{
            tv_price.setText(Constant.CHINA_SYMBOL+ BigDecimalUtils.subtract(item.getPrice().doubleValue(),item.getVouchers().doubleValue()));
        }
        tv_line_price.setText(Constant.CHINA_SYMBOL + item.getMktprice());
        tv_line_price.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all paint flags with strike-through plus anti-alias, so the market
        // price is drawn crossed out.
        tv_line_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public IPresent newP() {
        return null;
    }
}
