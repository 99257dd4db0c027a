/*
 * Binds ShopAfterSaleActivity's title TextView and TabLayout into its fields and forwards
 * debounced clicks on the back view to onViewClicked. unbind may run once: it clears both fields,
 * removes the listener and drops the back view.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;

public class ShopAfterSaleActivity_ViewBinding implements Unbinder {
  private ShopAfterSaleActivity target;

  private View ivLeftView;

  @UiThread
  public ShopAfterSaleActivity_ViewBinding(ShopAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAfterSaleActivity_ViewBinding(final ShopAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // The field is named tvTtile to match the activity's declaration. A missing id or wrong view
    // type throws at bind time, naming that field.
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtile'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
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
    ShopAfterSaleActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtile = null;
    target.tabLayout = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
