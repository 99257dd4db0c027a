/*
 * Attaches TakeStockStatusActivity's seven view fields and its three click targets to the inflated
 * layout, and detaches them in unbind. Views are looked up by id inside the source view; a missing
 * view or a wrong type fails at that point, and the message names the field. The back icon and
 * both buttons are bound as fields and as click targets, each with a debouncing listener that
 * calls onViewClicked. Each is also stored here so unbind can remove its listener.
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

public class TakeStockStatusActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a second unbind sees null and throws.
   */
  private TakeStockStatusActivity target;

  /**
   * Keeps the back icon so unbind can remove its listener.
   */
  private View view7f090153;

  /**
   * Keeps the left button so unbind can remove its listener.
   */
  private View view7f090448;

  /**
   * Keeps the right button so unbind can remove its listener.
   */
  private View view7f0904b5;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  @UiThread
  public TakeStockStatusActivity_ViewBinding(TakeStockStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeStockStatusActivity_ViewBinding(final TakeStockStatusActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found once, cast for the ivLeft field, and given the listener that forwards
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'ivPayStatus'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    // The left and right buttons follow the same find, cast and listen pattern as the back icon.
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'tvLeftButton' and method 'onViewClicked'");
    target.tvLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'tvLeftButton'", TextView.class);
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvRightButton' and method 'onViewClicked'");
    target.tvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    view7f0904b5 = view;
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
    TakeStockStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivPayStatus = null;
    target.tvPayStatus = null;
    target.tvOrderSn = null;
    target.tvLeftButton = null;
    target.tvRightButton = null;

    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
  }
}
