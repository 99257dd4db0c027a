/*
 * Binds the views of a ClassifyFragment layout to its fields and attaches two click handlers, then
 * undoes both in unbind. The constructor looks up each required view in the source view by id and
 * casts it to the field's type. It also keeps the two clickable views in its own fields so unbind
 * can detach their listeners later. The logo image and the search layout both call the same
 * onViewClicked, which has to branch on the clicked view's id. unbind works once; a second call
 * throws.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.CustomErrorView;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what marks the binding as cleared.
   */
  private ClassifyFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view after the fragment's fields
   * are cleared.
   */
  private View view7f0901eb;

  private View view7f09012a;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not a
    // RecyclerView; the quoted text names the field in that error.
    target.recyclerViewOneLevel = Utils.findRequiredViewAsType(source, R.id.recycer_view_one_level, "field 'recyclerViewOneLevel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_classity_logo, "field 'ivClassityLogo' and method 'onViewClicked'");
    target.ivClassityLogo = Utils.castView(view, R.id.iv_classity_logo, "field 'ivClassityLogo'", ImageView.class);
    view7f09012a = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewTowLevel = Utils.findRequiredViewAsType(source, R.id.recycer_view_two_level, "field 'recyclerViewTowLevel'", RecyclerView.class);
    target.recyclerViewBrand = Utils.findRequiredViewAsType(source, R.id.recycer_view_brand, "field 'recyclerViewBrand'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", CustomErrorView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.ll_search_layout, "field 'searchLayout'", LinearLayout.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewTopBrand = Utils.findRequiredViewAsType(source, R.id.recycer_view_top_brand, "field 'recyclerViewTopBrand'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // A second unbind fails here with a clear message instead of reaching the listener views,
    // which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOneLevel = null;
    target.ivClassityLogo = null;
    target.recyclerViewTowLevel = null;
    target.recyclerViewBrand = null;
    target.errorView = null;
    target.searchLayout = null;
    target.recyclerViewTopBrand = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // holds the fragment.
    view7f09012a.setOnClickListener(null);
    view7f09012a = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
  }
}
