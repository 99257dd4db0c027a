/*
 * Binds SplashActivity's ivStartLogo field to the iv_start_logo ImageView and clears it on unbind,
 * which may run only once per binding.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * ButterKnife binding for SplashActivity:
 * finds its @BindView fields; unbind() clears them.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Searches the activity's whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // ButterKnife throws if the view is missing or is not an ImageView.
    target.ivStartLogo = Utils.findRequiredViewAsType(source, R.id.iv_start_logo, "field 'ivStartLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a second unbind throw above.
    this.target = null;

    target.ivStartLogo = null;
  }
}
