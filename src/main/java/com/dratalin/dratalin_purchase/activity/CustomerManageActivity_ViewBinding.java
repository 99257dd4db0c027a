/*
 * Binds CustomerManageActivity's title, tabs, search box and search button to its layout, and
 * sends clicks on the search button and the back icon to onViewCliked. Both click views are kept
 * in private fields so unbind can detach their listeners. unbind clears the activity's fields and
 * may be called only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;

public class CustomerManageActivity_ViewBinding implements Unbinder {
  private CustomerManageActivity target;

  private View view7f0904be;

  private View view7f090153;

  @UiThread
  public CustomerManageActivity_ViewBinding(CustomerManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManageActivity_ViewBinding(final CustomerManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtile'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The search button is both a field and a click target, so it is fetched as a plain View once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewCliked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
    // The back icon has no field in the activity; only its listener is bound, and this binding
    // keeps the one reference to it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewCliked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCliked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a second unbind throws IllegalStateException.
    CustomerManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtile = null;
    target.tabLayout = null;
    target.etSearch = null;
    target.tvSearch = null;

    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
