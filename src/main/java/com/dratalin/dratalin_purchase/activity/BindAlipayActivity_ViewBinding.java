/*
 * Binds BindAlipayActivity's views. The constructor fills the five view fields and attaches three
 * debounced click listeners, for tv_get_code, iv_left and tv_ok. Each listener passes the clicked
 * view to onViewClicked(View), which picks the action by id. tv_get_code is used twice, as the
 * tvGetCode field and as a click target, so it is found once and then cast. unbind clears all five
 * fields, detaches the three listeners and drops their stored views. A second unbind throws
 * IllegalStateException because target is already null.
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

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  private View tvGetCodeView;

  private View ivLeftView;

  private View tvOkView;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", ClearEditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", ClearEditText.class);
    // Looked up once as a plain View, then castView checks that it is a TextView before storing it
    // as tvGetCode. The same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the activity's switch can tell the three buttons apart.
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
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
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
    BindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRealName = null;
    target.etAlipayAccount = null;
    target.etInputCode = null;
    target.tvGetCode = null;

    // Every listener set in the constructor is removed here, not only the field references.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
