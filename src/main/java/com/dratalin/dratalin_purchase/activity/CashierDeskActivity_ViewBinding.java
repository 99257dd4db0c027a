/*
 * Connects CashierDeskActivity's view fields to views looked up by id under a root view. Clicks on
 * the pay button and the back icon are routed to onViewClicked. unbind nulls the fields and
 * detaches the listeners. A binding can be unbound only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class CashierDeskActivity_ViewBinding implements Unbinder {
  private CashierDeskActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners it attached.
   */
  private View tvPayView;
  private View ivLeftView;

  @UiThread
  public CashierDeskActivity_ViewBinding(CashierDeskActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierDeskActivity_ViewBinding(final CashierDeskActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup throws, with the quoted field description, when the id is absent or the
    // view has the wrong type.
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // triggers one getPayParms request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.stvAlipay = Utils.findRequiredViewAsType(source, R.id.stv_alipay, "field 'stvAlipay'", SuperTextView.class);
    target.stvWx = Utils.findRequiredViewAsType(source, R.id.stv_wx, "field 'stvWx'", SuperTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvLimitTime = Utils.findRequiredViewAsType(source, R.id.tv_limit_time, "field 'tvLimitTime'", TextView.class);
    // The back icon only gets a click listener; no field holds it.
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
    CashierDeskActivity target = this.target;
    // A second call fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtile = null;
    target.tvPay = null;
    target.tvPrice = null;
    target.stvAlipay = null;
    target.stvWx = null;
    target.recyclerView = null;
    target.tvLimitTime = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // callbacks.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
