/*
 * Links HomeFragment's annotated fields to views found under the given root and sends clicks on
 * the message icon, the coupon icon and the search view to its onViewClicked through debouncing
 * listeners. The constructor does all of the binding, and unbind undoes it by clearing the fields
 * and listeners.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.RefreshLayout.PullRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings were already cleared.
   */
  private HomeFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090158;

  private View view7f09013d;

  private View view7f0904be;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception when the id is absent or the view has the wrong
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerViewIcons = Utils.findRequiredViewAsType(source, R.id.recycer_view_icons, "field 'recyclerViewIcons'", RecyclerView.class);
    target.recyclerViewTimeGoods = Utils.findRequiredViewAsType(source, R.id.recycer_view_time_goods, "field 'recyclerViewTimeGoods'", RecyclerView.class);
    target.getRecyclerViewrecommendGoods = Utils.findRequiredViewAsType(source, R.id.recycer_view_recommend_goods, "field 'getRecyclerViewrecommendGoods'", RecyclerView.class);
    // Finds the view once and then casts it, because it serves as both the field value and the
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view7f090158 = view;
    // The debouncing listener drops repeat clicks that arrive too close together before calling
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerViewTime = Utils.findRequiredViewAsType(source, R.id.recycer_view_time, "field 'recyclerViewTime'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_give_coupon, "field 'ivGiveCoupon' and method 'onViewClicked'");
    target.ivGiveCoupon = Utils.castView(view, R.id.iv_give_coupon, "field 'ivGiveCoupon'", ImageView.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The search view gets only a listener, because the fragment declares no field for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.appBarLayout = null;
    target.recyclerViewIcons = null;
    target.recyclerViewTimeGoods = null;
    target.getRecyclerViewrecommendGoods = null;
    target.ivMessage = null;
    target.recyclerViewTime = null;
    target.banner = null;
    target.ivGiveCoupon = null;

    // Removing the listeners stops the views from calling back into the fragment once the bindings
    // are cleared.
    view7f090158.setOnClickListener(null);
    view7f090158 = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
  }
}
