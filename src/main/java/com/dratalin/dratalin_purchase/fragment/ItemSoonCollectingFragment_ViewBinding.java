/*
 * Binds the fragment's three @BindView fields to views in the inflated layout, for ButterKnife,
 * and clears them again on unbind.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class ItemSoonCollectingFragment_ViewBinding implements Unbinder {
  private ItemSoonCollectingFragment target;

  /**
   * Each lookup fails with an exception that names the field if its id is missing or has the wrong
   * view type, so the layout must contain all three views.
   */
  @UiThread
  public ItemSoonCollectingFragment_ViewBinding(ItemSoonCollectingFragment target, View source) {
    this.target = target;

    target.recyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.recycler_view_people, "field 'recyclerViewPeople'", RecyclerView.class);
    target.llPeopleLayout = Utils.findRequiredViewAsType(source, R.id.ll_people_layout, "field 'llPeopleLayout'", LinearLayout.class);
    target.ivFightStatus = Utils.findRequiredViewAsType(source, R.id.iv_fight_status, "field 'ivFightStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemSoonCollectingFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call and the fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPeople = null;
    target.llPeopleLayout = null;
    target.ivFightStatus = null;
  }
}
