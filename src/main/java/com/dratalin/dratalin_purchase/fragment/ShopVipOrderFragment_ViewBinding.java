/*
 * Binds ShopVipOrderFragment's view pager and tab layout by ID under the root view, and nulls both
 * on unbind. A missing or wrongly typed view makes findRequiredViewAsType fail during binding.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratalin.dratalin_purchase.R;

public class ShopVipOrderFragment_ViewBinding implements Unbinder {
  private ShopVipOrderFragment target;

  @UiThread
  public ShopVipOrderFragment_ViewBinding(ShopVipOrderFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopVipOrderFragment target = this.target;
    // The first unbind clears target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
