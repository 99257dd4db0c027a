/*
 * Connects ProfitManageActivity to its layout for ButterKnife. The constructor looks up five
 * TextView fields and wires four clickable views to the activity's onViewClicked, keeping each of
 * those views in a field so that unbind() can detach its listener later. The expected order is one
 * constructor call, then at most one unbind(); a second unbind() throws.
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
 * Binds the views of ProfitManageActivity; tv_cash, stv_income_detail, stv_balance_record and iv_left route to onViewClicked.
 */
public class ProfitManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null here marks the binding as already cleared.
   */
  private ProfitManageActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the other three view fields below
   * serve the same purpose.
   */
  private View tvCashView;

  private View stvIncomeDetailView;

  private View stvBalanceRecordView;

  private View ivLeftView;

  @UiThread
  public ProfitManageActivity_ViewBinding(ProfitManageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set; a
    // missing id makes the lookup throw instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitManageActivity_ViewBinding(final ProfitManageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each one is stored in its own field before the next
    // lookup overwrites it.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tv_available_amount, "field 'tvAvailableAmount'", TextView.class);
    target.tvTobeSettle = Utils.findRequiredViewAsType(source, R.id.tv_tobe_settle, "field 'tvTobeSettle'", TextView.class);
    target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_settled, "field 'tvSettled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onViewClicked'");
    tvCashView = view;
    // The debounced listener drops a further click that arrives before the main thread re-enables
    // clicks, so one quick double tap cannot run onViewClicked twice; all four listeners pass the
    // clicked view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_income_detail, "method 'onViewClicked'");
    stvIncomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_balance_record, "method 'onViewClicked'");
    stvBalanceRecordView = view;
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
    ProfitManageActivity target = this.target;
    // Stops a second unbind() before it can touch fields of a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTodayIncome = null;
    target.tvAvailableAmount = null;
    target.tvTobeSettle = null;
    target.tvSettled = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable.
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    stvIncomeDetailView.setOnClickListener(null);
    stvIncomeDetailView = null;
    stvBalanceRecordView.setOnClickListener(null);
    stvBalanceRecordView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
