/*
 * Shows a paged list of group-buy goods, filtered by a status tab and an optional search keyword.
 * getRequestMethod builds each page request from the current memberType, the trimmed search text,
 * currentPage and a page size of 10, and onBindData fills each row. getTabData loads the
 * per-status counts, rebuilds the four tabs and installs the listener that turns a tab position
 * into memberType and reloads from page 1. Row buttons list, delist or pin an item on the server.
 * Pinning reloads the list directly, while listing or delisting refreshes the tabs through
 * getTabData.
 */
package com.dratalin.dratalin_purchase.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.recyclerviewhelper.base.BaseViewHolder;
import com.drabeto.androidutils.utils.DateUtils;
import com.drabeto.rxmvp.mvp.IPresent;
import com.drabeto.rxmvp.net.HttpClient;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.base.XBasePageListActivity;
import com.dratalin.dratalin_purchase.entity.BaseListEntity;
import com.dratalin.dratalin_purchase.entity.GroupGoodsEntity;
import com.dratalin.dratalin_purchase.entity.GroupGoodsStatusEntity;
import com.dratalin.dratalin_purchase.net.Api;
import com.dratalin.dratalin_purchase.net.BaseModle;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.utils.ImageLoaderUtils;
import com.dratalin.dratalin_purchase.utils.ToastUtils;
import com.dratalin.dratalin_purchase.widget.GroupGoodsPopupDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class GroupGoodsManageActivity extends XBasePageListActivity<GroupGoodsEntity, IPresent> {

  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  /**
   * Status filter sent with every page request; it starts as SELLING to match the first tab and is
   * changed only by the tab listener below.
   */
  private String memberType = "SELLING";

  @Override
  public IPresent newP() {
    // No presenter: every request in this screen goes straight through HttpClient and Api.
    return null;
  }

  @Override
  protected Observable<Response<BaseModle<BaseListEntity<GroupGoodsEntity>>>> getRequestMethod() {
    // etSearch and memberType are read when the request is built, so a new search or tab takes
    // effect on the next request.
    return HttpClient.getInstance().getObservable(
        Api.getApiService().getGroupGoodsList(memberType, etSearch.getText().toString().trim(),
            currentPage, 10));
  }

  @Override
  protected int getItemLayoutId() {
    return R.layout.item_group_goods;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_group_goods_manage;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    tvTitle.setText("团购商品管理");
    super.initData(savedInstanceState);
    setLoadMore(true);
    getTabData();
    // The keyboard action key restarts the list at page 1 with the current text; returning false
    // leaves the EditText's own action handling in place.
    etSearch.setOnEditorActionListener((v, actionId, event) -> {
      currentPage = 1;
      requestList(true);
      return false;
    });
  }

  private void getTabData() {
    HttpClient.getInstance().getObservable(Api.getApiService().getGroupGoodsStatus())
        .subscribe(new RxMyCallBack<GroupGoodsStatusEntity>(mActivity) {
          @Override
          protected void onSuccess(GroupGoodsStatusEntity entity) {
            // Old tabs go first, so repeated calls after each list or delist don't stack duplicate
            // tabs.
            tabLayout.removeAllTabs();
            List<String> stringList = new ArrayList<>();
            // Tab order must match the position mapping in the listener: 0 SELLING, 1 NOTSTARTED,
            // 2 ALL, 3 SOLDOUT.
            stringList.add("出售中(" + entity.getSellingCount() + ")");
            stringList.add("未开团(" + entity.getNotstartedCount() + ")");
            stringList.add("全部(" + entity.getAllCount() + ")");
            stringList.add("售罄(" + entity.getSoldoutCount() + ")");
            for (String s : stringList) {
              tabLayout.addTab(tabLayout.newTab().setText(s));
            }
            // The listener of the last load (it heard the first tab selected again) gives way to
            // this one, so each tab change asks once.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
              @Override
              public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // A position past 3 would keep the previous memberType but still reload.
                if (position == 0) {
                  memberType = "SELLING";
                } else if (position == 1) {
                  memberType = "NOTSTARTED";
                } else if (position == 2) {
                  memberType = "ALL";
                } else if (position == 3) {
                  memberType = "SOLDOUT";
                }
                // Back to page 1 so the new filter doesn't continue from the old tab's page
                // number.
                currentPage = 1;
                requestList(true);
              }

              @Override
              public void onTabUnselected(TabLayout.Tab tab) {

              }

              @Override
              public void onTabReselected(TabLayout.Tab tab) {

              }
            });
          }

          @Override
          public void onFail(String msg, int errCode) {
            super.onFail(msg, errCode);
            ToastUtils.show(msg);
          }
        });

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
  protected int getRecyclerViewID() {
    return R.id.recycler_view;
  }

  @Override
  @SuppressLint("SetTextI18n")
  protected void onBindData(BaseViewHolder helper, GroupGoodsEntity item) {
    ImageView ivGoodsLogo = helper.getView(R.id.iv_goods_logo);
    TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
    TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
    TextView tvCommission = helper.getView(R.id.tv_commission);
    TextView tvSaleCount = helper.getView(R.id.tv_sale_count);
    TextView tvTime = helper.getView(R.id.tv_time);
    ImageView ivBtn = helper.getView(R.id.iv_btn);

    ImageLoaderUtils.loadImage(mActivity, item.getThumbnail(), ivGoodsLogo);
    tvGoodsName.setText(item.getGoods_name());
    tvGoodsPrice.setText(item.getPrice());
    tvCommission.setText("佣金：" + item.getCommission());
    // start_time and end_time hold whole seconds; multiplying by 1000 gives the milliseconds
    // DateUtils formats, e.g. "90" becomes 90000.
    tvTime.setText("预售："
        + DateUtils.formatDateTime(Long.parseLong(item.getStart_time()) * 1000, "MM-dd HH:mm")
        + "至"
        + DateUtils.formatDateTime(Long.parseLong(item.getEnd_time()) * 1000, "MM-dd HH:mm"));
    String sale;
    // A row whose start lies in the future gets green 未开团 text and no action button; the others
    // show sold and remaining counts.
    if (Long.parseLong(item.getStart_time()) * 1000 > System.currentTimeMillis()) {
      sale = "未开团";
      tvSaleCount.setTextColor(ContextCompat.getColor(mActivity, R.color.text_1FAE44));
      tvGoodsPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_1FAE44));
      ivBtn.setVisibility(View.GONE);
    } else {
      // Remaining is goods_num minus buy_num; with 50 in stock and 12 bought this reads
      // 已售12份/还剩38份, the numbers coloured red by the font tags Html.fromHtml renders.
      sale = "已售<font color='#D8113A'>"
          + item.getBuy_num()
          + "</font>份/还剩<font color='#D8113A'>"
          + (item.getGoods_num() - item.getBuy_num())
          + "</font>份";
      tvSaleCount.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333));
      tvGoodsPrice.setTextColor(ContextCompat.getColor(mActivity, R.color.text_main));
      ivBtn.setVisibility(View.VISIBLE);
    }
    tvSaleCount.setText(Html.fromHtml(sale));

    // With no join_time the button sends toStatus 1 at once; otherwise it opens
    // GroupGoodsPopupDialog, whose choice 2 sends toStatus 0 and any other choice pins the item.
    if (TextUtils.isEmpty(item.getJoin_time())) {
      ivBtn.setImageResource(R.drawable.group_buying_spread);
      // The listener is set again on every bind because view holders are reused; each lambda
      // captures the item of its own row.
      ivBtn.setOnClickListener(v -> {
        groupToggleUpdown(item.getGb_id(), 1);
      });
    } else {
      ivBtn.setImageResource(R.drawable.group_buying_add);

      ivBtn.setOnClickListener(v -> {
        GroupGoodsPopupDialog dialog = new GroupGoodsPopupDialog(mActivity);
        dialog.setBtnClickListener(which -> {
          if (which == 2) {
            groupToggleUpdown(item.getGb_id(), 0);
          } else {
            setToTop(item.getGb_id());
          }
        });
        dialog.show();
      });
    }
  }

  private void setToTop(String gbId) {
    // The request body is a JSON object holding only gbId.
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("gbId", gbId);
    HttpClient.getInstance().getObservable(Api.getApiService().setToTop(jsonObject))
        .subscribe(new RxMyCallBack<Void>(mActivity) {
          @Override
          protected void onSuccess(Void entity) {
            ToastUtils.show("操作成功");
            currentPage = 1;
            // Restarts the list from page 1 after the change.
            requestList(false);
          }

          @Override
          public void onFail(String msg, int errCode) {
            super.onFail(msg, errCode);
            ToastUtils.show(msg);
          }
        });
  }

  private void groupToggleUpdown(String gbId, int toStatus) {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("gbId", gbId);
    // toStatus is 1 from the row button and 0 from the popup's option 2.
    jsonObject.put("toStatus", toStatus);
    HttpClient.getInstance().getObservable(Api.getApiService().groupToggleUpdown(jsonObject))
        .subscribe(new RxMyCallBack<Void>(mActivity) {
          @Override
          protected void onSuccess(Void entity) {
            ToastUtils.show("操作成功");
            // Listing or delisting changes the per-status counts, so the tabs are refreshed; the
            // rebuilt tabs select the first one again, whose listener reloads the list from page
            // 1 (a second reload here raced it: two first pages, the later one shown as page 2).
            getTabData();
          }

          @Override
          public void onFail(String msg, int errCode) {
            super.onFail(msg, errCode);
            ToastUtils.show(msg);
          }
        });
  }

  @OnClick({R.id.iv_left, R.id.tv_search})
  public void onViewClicked(View view) {
    // iv_left closes the screen; tv_search restarts the list at page 1, the same as the keyboard
    // action.
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.tv_search:
        currentPage = 1;
        requestList(true);
        break;
    }
  }
}
