/*
 * Attaches ClipImageActivity to its layout. Three views go into the activity's fields, and
 * tv_right and iv_left get debounced listeners that both call onViewClicked, so one handler serves
 * both. The clickable views are kept here so that unbind can remove their listeners, and unbind
 * may run only once.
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
 * Binds the views of ClipImageActivity; iv_left and tv_right both route to onViewClicked.
 */
public class ClipImageActivity_ViewBinding implements Unbinder {
  private ClipImageActivity target;

  private View tvRightView;

  private View ivLeftView;

  @UiThread
  public ClipImageActivity_ViewBinding(ClipImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClipImageActivity_ViewBinding(final ClipImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is found once as a plain View and then
    // cast, and that same View feeds the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClip = Utils.findRequiredViewAsType(source, R.id.iv_clip, "field 'ivClip'", ImageView.class);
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
    ClipImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so a repeated call fails at the check
    // above rather than clearing the fields again.
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivClip = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
