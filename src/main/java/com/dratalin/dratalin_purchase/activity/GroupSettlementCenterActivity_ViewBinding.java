/*
 * ButterKnife binding for GroupSettlementCenterActivity. The constructor looks up the title and
 * price text views and gives each of the four clickable views a debounced click listener that
 * forwards to onViewClicked. Each clicked view is kept in a field so unbind can detach its
 * listener. unbind also nulls the activity's bound fields and may be called only once.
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

public class GroupSettlementCenterActivity_ViewBinding implements Unbinder {
  private GroupSettlementCenterActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener; the next three fields do the
   * same for tv_cash, stv_budget and stv_cash_out.
   */
  private View view2131296595;

  private View view2131297229;

  private View view2131297032;

  private View view2131297035;

  @UiThread
  public GroupSettlementCenterActivity_ViewBinding(GroupSettlementCenterActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSettlementCenterActivity_ViewBinding(final GroupSettlementCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131296595 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "method 'onViewClicked'");
    view2131297229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_budget, "method 'onViewClicked'");
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_cash_out, "method 'onViewClicked'");
    view2131297035 = view;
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
    GroupSettlementCenterActivity target = this.target;
    // A second unbind finds target already null and fails at once rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
