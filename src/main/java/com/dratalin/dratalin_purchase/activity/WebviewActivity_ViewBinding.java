/*
 * Finds WebviewActivity's title and WebView under a root view, and sends iv_left taps to
 * onViewClicked, which steps back through web history. unbind clears both fields and removes the
 * listener. A second unbind throws.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * Binds the title and the WebView of WebviewActivity and routes iv_left to onViewClicked.
 */
public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View ivLeftView;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // Without an explicit root, the decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if web_view is missing or is not a WebView, and the message names the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // Repeated quick taps are filtered, so a burst of taps steps back one page.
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
    WebviewActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Detaching the listener, which holds the activity, ends the view's hold on it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
