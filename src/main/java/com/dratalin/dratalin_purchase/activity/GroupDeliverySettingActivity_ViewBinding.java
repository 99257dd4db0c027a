/*
 * Connects a GroupDeliverySettingActivity to its views. The two-argument constructor looks up five
 * views under the given root and stores them in the activity's fields. It also sends clicks on
 * tv_right and iv_left to the activity's onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind undoes all of this once: it nulls the fields
 * and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class GroupDeliverySettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; being null afterwards is how a repeated unbind is detected.
   */
  private GroupDeliverySettingActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the iv_left view.
   */
  private View view7f090153;

  private View view7f0904b4;

  @UiThread
  public GroupDeliverySettingActivity_ViewBinding(GroupDeliverySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDeliverySettingActivity_ViewBinding(final GroupDeliverySettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stvDeliverySetting = Utils.findRequiredViewAsType(source, R.id.stv_delivery_setting, "field 'stvDeliverySetting'", SuperTextView.class);
    target.etFeight = Utils.findRequiredViewAsType(source, R.id.et_feight, "field 'etFeight'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    // tv_right is both a bound field and a click source, so it is found once untyped, cast for the
    // field, then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0904b4 = view;
    // ButterKnife's debouncing listener ignores extra clicks while one is being handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left has no field in the activity, only the click handler, so no typed cast is done.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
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
    GroupDeliverySettingActivity target = this.target;
    // target is cleared just below, before anything else, so any later call fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvDeliverySetting = null;
    target.etFeight = null;
    target.etArea = null;
    target.tvRight = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
