/*
 * Connects DeliveryGoodsIntegralActivity's three text fields to views found by id, and routes
 * clicks on iv_left and tv_rule_desc to its onViewClicked. The constructor does all lookups at
 * once and keeps the two clickable views so unbind can detach their listeners. unbind also nulls
 * the fields and may run only once, because a second call throws IllegalStateException.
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

public class DeliveryGoodsIntegralActivity_ViewBinding implements Unbinder {

  private DeliveryGoodsIntegralActivity target;

  private View view2131296595;

  private View view2131297462;

  @UiThread
  public DeliveryGoodsIntegralActivity_ViewBinding(DeliveryGoodsIntegralActivity target) {
    // The whole window is searched, so the content view must already be set, or a required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryGoodsIntegralActivity_ViewBinding(final DeliveryGoodsIntegralActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.tvDeductonCash = Utils.findRequiredViewAsType(source, R.id.tv_deduction_cash, "field 'tvDeductonCash'", TextView.class);
    target.tvSoonArrive = Utils.findRequiredViewAsType(source, R.id.tv_soon_arrive, "field 'tvSoonArrive'", TextView.class);
    // Neither clickable view has an activity field; each is kept here only so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_desc, "method 'onViewClicked'");
    view2131297462 = view;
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
    DeliveryGoodsIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the guard above.
    this.target = null;

    target.tvGoldCount = null;
    target.tvDeductonCash = null;
    target.tvSoonArrive = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}
