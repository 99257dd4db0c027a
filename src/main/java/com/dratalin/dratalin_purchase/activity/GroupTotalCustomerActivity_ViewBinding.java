/*
 * ButterKnife binding for GroupTotalCustomerActivity. The constructor resolves the five views the
 * activity writes in its success callback. It also gives the back button a debounced listener that
 * forwards to onViewClicked. unbind clears the activity's fields and the listener, and throws if
 * it is called again.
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

public class GroupTotalCustomerActivity_ViewBinding implements Unbinder {
  private GroupTotalCustomerActivity target;

  private View view2131296595;

  @UiThread
  public GroupTotalCustomerActivity_ViewBinding(GroupTotalCustomerActivity target) {
    // The search root is the decor view, which covers the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupTotalCustomerActivity_ViewBinding(final GroupTotalCustomerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Typed as SuperTextView because the activity calls its left and right string setters; a view
    // of another type under this id makes the lookup throw.
    target.stvCustomer = Utils.findRequiredViewAsType(source, R.id.stv_customer, "field 'stvCustomer'", SuperTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.stvOrderNum = Utils.findRequiredViewAsType(source, R.id.stv_order_num, "field 'stvOrderNum'", SuperTextView.class);
    target.stvCommission = Utils.findRequiredViewAsType(source, R.id.stv_commission, "field 'stvCommission'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131296595 = view;
    // Debouncing drops a click that arrives while an earlier one is still pending.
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
    GroupTotalCustomerActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvCustomer = null;
    target.tvAddress = null;
    target.stvOrderNum = null;
    target.stvCommission = null;

    // Removing the listener releases the reference the anonymous class holds on target.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
