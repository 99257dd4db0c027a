/*
 * MyTutorActivity_ViewBinding assigns MyTutorActivity's title, avatar, name, phone and QR code
 * views. It sends taps on the phone number and the back arrow to onViewClicked through debouncing
 * listeners. Every lookup throws immediately if its id is absent from the layout or holds another
 * view class. unbind() nulls the five fields and detaches both listeners, and a second call
 * throws.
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

/**
 * Binds the views of MyTutorActivity; iv_left and tv_user_tel both route to onViewClicked.
 */
public class MyTutorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that null is how a repeated unbind() is detected.
   */
  private MyTutorActivity target;

  /**
   * Both clickable views are held here so unbind() can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View tvUserTelView;

  private View ivLeftView;

  @UiThread
  public MyTutorActivity_ViewBinding(MyTutorActivity target) {
    // The decor view is the default search root, covering the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTutorActivity_ViewBinding(final MyTutorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // tv_user_tel is looked up once and used both as the tvUserTel field and as a click source, so
    // the number can be shown and tapped.
    view = Utils.findRequiredView(source, R.id.tv_user_tel, "field 'tvUserTel' and method 'onViewClicked'");
    target.tvUserTel = Utils.castView(view, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    tvUserTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUserCode = Utils.findRequiredViewAsType(source, R.id.iv_user_code, "field 'ivUserCode'", ImageView.class);
    // iv_left is bound only for its click, so no field on the activity receives it.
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
    MyTutorActivity target = this.target;
    // Rejects a second unbind() before any view reference is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivUserLogo = null;
    target.tvUserName = null;
    target.tvUserTel = null;
    target.ivUserCode = null;

    // Detaching the listeners releases the anonymous listeners that hold the activity.
    tvUserTelView.setOnClickListener(null);
    tvUserTelView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
