/*
 * Binds SourceMaterialView's annotated view fields in the given layout and routes clicks on the
 * two material toggles to its onViewClicked. The constructor looks up each view, casts it, and
 * stores it on the target. unbind clears those fields and listeners and may run only once per
 * binding.
 */
package com.dratalin.dratalin_purchase.widget;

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

public class SourceMaterialView_ViewBinding implements Unbinder {
  private SourceMaterialView target;

  /**
   * Kept so that unbind can remove the click listener without a new lookup.
   */
  private View viewGoodsMaterial;

  private View viewSaleMaterial;

  @UiThread
  public SourceMaterialView_ViewBinding(SourceMaterialView target, View source) {
    this.target = target;

    View view;
    // The message names the field and method, so a missing view fails with a readable error.
    view = Utils.findRequiredView(source, R.id.tv_goods_material, "field 'tvGoodsMaterial' and method 'onViewClicked'");
    target.tvGoodsMaterial = Utils.castView(view, R.id.tv_goods_material, "field 'tvGoodsMaterial'", TextView.class);
    viewGoodsMaterial = view;
    // Debouncing drops repeated clicks that arrive in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_material, "field 'tvSaleMaterial' and method 'onViewClicked'");
    target.tvSaleMaterial = Utils.castView(view, R.id.tv_sale_material, "field 'tvSaleMaterial'", TextView.class);
    viewSaleMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.RecyclerViewTab = Utils.findRequiredViewAsType(source, R.id.recycler_view_tab, "field 'RecyclerViewTab'", RecyclerView.class);
    target.recyclerViewMaterial = Utils.findRequiredViewAsType(source, R.id.recycler_view_material, "field 'recyclerViewMaterial'", RecyclerView.class);
    target.ivShopBanner = Utils.findRequiredViewAsType(source, R.id.iv_shop_banner, "field 'ivShopBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceMaterialView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsMaterial = null;
    target.tvSaleMaterial = null;
    target.RecyclerViewTab = null;
    target.recyclerViewMaterial = null;
    target.ivShopBanner = null;

    // Removing the listeners drops the reference they hold to the target fragment.
    viewGoodsMaterial.setOnClickListener(null);
    viewGoodsMaterial = null;
    viewSaleMaterial.setOnClickListener(null);
    viewSaleMaterial = null;
  }
}
