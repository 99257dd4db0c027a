/*
 * Connects BrandDetailActivity's annotated fields to views in its layout and sends clicks on
 * stv_material and iv_left to onViewClicked. The constructor does all lookups and listener setup,
 * and unbind undoes them once; a second unbind throws.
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

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.ExpandTextView;

public class BrandDetailActivity_ViewBinding implements Unbinder {
  private BrandDetailActivity target;

  private View stvMaterialView;
  private View ivLeftView;

  @UiThread
  public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here instead of leaving a null field.
    target.ivBrandBanner = Utils.findRequiredViewAsType(source, R.id.iv_brand_banner, "field 'ivBrandBanner'", ImageView.class);
    target.stvBrandInfo = Utils.findRequiredViewAsType(source, R.id.stv_brand_info, "field 'stvBrandInfo'", SuperTextView.class);
    // stv_material is both a field and a click target, so it is looked up once, then cast, and
    // also kept in stvMaterialView for unbind.
    view = Utils.findRequiredView(source, R.id.stv_material, "field 'stvMaterial' and method 'onViewClicked'");
    target.stvMaterial = Utils.castView(view, R.id.stv_material, "field 'stvMaterial'", SuperTextView.class);
    stvMaterialView = view;
    // The debouncing listener collapses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandTextView.class);
    // iv_left has no field, only a click handler; ivLeftView keeps it so unbind can detach the
    // listener.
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
    BrandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.ivBrandBanner = null;
    target.stvBrandInfo = null;
    target.stvMaterial = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.expandTextView = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes.
    stvMaterialView.setOnClickListener(null);
    stvMaterialView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
