/*
 * Binds the activity's annotated fields to views looked up by id and routes back-button clicks to
 * onViewClicked; unbind undoes both. The constructor searches a source view for each required
 * view, casts it to the field's type and stores it on the target. When given only the activity, it
 * uses the window's decor view as the source. unbind clears those fields and removes the click
 * listener, and it can succeed only once per binding.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class DealerAddHistoryActivity_ViewBinding implements Unbinder {
  private DealerAddHistoryActivity target;

  private View ivLeftView;

  @UiThread
  public DealerAddHistoryActivity_ViewBinding(DealerAddHistoryActivity target) {
    // The decor view is the window's root, so every view in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerAddHistoryActivity_ViewBinding(final DealerAddHistoryActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws and uses this description in its message,
    // naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // The view is kept so that unbind can remove its click listener later.
    ivLeftView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerAddHistoryActivity target = this.target;
    // A second call throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding counts as released even if a
    // later line throws.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
