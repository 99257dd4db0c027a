/*
 * Binds AfterSaleTypeActivity's title and both choice rows by id, and routes clicks on the two
 * rows and the back arrow to its onViewClicked(View). That handler switches on the clicked view's
 * id to tell them apart. The three clickable views are kept here so unbind can remove their
 * listeners after clearing the activity's fields. A second unbind throws an IllegalStateException.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class AfterSaleTypeActivity_ViewBinding implements Unbinder {
  private AfterSaleTypeActivity target;

  /**
   * References to the clickable views, held only so unbind can detach their listeners. The back
   * arrow has no field on the activity.
   */
  private View stvReturnMoneyView;

  private View stvReturnDeliveryView;

  private View ivLeftView;

  @UiThread
  public AfterSaleTypeActivity_ViewBinding(AfterSaleTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleTypeActivity_ViewBinding(final AfterSaleTypeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each choice row is found once and then cast to SuperTextView. The field and the click target
    // are the same instance, and a missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.stv_return_money, "field 'stvReturnMoney' and method 'onViewClicked'");
    target.stvReturnMoney = Utils.castView(view, R.id.stv_return_money, "field 'stvReturnMoney'", SuperTextView.class);
    stvReturnMoneyView = view;
    // DebouncingOnClickListener drops repeat taps until the current click is handled, which keeps
    // one tap from starting the application screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_return_delivery, "field 'stvReturnDelivery' and method 'onViewClicked'");
    target.stvReturnDelivery = Utils.castView(view, R.id.stv_return_delivery, "field 'stvReturnDelivery'", SuperTextView.class);
    stvReturnDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is found only as a plain View for its click, so its description names just
    // the method.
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
    AfterSaleTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvReturnMoney = null;
    target.stvReturnDelivery = null;

    // Detaching the listeners releases the activity that each anonymous listener captured. The
    // views are then nulled so this binding no longer holds them.
    stvReturnMoneyView.setOnClickListener(null);
    stvReturnMoneyView = null;
    stvReturnDeliveryView.setOnClickListener(null);
    stvReturnDeliveryView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
