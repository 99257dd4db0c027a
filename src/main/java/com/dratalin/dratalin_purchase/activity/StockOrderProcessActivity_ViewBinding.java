/*
 * Connects StockOrderProcessActivity to its layout: six views are assigned to its fields, and the
 * back, minus, plus and confirm views send clicks to onViewClicked(View), which chooses an action
 * by id. The constructor does all lookups up front and keeps the four clickable views. unbind()
 * clears the activity's fields, removes those listeners and may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.XEditText;

public class StockOrderProcessActivity_ViewBinding implements Unbinder {
  private StockOrderProcessActivity target;

  /**
   * None of these four views is a field of the activity, so these references are the only handle
   * for clearing their listeners.
   */
  private View ivLeftView;
  private View tvMinusView;
  private View tvPlusView;
  private View tvOkView;

  @UiThread
  public StockOrderProcessActivity_ViewBinding(StockOrderProcessActivity target) {
    // Searching from the decor view reaches any view set as the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockOrderProcessActivity_ViewBinding(final StockOrderProcessActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw, so a layout change fails
    // at binding instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stvGoods = Utils.findRequiredViewAsType(source, R.id.stv_goods, "field 'stvGoods'", SuperTextView.class);
    target.stvUntakeNum = Utils.findRequiredViewAsType(source, R.id.stv_untake_num, "field 'stvUntakeNum'", SuperTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", XEditText.class);
    target.stvTotalGlodCount = Utils.findRequiredViewAsType(source, R.id.stv_total_glod_count, "field 'stvTotalGlodCount'", SuperTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // Each listener is debounced so that a quick double tap produces one call; all four share
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
    tvMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onViewClicked'");
    tvPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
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
    StockOrderProcessActivity target = this.target;
    // Guards against a second unbind(), because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvGoods = null;
    target.stvUntakeNum = null;
    target.tvEndTime = null;
    target.etInput = null;
    target.stvTotalGlodCount = null;

    // Removing each listener releases the activity reference that the anonymous class captured.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
