/*
 * Wires PwdSettingSucActivity to its layout: the constructor fills tvTitle and attaches debounced
 * click listeners on tv_complete and iv_left that forward to onViewClicked, and unbind() undoes
 * each of these steps. The two views are kept in fields only so their listeners can be removed;
 * the target field also serves as the flag for whether the binding is still live.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * Binds the title of PwdSettingSucActivity; tv_complete and iv_left route to onViewClicked.
 */
public class PwdSettingSucActivity_ViewBinding implements Unbinder {
  private PwdSettingSucActivity target;

  private View tvCompleteView;

  private View ivLeftView;

  @UiThread
  public PwdSettingSucActivity_ViewBinding(PwdSettingSucActivity target) {
    // Searches the decor view, so the content view must already be inflated; an absent id throws
    // from the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdSettingSucActivity_ViewBinding(final PwdSettingSucActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    // Debounced, so a quick double tap on complete cannot call finish twice through this listener.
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
    PwdSettingSucActivity target = this.target;
    // A second unbind() fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Clearing the listeners releases the anonymous classes that captured target.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
