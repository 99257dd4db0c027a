/*
 * Connects the phone-binding screen's title, phone, SMS-code, captcha-text, get-code and
 * captcha-image views to the fields of RelevancePhoneActivity. The back icon, get-code text,
 * captcha image and confirm button each get a listener that calls the activity's single
 * onViewClicked, which branches on the view id. Each clickable view is kept in its own field so
 * unbind can remove its listener and release it.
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

import com.drabeto.androidutils.widget.ClearEditText;
import com.dratalin.dratalin_purchase.R;

public class RelevancePhoneActivity_ViewBinding implements Unbinder {
  private RelevancePhoneActivity target;

  private View view7f090295;

  private View view7f090439;

  private View view7f09022b;

  private View view7f0904ad;

  @UiThread
  public RelevancePhoneActivity_ViewBinding(RelevancePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelevancePhoneActivity_ViewBinding(final RelevancePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", ClearEditText.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", ClearEditText.class);
    // The get-code view is looked up once and used two ways: it is cast into tvGetCode and it also
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", ClearEditText.class);
    // The captcha image is handled the same way: it fills ivCode and a tap on it passes into
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view7f090439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and the confirm button have no field in the activity, so they are kept only
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0904ad = view;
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
    RelevancePhoneActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etAccount = null;
    target.etVcode = null;
    target.tvGetCode = null;
    target.etImgCode = null;
    target.ivCode = null;

    // Each listener is removed before its view reference is dropped, so no listener keeps the
    // activity reachable.
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090439.setOnClickListener(null);
    view7f090439 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
  }
}
