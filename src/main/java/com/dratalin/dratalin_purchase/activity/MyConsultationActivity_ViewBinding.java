/*
 * Binds MyConsultationActivity's title and tab views and sends iv_left clicks, debounced, to
 * onViewClicked. unbind clears both fields and the listener, and only once.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the title and tabs of MyConsultationActivity and routes iv_left to onViewClicked.
 */
public class MyConsultationActivity_ViewBinding implements Unbinder {
  private MyConsultationActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View ivLeftView;

  @UiThread
  public MyConsultationActivity_ViewBinding(MyConsultationActivity target) {
    // The lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsultationActivity_ViewBinding(final MyConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // Extra taps before the listener re-arms are ignored, so finish runs once.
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
    MyConsultationActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
