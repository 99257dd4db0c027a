/*
 * Wires GroupCenterSettingActivity for ButterKnife. The constructor looks up the title and
 * business-switch fields in the given root, then sends clicks on the back arrow and on the six
 * setting rows to the activity's onViewClicked. Each click view is kept in a field so unbind can
 * detach its listener later. The one-argument constructor searches the window's decor view. unbind
 * clears the fields and the listeners once, and throws if it is called again.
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

public class GroupCenterSettingActivity_ViewBinding implements Unbinder {
  private GroupCenterSettingActivity target;

  /**
   * The click-target views are held only so unbind can remove their listeners.
   */
  private View ivLeftView;
  private View stvAddressView;
  private View stvBudgetDetailView;
  private View stvGroupCashOutView;
  private View stvPendingOrderView;
  private View stvDeliverySettingView;
  private View stvMyReceiptView;

  @UiThread
  public GroupCenterSettingActivity_ViewBinding(GroupCenterSettingActivity target) {
    // This works only once the activity's content view is set, because the ids are searched under
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCenterSettingActivity_ViewBinding(final GroupCenterSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout or the view has a different
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // stvIsBusiness gets only a field here; its click handling is set up by the activity itself in
    // initData.
    target.stvIsBusiness = Utils.findRequiredViewAsType(source, R.id.stv_is_business, "field 'stvIsBusiness'", SuperTextView.class);
    // The row views below are bound only as click targets, not as fields, and all seven share one
    // handler that switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // The debouncing listener ignores a second click arriving before the first is handled, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_address, "method 'onViewClicked'");
    stvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_budget_detail, "method 'onViewClicked'");
    stvBudgetDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_group_cash_out, "method 'onViewClicked'");
    stvGroupCashOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_pending_order, "method 'onViewClicked'");
    stvPendingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_delivery_setting, "method 'onViewClicked'");
    stvDeliverySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_receipt, "method 'onViewClicked'");
    stvMyReceiptView = view;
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
    GroupCenterSettingActivity target = this.target;
    // target is cleared before the views, so calling unbind a second time fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvIsBusiness = null;

    // Detaching the listeners removes the anonymous callbacks that capture the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    stvAddressView.setOnClickListener(null);
    stvAddressView = null;
    stvBudgetDetailView.setOnClickListener(null);
    stvBudgetDetailView = null;
    stvGroupCashOutView.setOnClickListener(null);
    stvGroupCashOutView = null;
    stvPendingOrderView.setOnClickListener(null);
    stvPendingOrderView = null;
    stvDeliverySettingView.setOnClickListener(null);
    stvDeliverySettingView = null;
    stvMyReceiptView.setOnClickListener(null);
    stvMyReceiptView = null;
  }
}
