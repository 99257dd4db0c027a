/*
 * MyDealerChannelActivity_ViewBinding fills MyDealerChannelActivity's title, right-hand and count
 * text views and attaches debouncing click listeners. Construction looks up every view in the
 * source hierarchy, which is the window's decor view unless another root is given. A missing id or
 * a view of the wrong class throws immediately. unbind() undoes both halves: it nulls the
 * activity's fields and detaches the listeners through the views held here. It may run only once.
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
 * Binds the views of MyDealerChannelActivity; tv_right, tv_add_history and iv_left route to onViewClicked.
 */
public class MyDealerChannelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats null as "already unbound".
   */
  private MyDealerChannelActivity target;

  /**
   * The clickable views are kept here so unbind() can detach their listeners; tv_add_history and
   * iv_left have no field on the activity to reach them through.
   */
  private View tvRightView;

  private View tvAddHistoryView;

  private View ivLeftView;

  @UiThread
  public MyDealerChannelActivity_ViewBinding(MyDealerChannelActivity target) {
    // Searching from the decor view covers the whole window, so any id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDealerChannelActivity_ViewBinding(final MyDealerChannelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is looked up once and serves both as the tvRight field, type-checked by castView,
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tv_add_history is only a click source, so it is found but not cast to a type.
    view = Utils.findRequiredView(source, R.id.tv_add_history, "method 'onViewClicked'");
    tvAddHistoryView = view;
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
    MyDealerChannelActivity target = this.target;
    // A second unbind() fails here rather than with a NullPointerException on the already nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.tvCount = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAddHistoryView.setOnClickListener(null);
    tvAddHistoryView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
