/*
 * Connects StockTakeGoodsActivity's view fields and its click handler to the inflated layout, and
 * undoes this in unbind. Each view is looked up by id inside the source view and cast to the field
 * type; a missing view or a wrong type fails at lookup, and the message quotes the field
 * description. The address row, the back icon, minus, plus and confirm each get a debouncing
 * listener that forwards to onViewClicked. Each of these five is also kept in a field so unbind
 * can detach its listener.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.XEditText;

public class StockTakeGoodsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, so a second unbind sees null and throws.
   */
  private StockTakeGoodsActivity target;

  /**
   * Keeps the back icon so unbind can remove its listener.
   */
  private View view7f090153;

  /**
   * Keeps the confirm button so unbind can remove its listener.
   */
  private View view7f090471;

  /**
   * Keeps the minus button so unbind can remove its listener.
   */
  private View view7f090460;

  /**
   * Keeps the address row so unbind can remove its listener.
   */
  private View view7f090297;

  /**
   * Keeps the plus button so unbind can remove its listener.
   */
  private View view7f090490;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content can
   * be found.
   */
  @UiThread
  public StockTakeGoodsActivity_ViewBinding(StockTakeGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockTakeGoodsActivity_ViewBinding(final StockTakeGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stvGoods = Utils.findRequiredViewAsType(source, R.id.stv_goods, "field 'stvGoods'", SuperTextView.class);
    target.stvUntakeNum = Utils.findRequiredViewAsType(source, R.id.stv_untake_num, "field 'stvUntakeNum'", SuperTextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", XEditText.class);
    target.stvFreight = Utils.findRequiredViewAsType(source, R.id.stv_freight, "field 'stvFreight'", SuperTextView.class);
    target.stvPayment = Utils.findRequiredViewAsType(source, R.id.stv_payment, "field 'stvPayment'", SuperTextView.class);
    target.tvNoAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_no_address_hint, "field 'tvNoAddressHint'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivAddrIcon = Utils.findRequiredViewAsType(source, R.id.iv_addr_icon, "field 'ivAddrIcon'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlContactLayout = Utils.findRequiredViewAsType(source, R.id.rl_contact_layout, "field 'rlContactLayout'", RelativeLayout.class);
    // The address row is both a field and a click target, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "field 'rlAddressLayout' and method 'onViewClicked'");
    target.rlAddressLayout = Utils.castView(view, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
    view7f090297 = view;
    // The debouncing listener forwards each click, apart from rapid repeats, to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minus, "method 'onViewClicked'");
    view7f090460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onViewClicked'");
    view7f090490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view7f090471 = view;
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
    StockTakeGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvGoods = null;
    target.stvUntakeNum = null;
    target.tvEndTime = null;
    target.etInput = null;
    target.stvFreight = null;
    target.stvPayment = null;
    target.tvNoAddressHint = null;
    target.tvName = null;
    target.tvTel = null;
    target.ivAddrIcon = null;
    target.tvAddress = null;
    target.rlContactLayout = null;
    target.rlAddressLayout = null;
    target.tvPayPrice = null;

    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f090490.setOnClickListener(null);
    view7f090490 = null;
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
  }
}
