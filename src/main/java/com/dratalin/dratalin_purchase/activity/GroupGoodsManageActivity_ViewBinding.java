/*
 * Connects a GroupGoodsManageActivity to its views. The two-argument constructor finds four views
 * under the given root and assigns them to the activity's fields. It also routes clicks on
 * tv_search and iv_left to onViewClicked. The one-argument form uses the window's decor view as
 * that root. unbind nulls the fields and detaches both listeners, and throws IllegalStateException
 * if it is called again.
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

import com.google.android.material.tabs.TabLayout;
import com.dratalin.dratalin_purchase.R;

public class GroupGoodsManageActivity_ViewBinding implements Unbinder {
  private GroupGoodsManageActivity target;

  /**
   * Kept only so unbind can detach the click listener from tv_search.
   */
  private View view7f0904be;

  private View view7f090153;

  @UiThread
  public GroupGoodsManageActivity_ViewBinding(GroupGoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupGoodsManageActivity_ViewBinding(final GroupGoodsManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_search is both a field and a click source: it is found untyped, cast for the field, and
    // kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left is used only for its click, so no cast or field assignment is needed.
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
    GroupGoodsManageActivity target = this.target;
    // target is nulled right after this check, so a second unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.etSearch = null;
    target.tvSearch = null;

    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
