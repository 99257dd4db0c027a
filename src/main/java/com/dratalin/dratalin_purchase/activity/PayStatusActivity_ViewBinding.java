/*
 * Binds PayStatusActivity's eight annotated view fields and attaches click listeners to its left
 * button, right button and back arrow, all routed to onViewClicked. Binding happens in the
 * constructor against a root view. unbind reverses it by nulling the activity's fields and
 * detaching each stored listener. The binder keeps its own references to the three clickable
 * views, because the activity has no field for the back arrow and each listener must be removed
 * from the same view it was set on.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class PayStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks a binder that is already
   * unbound.
   */
  private PayStatusActivity target;

  private View tvLeftButtonView;

  private View tvRightButtonView;

  private View ivLeftView;

  @UiThread
  public PayStatusActivity_ViewBinding(PayStatusActivity target) {
    // Uses the window's decor view as the default search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStatusActivity_ViewBinding(final PayStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tvPayInfo'", TextView.class);
    // One lookup serves both uses: the left button is cast into the activity field and also stored
    // here for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'tvLeftButton' and method 'onViewClicked'");
    target.tvLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'tvLeftButton'", TextView.class);
    tvLeftButtonView = view;
    // Each listener is a DebouncingOnClickListener, which filters rapid repeat clicks before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvRightButton' and method 'onViewClicked'");
    target.tvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    tvRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The transaction-number label is only bound to its field and gets no listener.
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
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
    PayStatusActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvOrderStatus = null;
    target.tvPayInfo = null;
    target.tvLeftButton = null;
    target.tvRightButton = null;
    target.tvOrderSn = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    tvLeftButtonView.setOnClickListener(null);
    tvLeftButtonView = null;
    tvRightButtonView.setOnClickListener(null);
    tvRightButtonView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
