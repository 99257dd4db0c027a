/*
 * Binds GroupAfterSaleOrderActivity's annotated fields to views in its layout and routes clicks on
 * the back, agree, disagree and confirm views to onViewClicked. The constructor looks up each
 * required view by id. It keeps the four clickable views so their listeners can be removed later.
 * unbind reverses all of this, and a second call to unbind throws. The layout must already be in
 * place when binding runs, because a missing required view throws.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class GroupAfterSaleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null here marks the bindings as already released.
   */
  private GroupAfterSaleOrderActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View agreeClickView;
  private View disagreeClickView;
  private View okClickView;
  private View leftClickView;

  @UiThread
  public GroupAfterSaleOrderActivity_ViewBinding(GroupAfterSaleOrderActivity target) {
    // With no explicit source, the window's decor view is searched, so the layout must already be
    // attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAfterSaleOrderActivity_ViewBinding(final GroupAfterSaleOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type, rather than leaving the field null.
    target.tvReceivingName = Utils.findRequiredViewAsType(source, R.id.tv_receiving_name, "field 'tvReceivingName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAfterNo = Utils.findRequiredViewAsType(source, R.id.tv_after_no, "field 'tvAfterNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddrCode = Utils.findRequiredViewAsType(source, R.id.tv_addr_code, "field 'tvAddrCode'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.stvTotalPrice = Utils.findRequiredViewAsType(source, R.id.stv_total_price, "field 'stvTotalPrice'", SuperTextView.class);
    target.stvDeduction = Utils.findRequiredViewAsType(source, R.id.stv_deduction, "field 'stvDeduction'", SuperTextView.class);
    target.stvPayPrice = Utils.findRequiredViewAsType(source, R.id.stv_pay_price, "field 'stvPayPrice'", SuperTextView.class);
    target.tvAfterReason = Utils.findRequiredViewAsType(source, R.id.tv_after_reason, "field 'tvAfterReason'", TextView.class);
    target.tvProcessWay = Utils.findRequiredViewAsType(source, R.id.tv_process_way, "field 'tvProcessWay'", TextView.class);
    // Clickable views are found untyped first, then cast for the field, because the same view is
    // also saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disagree, "field 'tvDisagree' and method 'onViewClicked'");
    target.tvDisagree = Utils.castView(view, R.id.tv_disagree, "field 'tvDisagree'", TextView.class);
    disagreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProcessIdea = Utils.findRequiredViewAsType(source, R.id.ll_process_idea, "field 'llProcessIdea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left has no field in the activity. Only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    leftClickView = view;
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
    GroupAfterSaleOrderActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    target.tvReceivingName = null;
    target.tvTitle = null;
    target.tvAfterNo = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvAddrCode = null;
    target.recyclerViewGoods = null;
    target.stvTotalPrice = null;
    target.stvDeduction = null;
    target.stvPayPrice = null;
    target.tvAfterReason = null;
    target.tvProcessWay = null;
    target.tvAgree = null;
    target.tvDisagree = null;
    target.llProcessIdea = null;
    target.tvOk = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so these views no
    // longer reference it.
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    disagreeClickView.setOnClickListener(null);
    disagreeClickView = null;
    okClickView.setOnClickListener(null);
    okClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
  }
}
