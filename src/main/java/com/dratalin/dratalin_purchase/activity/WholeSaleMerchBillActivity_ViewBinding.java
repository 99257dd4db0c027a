/*
 * Connects WholeSaleMerchBillActivity's back arrow, title and list fields to views found under a
 * root view, routes clicks on the back arrow and the right icon to onViewClicked, and undoes both
 * in unbind. Without an explicit root, the window's decor view is searched. Every lookup is
 * required, so a missing id or a wrong view type throws during construction, and each click
 * listener filters rapid repeat taps.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class WholeSaleMerchBillActivity_ViewBinding implements Unbinder {
  private WholeSaleMerchBillActivity target;

  private View ivLeftView;

  private View ivRightView;

  @UiThread
  public WholeSaleMerchBillActivity_ViewBinding(WholeSaleMerchBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleMerchBillActivity_ViewBinding(final WholeSaleMerchBillActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // iv_right gets only a click binding, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    ivRightView = view;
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
    WholeSaleMerchBillActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;

    // Listeners are removed from the kept views so that they no longer reach the activity after
    // unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
