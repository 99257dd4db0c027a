/*
 * Attaches ChangeTradePasswordActivity's annotated fields to the views found under a root view and
 * sends clicks on the get-code, save and back views to onViewClicked through debouncing listeners.
 * The view fields keep the three clickable views so unbind can later remove their listeners and
 * clear every reference. unbind works only once, because it clears target.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.androidutils.widget.ClearEditText;
import com.dratalin.dratalin_purchase.R;

public class ChangeTradePasswordActivity_ViewBinding implements Unbinder {
  private ChangeTradePasswordActivity target;

  /**
   * Each of these three fields keeps one view with a click listener so that unbind can detach that
   * listener.
   */
  private View view7f09041d;

  private View view7f0904bc;

  private View view7f090153;

  @UiThread
  public ChangeTradePasswordActivity_ViewBinding(ChangeTradePasswordActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTradePasswordActivity_ViewBinding(final ChangeTradePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails if the view is absent or has the wrong type, so the layout must
    // contain every bound id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", ClearEditText.class);
    // tv_get_code is looked up once and serves both as the tvGetCode field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f09041d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMobileLayout = Utils.findRequiredViewAsType(source, R.id.ll_mobile_layout, "field 'llMobileLayout'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_left gets only a click listener and no field, which matches the activity's back-button
    // handling.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTradePasswordActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMobile = null;
    target.etVcode = null;
    target.tvGetCode = null;
    target.llMobileLayout = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.tvSave = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    view7f09041d.setOnClickListener(null);
    view7f09041d = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
