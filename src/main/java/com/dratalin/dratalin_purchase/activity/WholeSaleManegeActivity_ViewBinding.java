/*
 * Attaches WholeSaleManegeActivity's annotated fields and its click handler to views found under a
 * root view, and detaches them again in unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required, so a missing id or a view of the
 * wrong type makes construction throw. The submit button and the back arrow both route clicks to
 * onViewClicked through debouncing listeners, which filter rapid repeat taps.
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

import com.dratalin.dratalin_purchase.R;

public class WholeSaleManegeActivity_ViewBinding implements Unbinder {
  private WholeSaleManegeActivity target;

  private View tvSubmitView;

  private View ivLeftView;

  @UiThread
  public WholeSaleManegeActivity_ViewBinding(WholeSaleManegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleManegeActivity_ViewBinding(final WholeSaleManegeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvWTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_w_total_price, "field 'tvWTotalPrice'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvTotalCount'", TextView.class);
    // tv_submit is both a field and a click target, so its view is kept in tvSubmitView for unbind
    // to detach.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left has no field, only the click binding, so it is found but not cast.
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
    WholeSaleManegeActivity target = this.target;
    // A second unbind throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvServiceDesc = null;
    target.recyclerView = null;
    target.tvWTotalPrice = null;
    target.tvTotalCount = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
