/*
 * Binds AccountSafetyActivity's fields to views found under a root view and connects the four
 * clickable views to onViewClicked through debouncing listeners. unbind undoes all of this. The
 * view7f fields hold the clickable views so that their listeners can be removed later. Clearing
 * target marks the binding as released.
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

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  private AccountSafetyActivity target;

  private View view7f090153;

  private View view7f0902f3;

  private View view7f090333;

  private View view7f090360;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    // The window's decor view is the root of the whole window, so every id in the activity's
    // content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredView fails with a message that names the field and the
    // click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f090153 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle has no click handler, so its view is not kept in a field for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_account, "field 'stvAccount' and method 'onViewClicked'");
    target.stvAccount = Utils.castView(view, R.id.stv_account, "field 'stvAccount'", SuperTextView.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_login_pwd, "field 'stvLoginPwd' and method 'onViewClicked'");
    target.stvLoginPwd = Utils.castView(view, R.id.stv_login_pwd, "field 'stvLoginPwd'", SuperTextView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_trade_pwd, "field 'stvTradePwd' and method 'onViewClicked'");
    target.stvTradePwd = Utils.castView(view, R.id.stv_trade_pwd, "field 'stvTradePwd'", SuperTextView.class);
    view7f090360 = view;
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
    AccountSafetyActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the activity's references to views it no longer owns.
    target.ivLeft = null;
    target.tvTitle = null;
    target.stvAccount = null;
    target.stvLoginPwd = null;
    target.stvTradePwd = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer keep the activity alive.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f090360.setOnClickListener(null);
    view7f090360 = null;
  }
}
