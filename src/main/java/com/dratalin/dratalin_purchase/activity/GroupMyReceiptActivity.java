/*
 * Shows one pickup-point receipt list: its number, order and goods counts, totals and per-goods
 * lines. From here the user can step to the previous or next list, edit a line's checked quantity
 * and confirm receipt. Every load goes through the presenter and ends in processData, which
 * refreshes the header, replaces the lines and records listSn, listId and checke_time for later
 * calls. checke_time gates editing. While it is empty, tapping a line's count opens an input
 * dialog and the bottom button offers confirmation. Once the server supplies it, or a
 * confirmReceipt succeeds, both stop responding.
 */
package com.dratalin.dratalin_purchase.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drabeto.androidutils.widget.AlertView;
import com.drabeto.androidutils.widget.LoadingView;
import com.drabeto.rxmvp.mvp.XBaseActivity;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.adapter.GroupMyReceiptAdapter;
import com.dratalin.dratalin_purchase.entity.GroupMyReceiptEntity;
import com.dratalin.dratalin_purchase.net.RxMyCallBack;
import com.dratalin.dratalin_purchase.presenter.GroupMyReceiptPresenter;
import com.dratalin.dratalin_purchase.widget.InputDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupMyReceiptActivity extends XBaseActivity<GroupMyReceiptPresenter> {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.tv_right_button)
  TextView tvRight;
  @BindView(R.id.tv_bottom_button)
  TextView tvBottomButton;
  @BindView(R.id.tv_order_sn)
  TextView tvOrderSn;
  @BindView(R.id.tv_order_count)
  TextView tvOrderCount;
  @BindView(R.id.tv_pro_count)
  TextView tvProCount;
  @BindView(R.id.tv_order_price)
  TextView tvOrderPrice;
  @BindView(R.id.tv_commission_price)
  TextView tvCommissionPirce;
  @BindView(R.id.empty_view)
  LinearLayout emptyView;

  private GroupMyReceiptAdapter groupMyReceiptAdapter;
  /**
   * The same list instance the adapter was built with, so item edits show after notifyItemChanged.
   */
  private List<GroupMyReceiptEntity.ListDetailsBean> detailsList;
  private LoadingView loadingView;

  /**
   * Filled by processData from the list on screen; listSn and listId are sent when stepping to the
   * previous or next list, and listSn with the confirmation.
   */
  private String listSn;
  private String listId;
  private String checke_time;

  @Override
  public GroupMyReceiptPresenter newP() {
    return new GroupMyReceiptPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_group_my_receipt;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    tvTitle.setText("提货点收货确认");
    loadingView = new LoadingView(mActivity);
    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    detailsList = new ArrayList<>();
    groupMyReceiptAdapter = new GroupMyReceiptAdapter(detailsList);
    recyclerView.setAdapter(groupMyReceiptAdapter);
    groupMyReceiptAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.tv_really_count) {
        if (TextUtils.isEmpty(checke_time)) {
          InputDialog dialog = new InputDialog(mActivity);
          dialog.show();
          dialog.setOnItemClickListener(returnValue -> {
            // The dialog's value is stored as a String on that line and later sent by
            // confirmReceipt as checked_num.
            detailsList.get(position).setChecked_num(String.valueOf(returnValue));
            groupMyReceiptAdapter.notifyItemChanged(position);
          });
        }
      }
    });
    dispatchListRecently();
  }

  private void dispatchListRecently() {
    loadingView.show();
    getP().dispatchListRecently(new RxMyCallBack<GroupMyReceiptEntity>(mActivity) {

      @Override
      protected void onSuccess(GroupMyReceiptEntity entity) {
        loadingView.dismiss();
        // A null entity means no recent list, so the empty view is shown; the previous and next
        // calls never change the empty view.
        if (entity != null) {
          emptyView.setVisibility(View.GONE);
          processData(entity);
        } else {
          emptyView.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onFail(String msg, int errCode) {
        super.onFail(msg, errCode);
        loadingView.dismiss();
      }
    });
  }

  @OnClick({R.id.iv_left, R.id.tv_left, R.id.tv_right_button, R.id.tv_bottom_button})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.tv_left:
        dispatchListPrevious();
        break;
      case R.id.tv_right_button:
        dispatchListNext();
        break;
      case R.id.tv_bottom_button:
        if (TextUtils.isEmpty(checke_time)) {
          // Confirmation is only offered while checke_time is empty, so a signed list cannot be
          // confirmed twice.
          new AlertView(mActivity).setTitle("提示信息").setTitle("是否确认收货").setPositiveButton("确定", v -> {
            confirmReceipt();
          }).setNegativeButton("取消", null).show();
        }
        break;
    }
  }

  private void confirmReceipt() {
    // Sends every line as goods_id and checked_num, wrapped with the current listSn, e.g. listSn
    // plus checkedItems [{goods_id, checked_num}, …].
    JSONArray jsonArray = new JSONArray();
    for (GroupMyReceiptEntity.ListDetailsBean detailsBean : detailsList) {
      JSONObject object = new JSONObject();
      object.put("goods_id", detailsBean.getGoods_id());
      object.put("checked_num", detailsBean.getChecked_num());
      jsonArray.add(object);
    }

    JSONObject jsonObject = new JSONObject();
    jsonObject.put("listSn", listSn);
    jsonObject.put("checkedItems", jsonArray);

    loadingView.show();
    getP().confirmReceipt(jsonObject, new RxMyCallBack<Void>(mActivity) {
      @Override
      protected void onSuccess(Void entity) {
        // Setting checke_time locally locks editing and further confirmation without a reload, and
        // the button is restyled to the signed look processData uses.
        checke_time = String.valueOf(System.currentTimeMillis() / 100);
        tvBottomButton.setText("已签收");
        tvBottomButton.setBackgroundResource(R.color.text_666666);
        tvBottomButton.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_F2f2f3));
        loadingView.dismiss();
      }

      @Override
      public void onFail(String msg, int errCode) {
        super.onFail(msg, errCode);
        loadingView.dismiss();
      }
    });
  }

  private void dispatchListNext() {
    loadingView.show();
    getP().dispatchListNext(listSn,listId,new RxMyCallBack<GroupMyReceiptEntity>(mActivity) {
      @Override
      protected void onSuccess(GroupMyReceiptEntity entity) {
        loadingView.dismiss();
        // A null result leaves the current list on screen unchanged.
        if (entity != null) {
          processData(entity);
        }
      }

      @Override
      public void onFail(String msg, int errCode) {
        super.onFail(msg, errCode);
        loadingView.dismiss();
      }
    });
  }

  private void dispatchListPrevious() {
    loadingView.show();
    getP().dispatchListPrevious(listSn,listId,new RxMyCallBack<GroupMyReceiptEntity>(mActivity) {
      @Override
      protected void onSuccess(GroupMyReceiptEntity entity) {
        loadingView.dismiss();
        if (entity != null) {
          processData(entity);
        }
      }

      @Override
      public void onFail(String msg, int errCode) {
        super.onFail(msg, errCode);
        loadingView.dismiss();
      }
    });
  }

  private void processData(GroupMyReceiptEntity entity) {
    tvOrderSn.setText("单据号：" + entity.getList_sn());
    tvOrderCount.setText(entity.getOrder_num());
    tvProCount.setText(entity.getGoods_num());
    tvOrderPrice.setText(entity.getOrder_price());
    tvCommissionPirce.setText(entity.getTotalCommission());
    // The old lines are cleared before the new list's lines are added to the adapter.
    detailsList.clear();
    groupMyReceiptAdapter.addData(entity.getListDetails());

    // A line with an empty checked_num takes its goods_num as the default checked quantity.
    for (GroupMyReceiptEntity.ListDetailsBean detailsBean : entity.getListDetails()) {
      if (TextUtils.isEmpty(detailsBean.getChecked_num())) {
        detailsBean.setChecked_num(detailsBean.getGoods_num());
      }
    }
    // The button's look follows the server's leader_checke_time: empty shows 确认收货 in the main
    // colour, otherwise a greyed 已签收.
    if (TextUtils.isEmpty(entity.getLeader_checke_time())) {
      tvBottomButton.setText("确认收货");
      tvBottomButton.setBackgroundResource(R.color.main_color);
      tvBottomButton.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
    } else {
      tvBottomButton.setText("已签收");
      tvBottomButton.setBackgroundResource(R.color.text_666666);
      tvBottomButton.setTextColor(ContextCompat.getColor(mActivity, R.color.bg_F2f2f3));
    }

    // Stored last; the next previous or next request, any confirmation and the edit gate all use
    // these values.
    checke_time = entity.getLeader_checke_time();
    listSn = entity.getList_sn();
    listId = entity.getList_id();
  }
}
