/*
 * Links MyStoreManagerActivity's seven annotated view fields to views under a root view and
 * forwards taps on four of them to onViewClicked; unbind reverses all of this. Each view with a
 * click handler is looked up once, cast into the activity's field where one exists, and also kept
 * in a field of this class so its listener can be cleared. iv_left is the only clicked view with
 * no matching field on the activity.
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

import com.allen.library.CircleImageView;
import com.dratalin.dratalin_purchase.R;

public class MyStoreManagerActivity_ViewBinding implements Unbinder {
  private MyStoreManagerActivity target;

  private View view122b;

  private View view1225;

  private View view1280;

  private View view10c9;

  @UiThread
  public MyStoreManagerActivity_ViewBinding(MyStoreManagerActivity target) {
    // Searches under the activity's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreManagerActivity_ViewBinding(final MyStoreManagerActivity target, View source) {
    this.target = target;

    View view;
    // Display-only fields are found and cast in one call; a missing id or a wrong view type throws
    // instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tel_lebel, "field 'ivTelLebel' and method 'onViewClicked'");
    target.ivTelLebel = Utils.castView(view, R.id.iv_tel_lebel, "field 'ivTelLebel'", ImageView.class);
    view122b = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier tap is still pending, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_code, "field 'ivUserCode' and method 'onViewClicked'");
    target.ivUserCode = Utils.castView(view, R.id.iv_user_code, "field 'ivUserCode'", ImageView.class);
    view1225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipper, "field 'tvShipper' and method 'onViewClicked'");
    target.tvShipper = Utils.castView(view, R.id.tv_shipper, "field 'tvShipper'", TextView.class);
    view1280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view10c9 = view;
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
    MyStoreManagerActivity target = this.target;
    // Clearing target first makes any repeated unbind fail at once with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivUserLogo = null;
    target.tvUserName = null;
    target.tvUserTel = null;
    target.ivTelLebel = null;
    target.ivUserCode = null;
    target.tvShipper = null;

    // Each anonymous listener holds target, so removing the listeners stops these views from
    // keeping the activity reachable.
    view122b.setOnClickListener(null);
    view122b = null;
    view1225.setOnClickListener(null);
    view1225 = null;
    view1280.setOnClickListener(null);
    view1280 = null;
    view10c9.setOnClickListener(null);
    view10c9 = null;
  }
}
