/*
 * Binds ApplyAfterSaleActivity's views. The constructor looks up each required view by id and
 * stores it in the activity's fields. It routes clicks on the reason row, the submit button and
 * the back icon to onViewClicked through debouncing listeners. unbind reverses all of this by
 * nulling the fields and detaching the listeners, and it may run only once per binding.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleActivity target;

  private View stvReturnReasonView;

  private View tvSubmitView;

  private View ivLeftView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // The local view is reused for each clickable view, and each one is also kept in its own field
    // so unbind can remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.stv_return_reason, "field 'stvReturnReason' and method 'onViewClicked'");
    target.stvReturnReason = Utils.castView(view, R.id.stv_return_reason, "field 'stvReturnReason'", SuperTextView.class);
    stvReturnReasonView = view;
    // The debouncing listener filters rapid repeated clicks before passing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewChangeGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_goods, "field 'recyclerViewChangeGoods'", RecyclerView.class);
    target.llChangeGoods = Utils.findRequiredViewAsType(source, R.id.ll_change_goods, "field 'llChangeGoods'", LinearLayout.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
    target.tvReturnCash = Utils.findRequiredViewAsType(source, R.id.tv_return_cash, "field 'tvReturnCash'", TextView.class);
    target.tvReturnGlod = Utils.findRequiredViewAsType(source, R.id.tv_return_glod, "field 'tvReturnGlod'", TextView.class);
    target.tvMoreReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_more_return_price, "field 'tvMoreReturnPrice'", TextView.class);
    target.etProblemDesc = Utils.findRequiredViewAsType(source, R.id.et_problem_desc, "field 'etProblemDesc'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.stvReturnWay = Utils.findRequiredViewAsType(source, R.id.stv_return_way, "field 'stvReturnWay'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back icon gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    // A second unbind fails here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerViewGoods = null;
    target.stvReturnReason = null;
    target.recyclerViewChangeGoods = null;
    target.llChangeGoods = null;
    target.tvReturnPrice = null;
    target.tvReturnCash = null;
    target.tvReturnGlod = null;
    target.tvMoreReturnPrice = null;
    target.etProblemDesc = null;
    target.recyclerViewImg = null;
    target.stvReturnWay = null;
    target.tvSubmit = null;

    // Removing the listeners drops the references to the activity that these views would otherwise
    // keep.
    stvReturnReasonView.setOnClickListener(null);
    stvReturnReasonView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
