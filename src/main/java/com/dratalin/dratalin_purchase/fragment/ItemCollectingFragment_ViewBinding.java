/*
 * Binds ItemCollectingFragment's people RecyclerView and its container by id from the source view
 * at construction; findRequiredViewAsType throws if either view is missing or of another type.
 * unbind nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class ItemCollectingFragment_ViewBinding implements Unbinder {
  private ItemCollectingFragment target;

  @UiThread
  public ItemCollectingFragment_ViewBinding(ItemCollectingFragment target, View source) {
    this.target = target;

    target.recyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.recycler_view_people, "field 'recyclerViewPeople'", RecyclerView.class);
    target.llPeoplelayout = Utils.findRequiredViewAsType(source, R.id.ll_people_layout, "field 'llPeoplelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCollectingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPeople = null;
    target.llPeoplelayout = null;
  }
}
