/*
 * Wires ShopOrderManageActivity to its layout. It assigns the three TextView fields and routes
 * clicks on both tab labels and the back icon to onViewClicked. The constructor keeps each
 * clickable view so that unbind can remove its listener, and unbind clears the fields. A second
 * unbind throws.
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

public class ShopOrderManageActivity_ViewBinding implements Unbinder {
  private ShopOrderManageActivity target;

  /**
   * Kept only so unbind can detach the listener; the same applies to the two view fields below.
   */
  private View tvShopOrderView;

  private View tvVipOrderView;

  private View ivLeftView;

  @UiThread
  public ShopOrderManageActivity_ViewBinding(ShopOrderManageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderManageActivity_ViewBinding(final ShopOrderManageActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent. The description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_shop_order, "field 'tvShopOrder' and method 'onViewClicked'");
    target.tvShopOrder = Utils.castView(view, R.id.tv_shop_order, "field 'tvShopOrder'", TextView.class);
    tvShopOrderView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's handling
    // has been posted through, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_order, "field 'tvVipOrder' and method 'onViewClicked'");
    target.tvVipOrder = Utils.castView(view, R.id.tv_vip_order, "field 'tvVipOrder'", TextView.class);
    tvVipOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle has no click handler, so only the typed lookup is done and no view reference is kept
    // for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    ShopOrderManageActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.tvShopOrder = null;
    target.tvVipOrder = null;
    target.tvTitle = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through target.
    tvShopOrderView.setOnClickListener(null);
    tvShopOrderView = null;
    tvVipOrderView.setOnClickListener(null);
    tvVipOrderView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
