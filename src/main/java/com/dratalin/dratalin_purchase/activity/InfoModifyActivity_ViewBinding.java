/*
 * Connects InfoModifyActivity to its layout. It fills the activity's edit field, title and
 * right-hand text fields by id. It points clicks on the save text and the back arrow to
 * onViewClicked, which tells the two apart by view id. unbind clears those fields and removes both
 * listeners. A second call to unbind throws.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * Keeps the target and both clickable views, because unbind needs them to remove the listeners.
 */
public class InfoModifyActivity_ViewBinding implements Unbinder {
  private InfoModifyActivity target;

  private View view7f090153;

  private View view7f0904b4;

  @UiThread
  public InfoModifyActivity_ViewBinding(InfoModifyActivity target) {
    // Searches for the views under the window's decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoModifyActivity_ViewBinding(final InfoModifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is absent or the view is not an EditText.
    target.etNikeName = Utils.findRequiredViewAsType(source, R.id.et_nike_name, "field 'etNikeName'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The save text is both stored as tvRight and made clickable, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f0904b4 = view;
    // Repeated quick taps are collapsed into one, so the result cannot be set and finish called
    // twice from a single burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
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
    InfoModifyActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails here instead of
    // running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNikeName = null;
    target.tvTitle = null;
    target.tvRight = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
