/*
 * Binds the pending-order screen's title, address row, tab bar, search box and search button to a
 * GroupPendingOrderActivity, and sends search and back-icon clicks to its onViewClicked. The
 * constructor fills the activity fields and keeps the two clickable views. unbind, valid only
 * once, clears those fields and detaches both listeners.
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

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;

public class GroupPendingOrderActivity_ViewBinding implements Unbinder {
  private GroupPendingOrderActivity target;

  private View viewTvSearch;

  private View viewIvLeft;

  @UiThread
  public GroupPendingOrderActivity_ViewBinding(GroupPendingOrderActivity target) {
    // The decor view is the search root, so ids are found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPendingOrderActivity_ViewBinding(final GroupPendingOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stvAddress = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // The search button is both a field and a click target, so it is found once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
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
    GroupPendingOrderActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvAddress = null;
    target.tabLayout = null;
    target.tvSearch = null;
    target.etSearch = null;

    // Listeners are cleared before the held views are dropped, so the views no longer call back
    // into the finished activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
