/*
 * Binds GroupConfirmDeliveryActivity's twelve display views and tvOk by ID from the given root,
 * failing at once if a required view is absent or has the wrong type. Clicks on tv_ok and iv_left
 * both go to onViewClicked through debouncing listeners, which ignore repeated taps in quick
 * succession. The two clickable views are kept in view7f090471 and view7f090153 so that unbind can
 * detach their listeners. unbind nulls all thirteen fields and may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class GroupConfirmDeliveryActivity_ViewBinding implements Unbinder {
  private GroupConfirmDeliveryActivity target;

  private View view7f090471;

  private View view7f090153;

  @UiThread
  public GroupConfirmDeliveryActivity_ViewBinding(GroupConfirmDeliveryActivity target) {
    // The default root is the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupConfirmDeliveryActivity_ViewBinding(final GroupConfirmDeliveryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tvDeliveryCode'", TextView.class);
    target.stvDeliveryWay = Utils.findRequiredViewAsType(source, R.id.stv_delivery_way, "field 'stvDeliveryWay'", SuperTextView.class);
    target.tvDeliveryContact = Utils.findRequiredViewAsType(source, R.id.tv_delivery_contact, "field 'tvDeliveryContact'", TextView.class);
    target.tvDeliveryTel = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tel, "field 'tvDeliveryTel'", TextView.class);
    target.tvDeliveryAddr = Utils.findRequiredViewAsType(source, R.id.tv_delivery_addr, "field 'tvDeliveryAddr'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvCommissionPrice = Utils.findRequiredViewAsType(source, R.id.tv_commission_price, "field 'tvCommissionPrice'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    // tv_ok is both a field and a click source, so it is found once as a plain View, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view7f090471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left only receives clicks, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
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
    GroupConfirmDeliveryActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDeliveryCode = null;
    target.stvDeliveryWay = null;
    target.tvDeliveryContact = null;
    target.tvDeliveryTel = null;
    target.tvDeliveryAddr = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.recyclerViewGoods = null;
    target.tvPayMoney = null;
    target.tvCommissionPrice = null;
    target.tvServicePrice = null;
    target.tvOk = null;

    // Listeners are detached before the stored views are dropped, since each listener holds the
    // activity through target.
    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
