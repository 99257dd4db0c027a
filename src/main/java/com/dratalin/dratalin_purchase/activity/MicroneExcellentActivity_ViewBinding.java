/*
 * Binds MicroneExcellentActivity's title view and sends clicks on the back and share views to its
 * onViewClicked, using debouncing listeners so rapid repeat taps are dropped. The two-argument
 * constructor looks views up in the given root; the one-argument form uses the activity's decor
 * view. unbind clears the field and the listeners once and rejects any second call.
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

public class MicroneExcellentActivity_ViewBinding implements Unbinder {
  private MicroneExcellentActivity target;

  private View ivLeftView;

  private View tvShareView;

  @UiThread
  public MicroneExcellentActivity_ViewBinding(MicroneExcellentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroneExcellentActivity_ViewBinding(final MicroneExcellentActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout, and the message names the field
    // or method.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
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
    MicroneExcellentActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
