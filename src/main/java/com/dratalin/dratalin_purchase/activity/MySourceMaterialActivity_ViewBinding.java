/*
 * Connects MySourceMaterialActivity to its layout. It binds tvTitle and routes taps on iv_left and
 * tv_publish to onViewClicked through debouncing listeners, so rapid repeat taps are ignored.
 * unbind clears the field and detaches both listeners, and it may run only once.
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

public class MySourceMaterialActivity_ViewBinding implements Unbinder {
  private MySourceMaterialActivity target;

  /**
   * This field and the next keep the two clickable views so that unbind can remove their
   * listeners.
   */
  private View view2131296595;

  private View view2131297437;

  @UiThread
  public MySourceMaterialActivity_ViewBinding(MySourceMaterialActivity target) {
    // The decor view is the lookup root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySourceMaterialActivity_ViewBinding(final MySourceMaterialActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming tvTitle if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same handler serves both views; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    view2131297437 = view;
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
    MySourceMaterialActivity target = this.target;
    // Throws when called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Clearing both listeners drops their references to the activity.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
  }
}
