/*
 * Connects VipUpdateFragment's annotated fields to views found under a given root view, and routes
 * clicks on the open-VIP button to onViewClicked. The constructor must run on the UI thread after
 * the fragment's layout exists, since every lookup is required. unbind reverses each step: it
 * nulls the target's view fields and detaches the click listener, and may be called only once.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.ScrollTextView;

public class VipUpdateFragment_ViewBinding implements Unbinder {
  private VipUpdateFragment target;

  /**
   * The button is kept here so unbind can remove its click listener later.
   */
  private View tvOpenVipView;

  @UiThread
  public VipUpdateFragment_ViewBinding(final VipUpdateFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type, naming the field in the message.
    target.autoTextview = Utils.findRequiredViewAsType(source, R.id.auto_textview, "field 'autoTextview'", ScrollTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycer_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPowerDescribe = Utils.findRequiredViewAsType(source, R.id.tv_power_describe, "field 'tvPowerDescribe'", TextView.class);
    target.recyclerViewConcentration = Utils.findRequiredViewAsType(source, R.id.recycler_view_concentration, "field 'recyclerViewConcentration'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
    tvOpenVipView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap does not open the purchase screen twice.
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
    VipUpdateFragment target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the fragment.
    this.target = null;

    target.autoTextview = null;
    target.recyclerView = null;
    target.tvPowerDescribe = null;
    target.recyclerViewConcentration = null;

    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
  }
}
