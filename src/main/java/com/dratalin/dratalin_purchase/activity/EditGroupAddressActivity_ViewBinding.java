/*
 * Binds the views of EditGroupAddressActivity's layout to its fields and sends clicks on tv_right
 * and iv_left to its onViewClicked method. The constructors do every lookup once. Each lookup is
 * required, so a missing id fails at bind time. The two clickable views are kept so that unbind
 * can detach their listeners. unbind may run once: it clears each bound field on the target and
 * drops its own references.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class EditGroupAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private EditGroupAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the tv_right view.
   */
  private View tvRightView;

  private View ivLeftView;

  @UiThread
  public EditGroupAddressActivity_ViewBinding(EditGroupAddressActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupAddressActivity_ViewBinding(final EditGroupAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddressName'", EditText.class);
    target.tvAddressNameCode = Utils.findRequiredViewAsType(source, R.id.tv_address_code, "field 'tvAddressNameCode'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etWxNumber = Utils.findRequiredViewAsType(source, R.id.et_wx_number, "field 'etWxNumber'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // tv_right is both a field and a click target, so it is found as a plain View first. It is
    // then cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left has no field on the target; it is bound only for its click, which goes to the same
    // onViewClicked as tv_right.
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
    EditGroupAddressActivity target = this.target;
    // A second unbind call throws here instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAddressName = null;
    target.tvAddressNameCode = null;
    target.etName = null;
    target.etTel = null;
    target.etWxNumber = null;
    target.tvCity = null;
    target.etDetailAddress = null;
    target.ivLogo = null;
    target.tvRight = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
