/*
 * Connects SettingActivity to its layout. The constructor looks up the title TextView and nine
 * clickable views under the given root, puts the title into the activity and keeps the clickable
 * views in its own fields. Each clickable view gets a debouncing listener that hands the clicked
 * view to the activity's single onViewClicked handler, which tells the views apart by id. unbind
 * reverses this once: it clears the title field, removes each listener and drops the stored views.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. It is non-null from construction until unbind, and a null
   * here is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * The clickable views are stored here rather than in the activity so that unbind can remove
   * their listeners later.
   */
  private View ivLeftView;

  private View stvUserInfoView;

  private View stvUserAddressView;

  private View stvUserVipView;

  private View stvAccountSafetyView;

  private View stvAuthenticationView;

  private View stvAboutView;

  private View stvClearCacheView;

  private View tvExitView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window
    // content. The content view must already be set, because each lookup requires its view to
    // exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with "field 'tvTitle'" in the message, if the id is missing
    // or the view is not a TextView. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once. All nine views route to the same handler and pass the clicked view through as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user_info, "method 'onViewClicked'");
    stvUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user_address, "method 'onViewClicked'");
    stvUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user_vip, "method 'onViewClicked'");
    stvUserVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_account_safety, "method 'onViewClicked'");
    stvAccountSafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_authentication, "method 'onViewClicked'");
    stvAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about, "method 'onViewClicked'");
    stvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_clear_cache, "method 'onViewClicked'");
    stvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExitView = view;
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
    SettingActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields so the null check above catches any later call.
    this.target = null;

    target.tvTitle = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity once bindings are cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    stvUserInfoView.setOnClickListener(null);
    stvUserInfoView = null;
    stvUserAddressView.setOnClickListener(null);
    stvUserAddressView = null;
    stvUserVipView.setOnClickListener(null);
    stvUserVipView = null;
    stvAccountSafetyView.setOnClickListener(null);
    stvAccountSafetyView = null;
    stvAuthenticationView.setOnClickListener(null);
    stvAuthenticationView = null;
    stvAboutView.setOnClickListener(null);
    stvAboutView = null;
    stvClearCacheView.setOnClickListener(null);
    stvClearCacheView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
