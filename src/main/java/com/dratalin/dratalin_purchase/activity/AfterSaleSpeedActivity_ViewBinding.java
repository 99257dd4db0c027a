/*
 * Binds AfterSaleSpeedActivity's title and list views by id, and makes the back arrow call the
 * activity's no-argument onViewClicked, which finishes it. unbind clears the two fields and
 * detaches the arrow's listener, and throws if it is called again.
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

public class AfterSaleSpeedActivity_ViewBinding implements Unbinder {
  private AfterSaleSpeedActivity target;

  private View ivLeftView;

  @UiThread
  public AfterSaleSpeedActivity_ViewBinding(AfterSaleSpeedActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleSpeedActivity_ViewBinding(final AfterSaleSpeedActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // The activity's handler takes no parameter, so the clicked view p0 is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleSpeedActivity target = this.target;
    // target becomes null after the first unbind, so any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
