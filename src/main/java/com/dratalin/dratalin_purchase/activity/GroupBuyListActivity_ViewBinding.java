/*
 * Wires GroupBuyListActivity's views for ButterKnife. The constructor finds the title, banner and
 * station info views inside the given root and stores them in the activity's fields. It also
 * routes clicks on the station info view, the left icon and the cart icon to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root. unbind
 * must come once, after binding; it clears the fields and listeners, and a second call throws.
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
import com.youth.banner.Banner;

public class GroupBuyListActivity_ViewBinding implements Unbinder {
  private GroupBuyListActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners later.
   */
  private View stvStationInfoView;
  private View ivLeftView;
  private View ivCartView;

  @UiThread
  public GroupBuyListActivity_ViewBinding(GroupBuyListActivity target) {
    // The whole window is searched, so the activity's content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupBuyListActivity_ViewBinding(final GroupBuyListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent from the layout or the view
    // has another type, rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // This view serves both as a field and as a click target, so it is found once and then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.stv_station_info, "field 'stvStationInfo' and method 'onViewClicked'");
    target.stvStationInfo = Utils.castView(view, R.id.stv_station_info, "field 'stvStationInfo'", SuperTextView.class);
    stvStationInfoView = view;
    // The debouncing listener drops a further click that arrives before the pending one has been
    // handled, so a double tap calls onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onViewClicked'");
    ivCartView = view;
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
    GroupBuyListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.banner = null;
    target.stvStationInfo = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
    stvStationInfoView.setOnClickListener(null);
    stvStationInfoView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
  }
}
