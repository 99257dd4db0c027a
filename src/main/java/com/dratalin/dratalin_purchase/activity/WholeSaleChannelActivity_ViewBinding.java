/*
 * Binds WholeSaleChannelActivity's forty-five view fields to views under one root. It also points
 * twelve clickable views at the single onViewClicked method, which gets the clicked view and so
 * can tell them apart. Each clickable view is also kept in a private field here so that unbind can
 * later remove its listener. Lookups run in a fixed order, and the first missing id throws, which
 * leaves later fields unset. unbind reverses everything and throws if called a second time.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.drabeto.androidutils.widget.ClearEditText;
import com.dratalin.dratalin_purchase.R;

/**
 * ButterKnife binding for WholeSaleChannelActivity:
 * finds its @BindView fields and wires its @OnClick handler; unbind() clears both.
 */
public class WholeSaleChannelActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null is what marks the bindings as
   * cleared.
   */
  private WholeSaleChannelActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners; each one is set in
   * the constructor right where its listener is attached.
   */
  private View viewIvLeft;

  private View viewLlRegisterLayout;

  private View viewLlUnregisterLayout;

  private View viewTvOneSeller;

  private View viewTvTwoSeller;

  private View viewStvChooseIpgoods;

  private View viewTvSearch;

  private View viewRlAddressLayout;

  private View viewStvCashVoucher;

  private View viewStvGlodVoucher;

  private View viewTvTotalPrice;

  /**
   * Holds the one clickable view that has no field on the activity.
   */
  private View view7f090509;

  @UiThread
  public WholeSaleChannelActivity_ViewBinding(WholeSaleChannelActivity target) {
    // With no root given, ids are searched under the decor view, so the whole layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholeSaleChannelActivity_ViewBinding(final WholeSaleChannelActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, it is found once with findRequiredView,
    // and castView then checks its type, so one lookup serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Every listener forwards to the same onViewClicked with the clicked view; the debouncing
    // listener also drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler use findRequiredViewAsType, which finds and type-checks the
    // view in one call and names the field if that fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvSellerTel = Utils.findRequiredViewAsType(source, R.id.tv_seller_tel, "field 'tvSellerTel'", TextView.class);
    target.ivRegisterIcon = Utils.findRequiredViewAsType(source, R.id.iv_register_icon, "field 'ivRegisterIcon'", ImageView.class);
    target.tvRegisterLabel = Utils.findRequiredViewAsType(source, R.id.tv_register_label, "field 'tvRegisterLabel'", TextView.class);
    // The register and unregister layouts are separate click targets; their icon and label fields
    // are bound only as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_register_layout, "field 'llRegisterLayout' and method 'onViewClicked'");
    target.llRegisterLayout = Utils.castView(view, R.id.ll_register_layout, "field 'llRegisterLayout'", LinearLayout.class);
    viewLlRegisterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUnregisterIcon = Utils.findRequiredViewAsType(source, R.id.iv_unregister_icon, "field 'ivUnregisterIcon'", ImageView.class);
    target.tvUnregisterLabel = Utils.findRequiredViewAsType(source, R.id.tv_unregister_label, "field 'tvUnregisterLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unregister_layout, "field 'llUnregisterLayout' and method 'onViewClicked'");
    target.llUnregisterLayout = Utils.castView(view, R.id.ll_unregister_layout, "field 'llUnregisterLayout'", LinearLayout.class);
    viewLlUnregisterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three ClearEditText inputs and the get-code text are bound only as fields, with no
    // handler here.
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", ClearEditText.class);
    target.etLoginTel = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'etLoginTel'", ClearEditText.class);
    target.etVcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'etVcode'", ClearEditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.llRegisterUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_register_userinfo, "field 'llRegisterUserinfo'", LinearLayout.class);
    target.llUnregisterUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_unregister_userinfo, "field 'llUnregisterUserinfo'", LinearLayout.class);
    // Each seller option gets its own listener, but both land in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_one_seller, "field 'tvOneSeller' and method 'onViewClicked'");
    target.tvOneSeller = Utils.castView(view, R.id.tv_one_seller, "field 'tvOneSeller'", TextView.class);
    viewTvOneSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_seller, "field 'tvTwoSeller' and method 'onViewClicked'");
    target.tvTwoSeller = Utils.castView(view, R.id.tv_two_seller, "field 'tvTwoSeller'", TextView.class);
    viewTvTwoSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound as a SuperTextView, so castView throws if the layout declares it with
    // another class.
    view = Utils.findRequiredView(source, R.id.stv_choose_ipgoods, "field 'stvChooseIpgoods' and method 'onViewClicked'");
    target.stvChooseIpgoods = Utils.castView(view, R.id.stv_choose_ipgoods, "field 'stvChooseIpgoods'", SuperTextView.class);
    viewStvChooseIpgoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoodsLayout = Utils.findRequiredViewAsType(source, R.id.ll_goods_layout, "field 'llGoodsLayout'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    // Only the search text is clickable; the search input above it is bound as a field only.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMobileLayout = Utils.findRequiredViewAsType(source, R.id.ll_mobile_layout, "field 'llMobileLayout'", LinearLayout.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDefaultLabel = Utils.findRequiredViewAsType(source, R.id.tv_default_label, "field 'tvDefaultLabel'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.ivAddressArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow_right, "field 'ivAddressArrowRight'", ImageView.class);
    // The outer address layout takes the click, while the address details inside it are bound only
    // so they can be filled in.
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "field 'rlAddressLayout' and method 'onViewClicked'");
    target.rlAddressLayout = Utils.castView(view, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
    viewRlAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_no_address_hint, "field 'tvNoAddressHint'", TextView.class);
    target.llUserLayout = Utils.findRequiredViewAsType(source, R.id.ll_user_layout, "field 'llUserLayout'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", TextView.class);
    target.llTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_total_price_layout, "field 'llTotalPriceLayout'", LinearLayout.class);
    target.tvSetmealMoney = Utils.findRequiredViewAsType(source, R.id.tv_setmeal_money, "field 'tvSetmealMoney'", TextView.class);
    // The two voucher rows have separate listeners that share onViewClicked.
    view = Utils.findRequiredView(source, R.id.stv_cash_voucher, "field 'stvCashVoucher' and method 'onViewClicked'");
    target.stvCashVoucher = Utils.castView(view, R.id.stv_cash_voucher, "field 'stvCashVoucher'", SuperTextView.class);
    viewStvCashVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_glod_voucher, "field 'stvGlodVoucher' and method 'onViewClicked'");
    target.stvGlodVoucher = Utils.castView(view, R.id.stv_glod_voucher, "field 'stvGlodVoucher'", SuperTextView.class);
    viewStvGlodVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // Both logos are bound as CircleImageView, so a layout that uses a plain ImageView fails here.
    target.ivSellerLogo = Utils.findRequiredViewAsType(source, R.id.iv_seller_logo, "field 'ivSellerLogo'", CircleImageView.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", CircleImageView.class);
    // tvTotalPrice is both a displayed field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice' and method 'onViewClicked'");
    target.tvTotalPrice = Utils.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    viewTvTotalPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up by a raw id number and has no field on the activity, so the error
    // message, if the view is missing, names only the method.
    view = Utils.findRequiredView(source, 2131297545, "method 'onViewClicked'");
    view7f090509 = view;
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
    WholeSaleChannelActivity target = this.target;
    // A second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later call hits the check above.
    this.target = null;

    // The forty-five fields set in the constructor are set to null here in the same order, so the
    // activity keeps no views once bindings are cleared.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvSellerName = null;
    target.tvSellerTel = null;
    target.ivRegisterIcon = null;
    target.tvRegisterLabel = null;
    target.llRegisterLayout = null;
    target.ivUnregisterIcon = null;
    target.tvUnregisterLabel = null;
    target.llUnregisterLayout = null;
    target.etRealName = null;
    target.etLoginTel = null;
    target.etVcode = null;
    target.tvGetCode = null;
    target.llRegisterUserinfo = null;
    target.llUnregisterUserinfo = null;
    target.tvOneSeller = null;
    target.tvTwoSeller = null;
    target.stvChooseIpgoods = null;
    target.llGoodsLayout = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llMobileLayout = null;
    target.rlAddressInfo = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvDefaultLabel = null;
    target.tvTel = null;
    target.ivAddressArrowRight = null;
    target.rlAddressLayout = null;
    target.tvNoAddressHint = null;
    target.llUserLayout = null;
    target.tvUserName = null;
    target.tvUserTel = null;
    target.ivGoodsLogo = null;
    target.tvGoodsName = null;
    target.tvRetailPrice = null;
    target.llTotalPriceLayout = null;
    target.tvSetmealMoney = null;
    target.stvCashVoucher = null;
    target.stvGlodVoucher = null;
    target.tvPayPrice = null;
    target.ivSellerLogo = null;
    target.ivUserLogo = null;
    target.tvTotalPrice = null;

    // Each listener holds the activity, so removing it from all twelve views breaks that link;
    // each holder field is then set to null.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlRegisterLayout.setOnClickListener(null);
    viewLlRegisterLayout = null;
    viewLlUnregisterLayout.setOnClickListener(null);
    viewLlUnregisterLayout = null;
    viewTvOneSeller.setOnClickListener(null);
    viewTvOneSeller = null;
    viewTvTwoSeller.setOnClickListener(null);
    viewTvTwoSeller = null;
    viewStvChooseIpgoods.setOnClickListener(null);
    viewStvChooseIpgoods = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewRlAddressLayout.setOnClickListener(null);
    viewRlAddressLayout = null;
    viewStvCashVoucher.setOnClickListener(null);
    viewStvCashVoucher = null;
    viewStvGlodVoucher.setOnClickListener(null);
    viewStvGlodVoucher = null;
    viewTvTotalPrice.setOnClickListener(null);
    viewTvTotalPrice = null;
    // The view without a field is detached like the others.
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
  }
}
