/*
 * Connects CashSubmitSucActivity to its layout. The constructor finds five text views and stores
 * them in the activity's fields, then attaches debounced click listeners to two more views, and
 * both listeners call the activity's onViewClicked. The two clickable views are kept here because
 * unbind needs them to detach the listeners, and none of them is written into the activity.
 * Binding happens once in the constructor and is undone once by unbind, which throws on a second
 * call.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * Binds the views of CashSubmitSucActivity; tv_complete and iv_left route to onViewClicked.
 */
public class CashSubmitSucActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks bindings already released.
   */
  private CashSubmitSucActivity target;

  private View tvCompleteView;

  private View ivLeftView;

  @UiThread
  public CashSubmitSucActivity_ViewBinding(CashSubmitSucActivity target) {
    // The search starts at the window's decor view, so the layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashSubmitSucActivity_ViewBinding(final CashSubmitSucActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    // No field receives this view; it is looked up only to carry the listener, and the string
    // names the handler in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    CashSubmitSucActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCashMoney = null;
    target.tvServiceCharge = null;
    target.tvAccount = null;
    target.tvApplyTime = null;

    // The listeners capture the activity through the final constructor parameter, so they are
    // removed here to stop any later click from reaching it.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
