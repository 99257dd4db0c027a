/*
 * Connects ApplyCashOutActivity to its layout with ButterKnife. The constructor looks up each
 * required view, assigns the activity's bound fields, and attaches a debouncing click listener
 * that forwards to onViewClicked for the three account rows, the full-withdrawal row, the back
 * icon and the apply button. Each clickable view is also kept in a field here so unbind can detach
 * its listener. unbind clears the fields and listeners and may run once.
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
import com.drabeto.androidutils.widget.ClearEditText;
import com.dratalin.dratalin_purchase.R;

public class ApplyCashOutActivity_ViewBinding implements Unbinder {
  private ApplyCashOutActivity target;

  private View view7f0800a4;

  private View view7f0800ae;

  private View view7f0800b2;

  private View view7f0800ca;

  private View view7f0801be;

  private View view7f080220;

  @UiThread
  public ApplyCashOutActivity_ViewBinding(ApplyCashOutActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCashOutActivity_ViewBinding(final ApplyCashOutActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast to SuperTextView,
    // stored, and then given the listener.
    view = Utils.findRequiredView(source, R.id.stv_bind_alipay, "field 'stvBindAlipay' and method 'onViewClicked'");
    target.stvBindAlipay = Utils.castView(view, R.id.stv_bind_alipay, "field 'stvBindAlipay'", SuperTextView.class);
    view7f0800ae = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bind_wachet, "field 'stvBindWachet' and method 'onViewClicked'");
    target.stvBindWachet = Utils.castView(view, R.id.stv_bind_wachet, "field 'stvBindWachet'", SuperTextView.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bind_bankcard, "field 'stvBindBankcard' and method 'onViewClicked'");
    target.stvBindBankcard = Utils.castView(view, R.id.stv_bind_bankcard, "field 'stvBindBankcard'", SuperTextView.class);
    view7f0800a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'etInputPrice'", ClearEditText.class);
    target.tvCashOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_price, "field 'tvCashOutPrice'", TextView.class);
    target.tvCashDesc = Utils.findRequiredViewAsType(source, R.id.tv_cash_desc, "field 'tvCashDesc'", TextView.class);
    target.tvServiceRate = Utils.findRequiredViewAsType(source, R.id.tv_service_rate, "field 'tvServiceRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_all_cash_out, "field 'stvAllCashOut' and method 'onViewClicked'");
    target.stvAllCashOut = Utils.castView(view, R.id.stv_all_cash_out, "field 'stvAllCashOut'", SuperTextView.class);
    view7f0800ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon and the apply button have no field in the activity; they are held only here so
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_apply, "method 'onViewClicked'");
    view7f080220 = view;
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
    ApplyCashOutActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRealName = null;
    target.stvBindAlipay = null;
    target.stvBindWachet = null;
    target.stvBindBankcard = null;
    target.etInputPrice = null;
    target.tvCashOutPrice = null;
    target.tvCashDesc = null;
    target.tvServiceRate = null;
    target.stvAllCashOut = null;

    // Listeners are cleared before the references are dropped so the views no longer hold
    // callbacks into the activity.
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800a4.setOnClickListener(null);
    view7f0800a4 = null;
    view7f0800ca.setOnClickListener(null);
    view7f0800ca = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
    view7f080220.setOnClickListener(null);
    view7f080220 = null;
  }
}
