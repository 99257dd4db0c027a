/*
 * Binds the four views GoodsSupplyActivity reads and makes rl_seller_layout, tv_ok and iv_left
 * call its onViewClicked through a debouncing listener. Those three clickable views have no
 * activity field, so this class keeps them itself in order to remove their listeners in unbind.
 * unbind may run once; a second call throws because target is cleared first.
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

/**
 * Binds the views of GoodsSupplyActivity; rl_seller_layout, tv_ok and iv_left route to onViewClicked.
 */
public class GoodsSupplyActivity_ViewBinding implements Unbinder {
  private GoodsSupplyActivity target;

  private View rlSellerLayoutView;

  private View tvOkView;

  private View ivLeftView;

  @UiThread
  public GoodsSupplyActivity_ViewBinding(GoodsSupplyActivity target) {
    // The decor view covers the whole window, so ids are searched in the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSupplyActivity_ViewBinding(final GoodsSupplyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the field, so
    // a layout without these views fails at bind time rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_seller_layout, "method 'onViewClicked'");
    rlSellerLayoutView = view;
    // The debouncing listener ignores a tap that comes before the main thread's next pass, which
    // keeps a rapid double tap on tv_ok from starting two password checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    GoodsSupplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvSellerName = null;
    target.tvTotalCount = null;

    // Detaching the listeners drops the references their anonymous classes hold to the activity.
    rlSellerLayoutView.setOnClickListener(null);
    rlSellerLayoutView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
