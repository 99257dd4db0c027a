/*
 * Connects MyStockRoomActivity's annotated fields and its click handler to views found under a
 * root view, and later removes that link. The constructor looks up each view by id, assigns the
 * activity's fields, and sends taps on tv_iknow, tv_right and iv_left to onViewClicked. It keeps
 * those three views in its own fields so that unbind can detach their listeners. unbind may run
 * only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class MyStockRoomActivity_ViewBinding implements Unbinder {
  private MyStockRoomActivity target;

  private View view1146;

  private View view111d;

  private View view10c9;

  @UiThread
  public MyStockRoomActivity_ViewBinding(MyStockRoomActivity target) {
    // With no explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStockRoomActivity_ViewBinding(final MyStockRoomActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an exception naming the field and method,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_iknow, "field 'tvIknow' and method 'onViewClicked'");
    target.tvIknow = Utils.castView(view, R.id.tv_iknow, "field 'tvIknow'", TextView.class);
    view1146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view111d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for iv_left; the view is kept here only so its listener can be
    // removed.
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
    MyStockRoomActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIknow = null;
    target.tvTitle = null;
    target.llHeadLayout = null;
    target.tvRight = null;

    view1146.setOnClickListener(null);
    view1146 = null;
    view111d.setOnClickListener(null);
    view111d = null;
    view10c9.setOnClickListener(null);
    view10c9 = null;
  }
}
