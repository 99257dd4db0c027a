/*
 * Binds CollectMiningFragment's tab layout field and attaches click listeners to three views,
 * which all call onViewClicked, then detaches them in unbind. Each clickable view is kept in its
 * own field so unbind can remove its listener. The tab layout is the only one also assigned to a
 * fragment field. A second unbind throws.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;

public class CollectMiningFragment_ViewBinding implements Unbinder {
  private CollectMiningFragment target;

  private View view7f090374;

  private View view7f090153;

  private View view7f0900f9;

  @UiThread
  public CollectMiningFragment_ViewBinding(final CollectMiningFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout' and method 'onViewClicked'");
    target.tabLayout = Utils.castView(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view7f090374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left and frame_layout are looked up only to receive clicks; findRequiredView still throws
    // if either id is missing under source.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_layout, "method 'onViewClicked'");
    view7f0900f9 = view;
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
    CollectMiningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tabLayout is the only fragment field to clear; the listener views are then released so none
    // keeps a reference to the fragment.
    target.tabLayout = null;

    view7f090374.setOnClickListener(null);
    view7f090374 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
