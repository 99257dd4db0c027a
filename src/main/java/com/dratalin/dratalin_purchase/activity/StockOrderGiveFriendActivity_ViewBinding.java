/*
 * Wires the views of StockOrderGiveFriendActivity's layout into its fields and sends clicks on the
 * minus, plus, back and confirm views to its onViewClicked(View). The constructor looks up each
 * view once and keeps the four clickable ones, so unbind() can later detach their listeners.
 * unbind() then nulls the activity's fields and this object's references. Construction must happen
 * after the layout is in place, because each lookup throws when its view is absent, and unbind()
 * may be called only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.XEditText;

public class StockOrderGiveFriendActivity_ViewBinding implements Unbinder {
  private StockOrderGiveFriendActivity target;

  /**
   * Clickable views held so unbind() can detach their listeners; iv_left and tv_ok are kept only
   * here, since the activity gets no field for them.
   */
  private View tvMinusView;
  private View tvPlusView;
  private View ivLeftView;
  private View tvOkView;

  @UiThread
  public StockOrderGiveFriendActivity_ViewBinding(StockOrderGiveFriendActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockOrderGiveFriendActivity_ViewBinding(final StockOrderGiveFriendActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stvGoods = Utils.findRequiredViewAsType(source, R.id.stv_goods, "field 'stvGoods'", SuperTextView.class);
    target.stvUntakeNum = Utils.findRequiredViewAsType(source, R.id.stv_untake_num, "field 'stvUntakeNum'", SuperTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    View view;
    // Each required lookup throws if the id is absent from the layout, and the quoted text names
    // the field or method in that message; tv_minus serves both a field and the click handler, so
    // it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    tvMinusView = view;
    // The debouncing listener suppresses a rapid repeat click, so one tap changes state once;
    // every clickable view forwards to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    tvPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbxUserRestrict = Utils.findRequiredViewAsType(source, R.id.cbx_user_restrict, "field 'cbxUserRestrict'", CheckBox.class);
    target.stvEndTime = Utils.findRequiredViewAsType(source, R.id.stv_end_time, "field 'stvEndTime'", SuperTextView.class);
    target.etGiveCount = Utils.findRequiredViewAsType(source, R.id.et_give_count, "field 'etGiveCount'", XEditText.class);
    target.stvFreight = Utils.findRequiredViewAsType(source, R.id.stv_freight, "field 'stvFreight'", SuperTextView.class);
    target.stvPayment = Utils.findRequiredViewAsType(source, R.id.stv_payment, "field 'stvPayment'", SuperTextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // The back arrow and confirm view have no field on the activity; they are bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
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
    StockOrderGiveFriendActivity target = this.target;
    // A second unbind() throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvGoods = null;
    target.stvUntakeNum = null;
    target.tvEndTime = null;
    target.tvMinus = null;
    target.etInput = null;
    target.tvPlus = null;
    target.cbxUserRestrict = null;
    target.stvEndTime = null;
    target.etGiveCount = null;
    target.stvFreight = null;
    target.stvPayment = null;
    target.etMessage = null;
    target.tvPayPrice = null;

    // Detaching each listener drops the anonymous class's hold on the activity, which it captures
    // through the final target parameter.
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvPlusView.setOnClickListener(null);
    tvPlusView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
