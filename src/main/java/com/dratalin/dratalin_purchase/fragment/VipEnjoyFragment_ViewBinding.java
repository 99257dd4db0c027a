/*
 * Butter Knife binding for VipEnjoyFragment. The constructor finds both RecyclerViews in the
 * inflated view and stores them in the fragment's fields. unbind clears them, and a second call is
 * refused.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * Binds the category tabs and the goods list of VipEnjoyFragment.
 */
public class VipEnjoyFragment_ViewBinding implements Unbinder {
  private VipEnjoyFragment target;

  @UiThread
  public VipEnjoyFragment_ViewBinding(VipEnjoyFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, and names the field in the
    // message.
    target.recyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recycler_view_tab, "field 'recyclerViewTab'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipEnjoyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a repeated unbind throw.
    this.target = null;

    target.recyclerViewTab = null;
    target.recyclerView = null;
  }
}
