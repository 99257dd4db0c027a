/*
 * Attaches ChooseRegimentalCommanderActivity's title, search field and list fields to views found
 * under a root view, and sends clicks on the back and search views to onViewClicked through
 * debouncing listeners. unbind clears the fields, detaches both listeners and then refuses a
 * second call.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.androidutils.widget.ClearEditText;
import com.dratalin.dratalin_purchase.R;

public class ChooseRegimentalCommanderActivity_ViewBinding implements Unbinder {
  private ChooseRegimentalCommanderActivity target;

  /**
   * These two fields keep the views with click listeners so that unbind can detach them; neither
   * view has a field on the activity.
   */
  private View view7f090153;

  private View view7f0904be;

  @UiThread
  public ChooseRegimentalCommanderActivity_ViewBinding(
      ChooseRegimentalCommanderActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRegimentalCommanderActivity_ViewBinding(
      final ChooseRegimentalCommanderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type, so the layout
    // must provide all three ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f0904be = view;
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
    ChooseRegimentalCommanderActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.recyclerView = null;

    // Detaching the listeners drops their references to the activity along with the views.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
  }
}
