/*
 * Binds ConfirmOrderActivity's view fields to the views in its layout and sends clicks on nine of
 * those views to the activity's one onViewClicked method. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. Each view that gets a click
 * listener is also kept in a private field of this binding, so that the listener can be removed
 * later. unbind reverses all of this and may be called only once: it clears the activity's fields
 * and detaches every stored listener. Both constructors are marked to run on the UI thread.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.CircleImageView;
import com.dratalin.dratalin_purchase.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null value is how unbind detects
   * that it was already called.
   */
  private ConfirmOrderActivity target;

  /**
   * Each view7f... field holds a view that was given a click listener, so unbind can detach it;
   * none of them is read anywhere else.
   */
  private View view7f090481;

  private View view7f0904eb;

  private View view7f09030c;

  private View view7f090329;

  private View view7f090048;

  private View view7f09029f;

  private View view7f090153;

  private View view7f090305;

  private View view7f090346;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found once, cast into the target
    // field, stored in a view7f... field, and then given its listener.
    View view;
    // Each required lookup throws if the id is not found under source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    target.tvNoAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_no_address_hint, "field 'tvNoAddressHint'", TextView.class);
    target.llSingleGoodsLayout = Utils.findRequiredViewAsType(source, R.id.ll_single_goods_layout, "field 'llSingleGoodsLayout'", LinearLayout.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_loc, "field 'tvLoc'", TextView.class);
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tvComName'", TextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_Delivery_date, "field 'tvDeliveryDate'", TextView.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvOrderPrcie = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrcie'", TextView.class);
    target.tvOrderVoucher = Utils.findRequiredViewAsType(source, R.id.tv_order_voucher, "field 'tvOrderVoucher'", TextView.class);
    // Clickable views are fetched as plain View first, so one lookup serves both the typed field
    // and the listener; the description names both of them for the error message.
    view = Utils.findRequiredView(source, R.id.tv_order_vip_voucher, "field 'tvOrderVipVoucher' and method 'onViewClicked'");
    target.tvOrderVipVoucher = Utils.castView(view, R.id.tv_order_vip_voucher, "field 'tvOrderVipVoucher'", TextView.class);
    view7f090481 = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after an earlier one,
    // so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same handler, and the view passed in tells it, by its id,
        // which view was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_price, "field 'tvOrderPayPrice'", TextView.class);
    // The submit view uses the same pattern: typed field, stored reference, and a debounced click
    // sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoreTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_more_total_price, "field 'tvMoreTotalPrice'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.stvSingleGoodsSettlement = Utils.findRequiredViewAsType(source, R.id.stv_single_goods_settlement, "field 'stvSingleGoodsSettlement'", SuperTextView.class);
    // The two voucher rows below are bound the same way, each one as a SuperTextView field that
    // also routes its clicks.
    view = Utils.findRequiredView(source, R.id.stv_cash_voucher, "field 'stvCashVoucher' and method 'onViewClicked'");
    target.stvCashVoucher = Utils.castView(view, R.id.stv_cash_voucher, "field 'stvCashVoucher'", SuperTextView.class);
    view7f09030c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_glod_voucher, "field 'stvGlodVoucher' and method 'onViewClicked'");
    target.stvGlodVoucher = Utils.castView(view, R.id.stv_glod_voucher, "field 'stvGlodVoucher'", SuperTextView.class);
    view7f090329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlStockAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_stock_address_info, "field 'rlStockAddressInfo'", RelativeLayout.class);
    target.tvStockAddress = Utils.findRequiredViewAsType(source, R.id.tv_stock_address, "field 'tvStockAddress'", TextView.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tvStockName'", TextView.class);
    target.ivStockTelIcon = Utils.findRequiredViewAsType(source, R.id.iv_stock_tel_icon, "field 'ivStockTelIcon'", ImageView.class);
    target.stvSelfMention = Utils.findRequiredViewAsType(source, R.id.stv_self_mention, "field 'stvSelfMention'", SuperTextView.class);
    target.BottomAddress = Utils.findRequiredViewAsType(source, R.id.bottom_address, "field 'BottomAddress'", LinearLayout.class);
    target.tvBottmStockTime = Utils.findRequiredViewAsType(source, R.id.tv_bottm_stock_time, "field 'tvBottmStockTime'", TextView.class);
    target.ivStockLogo = Utils.findRequiredViewAsType(source, R.id.iv_stock_logo, "field 'ivStockLogo'", ImageView.class);
    target.tvStockBottomName = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_name, "field 'tvStockBottomName'", TextView.class);
    target.tvStockBottomCode = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_code, "field 'tvStockBottomCode'", TextView.class);
    target.tvStockBottomContact = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_contact, "field 'tvStockBottomContact'", TextView.class);
    target.tvStockBottomWx = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_wx, "field 'tvStockBottomWx'", TextView.class);
    target.tvStockBottomTel = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_tel, "field 'tvStockBottomTel'", TextView.class);
    target.tvStockBottomAddress = Utils.findRequiredViewAsType(source, R.id.tv_stock_bottom_address, "field 'tvStockBottomAddress'", TextView.class);
    target.tvBottomName = Utils.findRequiredViewAsType(source, R.id.tv_bottom_name, "field 'tvBottomName'", TextView.class);
    target.tvBottomTel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tel, "field 'tvBottomTel'", TextView.class);
    target.tvBottomAddress = Utils.findRequiredViewAsType(source, R.id.tv_bottom_address, "field 'tvBottomAddress'", TextView.class);
    target.tvBottomNoAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_bottom_no_address_hint, "field 'tvBottomNoAddressHint'", TextView.class);
    // The bottom receiving-address row is cast to RelativeLayout; a view of any other type with
    // this id makes the cast throw.
    view = Utils.findRequiredView(source, R.id.bottom_receiving_address, "field 'bottomReceivingAddress' and method 'onViewClicked'");
    target.bottomReceivingAddress = Utils.castView(view, R.id.bottom_receiving_address, "field 'bottomReceivingAddress'", RelativeLayout.class);
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomStockAddress = Utils.findRequiredViewAsType(source, R.id.bottom_stock_address, "field 'bottomStockAddress'", LinearLayout.class);
    target.rlBottomAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_bottom_address_info, "field 'rlBottomAddressInfo'", RelativeLayout.class);
    // The head address row is both a field and a click target, like the other views stored in
    // view7f... fields.
    view = Utils.findRequiredView(source, R.id.rl_head_address, "field 'rlHeadAddress' and method 'onViewClicked'");
    target.rlHeadAddress = Utils.castView(view, R.id.rl_head_address, "field 'rlHeadAddress'", RelativeLayout.class);
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bonded, "field 'stvBonded' and method 'onViewClicked'");
    target.stvBonded = Utils.castView(view, R.id.stv_bonded, "field 'stvBonded'", SuperTextView.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The real-name hint row is the last clickable view that also has a field in the activity.
    view = Utils.findRequiredView(source, R.id.stv_realname_hint, "field 'stvRealnameHint' and method 'onViewClicked'");
    target.stvRealnameHint = Utils.castView(view, R.id.stv_realname_hint, "field 'stvRealnameHint'", SuperTextView.class);
    view7f090346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", CircleImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopTel = Utils.findRequiredViewAsType(source, R.id.tv_shop_tel, "field 'tvShopTel'", TextView.class);
    target.llShopperLayout = Utils.findRequiredViewAsType(source, R.id.ll_shopper_layout, "field 'llShopperLayout'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvCollectHint = Utils.findRequiredViewAsType(source, R.id.tv_collect_hint, "field 'tvCollectHint'", TextView.class);
    // iv_left has no field in the activity, so only its listener is bound, and view7f090153 is the
    // only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes the target and nulls it before doing anything else, so a second call throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, so after unbind the activity holds no references
    // to these views.
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.rlAddressInfo = null;
    target.tvNoAddressHint = null;
    target.llSingleGoodsLayout = null;
    target.tvLoc = null;
    target.tvComName = null;
    target.tvDeliveryDate = null;
    target.tvFreightPrice = null;
    target.tvPayPrice = null;
    target.tvOrderPrcie = null;
    target.tvOrderVoucher = null;
    target.tvOrderVipVoucher = null;
    target.tvOrderPayPrice = null;
    target.tvSubmit = null;
    target.tvMoreTotalPrice = null;
    target.tvTotalCount = null;
    target.recyclerViewGoods = null;
    target.stvSingleGoodsSettlement = null;
    target.stvCashVoucher = null;
    target.stvGlodVoucher = null;
    target.rlStockAddressInfo = null;
    target.tvStockAddress = null;
    target.tvStockName = null;
    target.ivStockTelIcon = null;
    target.stvSelfMention = null;
    target.BottomAddress = null;
    target.tvBottmStockTime = null;
    target.ivStockLogo = null;
    target.tvStockBottomName = null;
    target.tvStockBottomCode = null;
    target.tvStockBottomContact = null;
    target.tvStockBottomWx = null;
    target.tvStockBottomTel = null;
    target.tvStockBottomAddress = null;
    target.tvBottomName = null;
    target.tvBottomTel = null;
    target.tvBottomAddress = null;
    target.tvBottomNoAddressHint = null;
    target.bottomReceivingAddress = null;
    target.bottomStockAddress = null;
    target.rlBottomAddressInfo = null;
    target.rlHeadAddress = null;
    target.stvBonded = null;
    target.stvRealnameHint = null;
    target.ivShopHead = null;
    target.tvShopName = null;
    target.tvShopTel = null;
    target.llShopperLayout = null;
    target.etRemark = null;
    target.tvCollectHint = null;

    // Listeners are removed through the stored references, including iv_left's, which the activity
    // has no field for; each stored reference is then nulled.
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f09030c.setOnClickListener(null);
    view7f09030c = null;
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f090346.setOnClickListener(null);
    view7f090346 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
