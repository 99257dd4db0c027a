/*
 * Binds the wholesale take-goods activity's views and click handlers from a root view, and
 * releases them in unbind. The constructor fills each of the activity's eighteen view fields by id
 * and checks each view's type against its field. Five views get debouncing click listeners: the
 * take-stock row, the storage row, the address row, the OK button and the left icon. Every one of
 * them forwards to the activity's single onViewClicked, which tells them apart by view id. The
 * clicked views are also kept here so unbind can detach their listeners, and unbind clears every
 * field and can run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class WholeSaleTakeGoodsActivity_ViewBinding implements Unbinder {
  private WholeSaleTakeGoodsActivity target;

  /**
   * References to the five clicked views, held only so unbind can clear their listeners.
   */
  private View llTakeStockView;
  private View llStorageView;
  private View rlAddressLayoutView;
  private View tvOkView;
  private View ivLeftView;

  @UiThread
  public WholeSaleTakeGoodsActivity_ViewBinding(WholeSaleTakeGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleTakeGoodsActivity_ViewBinding(final WholeSaleTakeGoodsActivity target, View source) {
    // Set first because each listener below calls target.onViewClicked, and unbind later uses it
    // to guard against a second call.
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTakeStockIcon = Utils.findRequiredViewAsType(source, R.id.iv_take_stock_icon, "field 'ivTakeStockIcon'", ImageView.class);
    target.tvTakeStockLabel = Utils.findRequiredViewAsType(source, R.id.tv_take_stock_label, "field 'tvTakeStockLabel'", TextView.class);
    // The view is found once and then used twice: cast into the activity's field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_take_stock_layout, "field 'llTakeStockLayout' and method 'onViewClicked'");
    target.llTakeStockLayout = Utils.castView(view, R.id.ll_take_stock_layout, "field 'llTakeStockLayout'", LinearLayout.class);
    llTakeStockView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
    // double tap on a row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStorageIcon = Utils.findRequiredViewAsType(source, R.id.iv_storage_icon, "field 'ivStorageIcon'", ImageView.class);
    target.tvStorageLabel = Utils.findRequiredViewAsType(source, R.id.tv_storage_label, "field 'tvStorageLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_storage_layout, "field 'llStorageLayout' and method 'onViewClicked'");
    target.llStorageLayout = Utils.castView(view, R.id.ll_storage_layout, "field 'llStorageLayout'", LinearLayout.class);
    llStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDefaultLabel = Utils.findRequiredViewAsType(source, R.id.tv_default_label, "field 'tvDefaultLabel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    target.tvNoAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_no_address_hint, "field 'tvNoAddressHint'", TextView.class);
    // The address row is both a field and a click target; the activity hides it for storage and
    // opens the address picker from it.
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "field 'rlAddressLayout' and method 'onViewClicked'");
    target.rlAddressLayout = Utils.castView(view, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
    rlAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    // The OK button's click starts the activity's confirm checks and then the trade-password
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left is bound for its click only and is not stored on the activity; ivLeftView is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeSaleTakeGoodsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer points at views from the old layout.
    target.tvTitle = null;
    target.ivTakeStockIcon = null;
    target.tvTakeStockLabel = null;
    target.llTakeStockLayout = null;
    target.ivStorageIcon = null;
    target.tvStorageLabel = null;
    target.llStorageLayout = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvDefaultLabel = null;
    target.tvAddress = null;
    target.rlAddressInfo = null;
    target.tvNoAddressHint = null;
    target.rlAddressLayout = null;
    target.recyclerView = null;
    target.tvPayMoney = null;
    target.tvTotalCount = null;
    target.tvOk = null;

    // Each listener captured target, so removing them releases the activity from the views.
    llTakeStockView.setOnClickListener(null);
    llTakeStockView = null;
    llStorageView.setOnClickListener(null);
    llStorageView = null;
    rlAddressLayoutView.setOnClickListener(null);
    rlAddressLayoutView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
