/*
 * Shows a paged list of dealer records from the server, ten per page. Each row shows the dealer's
 * face image, name, mobile number, a level badge, the apply time and a status label. The base list
 * activity drives the paging: it calls getRequestMethod for each page, building the request from
 * currentPage, and passes each entity to onBindData. initData sets the title, runs the base setup,
 * and then wires load-more so that scrolling requests the next page.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.DealerHistoryEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;

import io.reactivex.Observable;

import retrofit2.Response;

public class DealerAddHistoryActivity extends XBasePageListActivity<DealerHistoryEntity, IPresent> {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_add_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("新增历史");
        super.initData(savedInstanceState);
        // Attached after super.initData has run the base list setup. Each load-more event calls
        // requestList(false) on the base class.
        getAdapter().setOnLoadMoreListener(() -> requestList(false), rvList);
    }

    @Override
    protected Observable<Response<BaseModle<BaseListEntity<DealerHistoryEntity>>>> getRequestMethod() {
        // The page size is fixed at 10. currentPage belongs to the base class and is read when the
        // request is built, so the base class must advance it between pages.
        return HttpClient.getInstance().getObservable(Api.getApiService().getNewDealerRecords(currentPage,10));
    }

    @Override
    public IPresent newP() {
        // This screen has no presenter; it calls the API directly through getRequestMethod.
        return null;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_dealer_channel;
    }

    @Override
    protected void onBindData(BaseViewHolder helper, DealerHistoryEntity item) {
        ImageView iv_user_logo = helper.getView(R.id.iv_user_logo);
        ImageLoaderUtils.loadImage(mActivity, item.getFace(), iv_user_logo);
        helper.setText(R.id.tv_nike_name, item.getDealer_name());
        helper.setText(R.id.tv_tel,item.getMobile());
        TextView tv_status = helper.getView(R.id.tv_status);
        ImageView iv_sign = helper.getView(R.id.iv_sign);
        // Levels 3 and 2 get their own badges. Any other value, including 0 or an unexpected
        // number, falls through to the level-one badge.
        if (item.getDealer_lvl() == 3) {
            iv_sign.setImageResource(R.drawable.seller_three_level);
        } else if (item.getDealer_lvl() == 2) {
            iv_sign.setImageResource(R.drawable.seller_two_level);
        } else {
            iv_sign.setImageResource(R.drawable.seller_one_level);
        }
        // apply_time is a string of seconds, multiplied by 1000 to give milliseconds, so
        // "1600000000" becomes 1600000000000. Long.parseLong throws NumberFormatException if the
        // string is null, empty or not numeric.
        helper.setText(R.id.tv_time, DateUtils.formatDateTime(Long.parseLong(item.getApply_time()) * 1000));
        // 未知状态按待确认显示
        String text = "待确认";
        // Switching on a String throws NullPointerException if the status is null. The codes "0"
        // to "3" map to labels, and any other code keeps the default set above.
        switch (item.getStatus()) {
            case "0":
                text = "待确认";
                break;
            case "1":
                text = "待审核";
                break;
            case "2":
                text = "审核通过";
                break;
            case "3":
                text = "审核不通过";
                break;
        }
        tv_status.setText(text);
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

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so this id check just guards the finish
        // call.
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
