/*
 * Connects ChangePasswordActivity's view fields to views looked up by id under a root view. Clicks
 * on the captcha image, the change button and the back icon are routed to the one onViewClicked
 * method. unbind nulls the fields and detaches the listeners. A binding can be unbound only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.androidutils.widget.ClearEditText;
import com.dratalin.dratalin_purchase.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * These references are kept only so unbind can detach the listeners set in the constructor.
   */
  private View ivCodeView;
  private View tvChangeView;
  private View ivLeftView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The default root is the window's decor view, so the layout must be inflated before the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view is of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", ClearEditText.class);
    target.llMobileLayout = Utils.findRequiredViewAsType(source, R.id.ll_mobile_layout, "field 'llMobileLayout'", LinearLayout.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", ClearEditText.class);
    // The captcha image is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not request two captcha images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // The change button also debounces, so a quick double tap triggers validation and the change
    // request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has a listener but no field.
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
    ChangePasswordActivity target = this.target;
    // The null target marks a binding that was already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.llMobileLayout = null;
    target.etImgCode = null;
    target.ivCode = null;
    target.tvChange = null;

    // Removing the listeners releases the references that the anonymous callbacks hold to the
    // activity.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
