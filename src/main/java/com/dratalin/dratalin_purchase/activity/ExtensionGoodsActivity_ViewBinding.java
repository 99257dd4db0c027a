/*
 * Connects ExtensionGoodsActivity's annotated fields and its click handler to views in its layout,
 * and later releases them. The constructor finds each view by id under the source view, assigns it
 * to the activity's field, and sends clicks on the search button and the back icon to
 * onViewClicked. unbind clears those fields and both listeners, and may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class ExtensionGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects a second
   * call.
   */
  private ExtensionGoodsActivity target;

  /**
   * Kept only so that unbind can remove the listeners set on these two views.
   */
  private View tvSearchView;
  private View ivLeftView;

  @UiThread
  public ExtensionGoodsActivity_ViewBinding(ExtensionGoodsActivity target) {
    // The window's decor view is the search root, so every id must be somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtensionGoodsActivity_ViewBinding(final ExtensionGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // A required lookup throws when the id is missing, so a layout without this view fails at bind
    // time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // A debounced listener. onViewClicked tells tv_search and iv_left apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recycler_view_tab, "field 'recyclerViewTab'", RecyclerView.class);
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
    ExtensionGoodsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerViewTab = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
