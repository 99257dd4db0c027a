/*
 * Binds the views of EvaluationDryingActivity's layout to its fields and wires five clickable
 * views to its onViewClicked method: tv_right, the three radio buttons and iv_left. Every lookup
 * is required, so a missing id or a wrong type fails at bind time rather than later. The clickable
 * views are kept in fields only so unbind can detach their listeners. unbind nulls each bound
 * field on the target and may be called once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluationDryingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind is rejected by checking this field.
   */
  private EvaluationDryingActivity target;

  private View tvRightView;

  private View rbGoodsView;

  private View rbMiddleView;

  private View rbPoorView;

  private View ivLeftView;

  @UiThread
  public EvaluationDryingActivity_ViewBinding(EvaluationDryingActivity target) {
    // Searches the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationDryingActivity_ViewBinding(final EvaluationDryingActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Declared once and reused for each view that needs both a field and a click listener.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    // The radio buttons get click listeners here in addition to the radio group's checked-change
    // listener. Their clicks reach onViewClicked, while the grade itself is set by the group
    // listener.
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'rbGoods' and method 'onViewClicked'");
    target.rbGoods = Utils.castView(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    rbGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_middle, "field 'rbMiddle' and method 'onViewClicked'");
    target.rbMiddle = Utils.castView(view, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
    rbMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_poor, "field 'rbPoor' and method 'onViewClicked'");
    target.rbPoor = Utils.castView(view, R.id.rb_poor, "field 'rbPoor'", RadioButton.class);
    rbPoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.etEvaluation = Utils.findRequiredViewAsType(source, R.id.et_evaluation, "field 'etEvaluation'", EditText.class);
    target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerViewImg'", RecyclerView.class);
    target.mrbService = Utils.findRequiredViewAsType(source, R.id.mrb_service, "field 'mrbService'", MaterialRatingBar.class);
    target.tvServiceDesc = Utils.findRequiredViewAsType(source, R.id.tv_service_desc, "field 'tvServiceDesc'", TextView.class);
    target.mrbSpeed = Utils.findRequiredViewAsType(source, R.id.mrb_speed, "field 'mrbSpeed'", MaterialRatingBar.class);
    target.tvSpeedDesc = Utils.findRequiredViewAsType(source, R.id.tv_speed_desc, "field 'tvSpeedDesc'", TextView.class);
    // iv_left is bound only for its click and has no field on the target.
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
    EvaluationDryingActivity target = this.target;
    // Throws on a second call, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivGoodsLogo = null;
    target.rbGoods = null;
    target.rbMiddle = null;
    target.rbPoor = null;
    target.radioGroup = null;
    target.etEvaluation = null;
    target.recyclerViewImg = null;
    target.mrbService = null;
    target.tvServiceDesc = null;
    target.mrbSpeed = null;
    target.tvSpeedDesc = null;

    // Each stored view loses its listener before the reference is dropped, so the views no longer
    // call back into the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rbGoodsView.setOnClickListener(null);
    rbGoodsView = null;
    rbMiddleView.setOnClickListener(null);
    rbMiddleView = null;
    rbPoorView.setOnClickListener(null);
    rbPoorView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
