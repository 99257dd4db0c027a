/*
 * Connects BindBankCardActivity's layout views to its fields, and sends clicks on the code button,
 * the OK button and the back icon to onViewClicked. The constructor looks up each view under the
 * given root and fails at once if a required view is missing. unbind() reverses this and may be
 * called only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.androidutils.widget.ClearEditText;
import com.dratalin.dratalin_purchase.R;

/**
 * Binds the views of BindBankCardActivity; tv_get_code, tv_ok and iv_left route to onViewClicked.
 */
public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  private View tvGetCodeView;

  private View tvOkView;

  private View ivLeftView;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // With no root given, the search starts from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", ClearEditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", ClearEditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", ClearEditText.class);
    // tv_get_code is both a field and a click target, so it is looked up once as a plain View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, which
    // stops a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ok and iv_left have no field in the activity. The view is kept only so unbind can remove
    // its listener.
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
    BindBankCardActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.etInputCode = null;
    target.tvGetCode = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through the anonymous classes.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
