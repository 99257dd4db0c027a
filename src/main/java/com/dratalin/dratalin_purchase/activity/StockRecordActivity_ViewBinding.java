/*
 * Binds StockRecordActivity's tab bar into its field and makes the back arrow call
 * onViewClicked(), which takes no view argument. unbind() clears the field and the arrow's
 * listener and may be called once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;

public class StockRecordActivity_ViewBinding implements Unbinder {
  private StockRecordActivity target;

  /**
   * Kept only so that unbind() can remove the back arrow's listener.
   */
  private View ivLeftView;

  @UiThread
  public StockRecordActivity_ViewBinding(StockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockRecordActivity_ViewBinding(final StockRecordActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockRecordActivity target = this.target;
    // A repeat call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
