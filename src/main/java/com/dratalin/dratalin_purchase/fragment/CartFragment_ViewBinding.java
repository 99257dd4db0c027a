/*
 * Binds the cart fragment's views from an inflated layout into the fragment's fields and sends
 * clicks on six of those views to the fragment's single onViewClicked handler. The constructor
 * looks up each view by resource id and casts it when the fragment holds a typed field. It also
 * keeps its own reference to every view that got a listener, so that unbind can detach those
 * listeners later. unbind clears everything and works only once per binding; a second call throws.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.androidutils.widget.SmoothCheckBox;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.CustomErrorView;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null value is also how a repeated
   * unbind is detected.
   */
  private CartFragment target;

  /**
   * Each view* field holds a view that received a click listener, kept so unbind can remove the
   * listener again.
   */
  private View viewIvLeft;

  private View viewCheckboxTotal;

  private View viewTvUpdateVip;

  private View viewTvRight;

  private View viewTvDelPro;

  private View viewTvSubmitOrder;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup fails with an error built from this description if source has no view with
    // this id, so a layout missing the id breaks at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that arrives before the previous bound click has
    // finished dispatching, so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, and the fragment tells them apart by the id of
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycer_view, "field 'recyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", CustomErrorView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_total, "field 'checkBoxTotal' and method 'onViewClicked'");
    target.checkBoxTotal = Utils.castView(view, R.id.checkbox_total, "field 'checkBoxTotal'", SmoothCheckBox.class);
    viewCheckboxTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_vip, "field 'tvUpdateVip' and method 'onViewClicked'");
    target.tvUpdateVip = Utils.castView(view, R.id.tv_update_vip, "field 'tvUpdateVip'", TextView.class);
    viewTvUpdateVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDelPro = Utils.findRequiredViewAsType(source, R.id.ll_del_pro, "field 'llDelPro'", LinearLayout.class);
    target.llOrderLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_layout, "field 'llOrderLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot, "field 'recyclerViewHot'", RecyclerView.class);
    target.tvMakeMoneyMore = Utils.findRequiredViewAsType(source, R.id.tv_make_money_more, "field 'tvMakeMoneyMore'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // tv_del_pro and tv_submit_order are bound only for their clicks; the fragment has no field
    // for them, so viewTvDelPro and viewTvSubmitOrder are the only references held here.
    view = Utils.findRequiredView(source, R.id.tv_del_pro, "method 'onViewClicked'");
    viewTvDelPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onViewClicked'");
    viewTvSubmitOrder = view;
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
    CartFragment target = this.target;
    // Guards against a second unbind: target is null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so even if a later step throws, another unbind call
    // still hits the guard above.
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.recyclerView = null;
    target.errorView = null;
    target.checkBoxTotal = null;
    target.tvTotalPrice = null;
    target.tvCoupon = null;
    target.tvUpdateVip = null;
    target.tvRight = null;
    target.llDelPro = null;
    target.llOrderLayout = null;
    target.bottomLayout = null;
    target.recyclerViewHot = null;
    target.tvMakeMoneyMore = null;
    target.refreshLayout = null;
    target.scrollView = null;

    // Removing each listener stops detached views from calling onViewClicked on a fragment whose
    // view fields are now null, and nulling the reference lets the view be released.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewCheckboxTotal.setOnClickListener(null);
    viewCheckboxTotal = null;
    viewTvUpdateVip.setOnClickListener(null);
    viewTvUpdateVip = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvDelPro.setOnClickListener(null);
    viewTvDelPro = null;
    viewTvSubmitOrder.setOnClickListener(null);
    viewTvSubmitOrder = null;
  }
}
