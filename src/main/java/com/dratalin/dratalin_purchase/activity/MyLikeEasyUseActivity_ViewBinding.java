/*
 * Connects MyLikeEasyUseActivity to its layout. The constructor looks up tvTitle and stvLikeCount
 * and routes taps on iv_left to onViewClicked. unbind later clears those fields and detaches the
 * click listener.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class MyLikeEasyUseActivity_ViewBinding implements Unbinder {
  private MyLikeEasyUseActivity target;

  /**
   * Holds the iv_left view so that unbind can remove its click listener afterwards.
   */
  private View view2131296595;

  @UiThread
  public MyLikeEasyUseActivity_ViewBinding(MyLikeEasyUseActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeEasyUseActivity_ViewBinding(final MyLikeEasyUseActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stvLikeCount = Utils.findRequiredViewAsType(source, R.id.stv_like_count, "field 'stvLikeCount'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131296595 = view;
    // The debouncing listener ignores rapid repeat taps, so onViewClicked is not called several
    // times by one burst of taps.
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
    MyLikeEasyUseActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvLikeCount = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
