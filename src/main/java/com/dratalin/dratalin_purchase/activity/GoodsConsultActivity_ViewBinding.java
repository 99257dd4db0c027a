/*
 * Attaches GoodsConsultActivity to its layout. The title, logo, name and question box go into the
 * activity's fields, and tv_submit and iv_left get debounced listeners that both call
 * onViewClicked. Those two views are kept here only so unbind can remove their listeners.
 * Unbinding happens once: target becomes null, and a second call throws.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

/**
 * Binds the views of GoodsConsultActivity; tv_submit and iv_left route to onViewClicked.
 */
public class GoodsConsultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeat call.
   */
  private GoodsConsultActivity target;

  private View tvSubmitView;

  private View ivLeftView;

  @UiThread
  public GoodsConsultActivity_ViewBinding(GoodsConsultActivity target) {
    // The lookups search the window's decor view, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsConsultActivity_ViewBinding(final GoodsConsultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // A missing or wrongly typed et_content makes this throw at bind time, and the message carries
    // the field name from the string.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    GoodsConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivGoodsLogo = null;
    target.tvGoodsName = null;
    target.etContent = null;

    // The listeners capture the activity, so they are removed here before the views are released.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
