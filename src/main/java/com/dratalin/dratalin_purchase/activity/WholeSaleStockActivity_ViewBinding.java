/*
 * Binds the wholesale stock activity's views and click handlers from a root view, and releases
 * them again in unbind. The constructor looks up each required view by id and stores it in the
 * activity's field. Clicks on the right text, the stock text and the left icon are all routed to
 * the activity's one onViewClicked method, which tells them apart by view id. unbind detaches
 * those listeners and can run only once per binding.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class WholeSaleStockActivity_ViewBinding implements Unbinder {
  private WholeSaleStockActivity target;

  /**
   * Kept only so unbind can remove their click listeners; iv_left has no field on the activity, so
   * this is its only reference.
   */
  private View tvRightView;
  private View tvStockView;
  private View ivLeftView;

  @UiThread
  public WholeSaleStockActivity_ViewBinding(WholeSaleStockActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleStockActivity_ViewBinding(final WholeSaleStockActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws with this description if the layout has no view with this id, so a
    // layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
    target.tvStock = Utils.castView(view, R.id.tv_stock, "field 'tvStock'", TextView.class);
    tvStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStockCount = Utils.findRequiredViewAsType(source, R.id.tv_stock_count, "field 'tvStockCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNegativeLayout = Utils.findRequiredViewAsType(source, R.id.ll_negative_layout, "field 'llNegativeLayout'", LinearLayout.class);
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
    WholeSaleStockActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvStock = null;
    target.tvStockCount = null;
    target.recyclerView = null;
    target.llNegativeLayout = null;

    // Each clicked view's listener holds the activity through target, so clearing it drops that
    // reference.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvStockView.setOnClickListener(null);
    tvStockView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
