/*
 * Binds the dealer-level upgrade screen's views into the activity's fields and routes clicks on
 * nine views to the activity's single onViewClicked handler. The constructor looks up each view
 * under a root view and casts it to the field's declared type. Each clickable view is also kept in
 * its own field so that its listener can be removed later. unbind must run once, after
 * construction: it clears the activity's view fields and removes every listener, and a second call
 * throws.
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
import com.dratalin.dratalin_purchase.R;

public class UpdateDealerLevelActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private UpdateDealerLevelActivity target;

  /**
   * Keeps the one-seller view so unbind can remove its listener. Each view-prefixed field below
   * does the same for one other clickable view.
   */
  private View view7f0804eb;

  private View view7f0804b2;

  private View view7f080610;

  private View view7f0805bc;

  private View view7f0805b4;

  private View view7f0804c1;

  private View view7f0807c7;

  private View view7f0807e7;

  private View view7f080595;

  @UiThread
  public UpdateDealerLevelActivity_ViewBinding(UpdateDealerLevelActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups work on any view tree that contains this layout.
   */
  @UiThread
  public UpdateDealerLevelActivity_ViewBinding(final UpdateDealerLevelActivity target, View source) {
    this.target = target;

    // Scratch reference that is reused for each clickable view. Each view is found once, cast into
    // the activity field, then stored and wired through this same variable.
    View view;
    // Each required lookup throws if the id is missing from the tree or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSellerLogo = Utils.findRequiredViewAsType(source, R.id.iv_seller_logo, "field 'ivSellerLogo'", CircleImageView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvSellerTel = Utils.findRequiredViewAsType(source, R.id.tv_seller_tel, "field 'tvSellerTel'", TextView.class);
    target.llRecommendLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommend_layout, "field 'llRecommendLayout'", LinearLayout.class);
    target.tvChooseLabel = Utils.findRequiredViewAsType(source, R.id.tv_choose_label, "field 'tvChooseLabel'", TextView.class);
    // The view is found uncast first because it serves both the field and the click binding, which
    // is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_one_seller, "field 'tvOneSeller' and method 'onViewClicked'");
    target.tvOneSeller = Utils.castView(view, R.id.tv_one_seller, "field 'tvOneSeller'", TextView.class);
    view7f0804eb = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards the clicked view to the same method, so the activity has to
        // tell the cases apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_seller, "field 'tvTwoSeller' and method 'onViewClicked'");
    target.tvTwoSeller = Utils.castView(view, R.id.tv_two_seller, "field 'tvTwoSeller'", TextView.class);
    view7f0804b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use a SuperTextView for this id, or the cast throws.
    view = Utils.findRequiredView(source, R.id.stv_choose_ipgoods, "field 'stvChooseIpgoods' and method 'onViewClicked'");
    target.stvChooseIpgoods = Utils.castView(view, R.id.stv_choose_ipgoods, "field 'stvChooseIpgoods'", SuperTextView.class);
    view7f080610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups only fill fields and attach no listener, so no view-prefixed field is kept for
    // them and unbind only nulls the activity field.
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", TextView.class);
    target.llGoodsLayout = Utils.findRequiredViewAsType(source, R.id.ll_goods_layout, "field 'llGoodsLayout'", LinearLayout.class);
    target.tvSetmealMoney = Utils.findRequiredViewAsType(source, R.id.tv_setmeal_money, "field 'tvSetmealMoney'", TextView.class);
    target.llTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_total_price_layout, "field 'llTotalPriceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.stv_cash_voucher, "field 'stvCashVoucher' and method 'onViewClicked'");
    target.stvCashVoucher = Utils.castView(view, R.id.stv_cash_voucher, "field 'stvCashVoucher'", SuperTextView.class);
    view7f0805bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The voucher row is both a field and a click target, and is handled like the cash voucher row
    // above.
    view = Utils.findRequiredView(source, R.id.stv_glod_voucher, "field 'stvGlodVoucher' and method 'onViewClicked'");
    target.stvGlodVoucher = Utils.castView(view, R.id.stv_glod_voucher, "field 'stvGlodVoucher'", SuperTextView.class);
    view7f0805b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // The update button shares onViewClicked with the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    view7f0804c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tv_update_label, "field 'tvUpdateLabel'", TextView.class);
    // These two are bound as plain View with no cast, so any view class in the layout satisfies
    // them.
    target.vGrayProgress = Utils.findRequiredView(source, R.id.v_gray_progress, "field 'vGrayProgress'");
    target.vMainProgress = Utils.findRequiredView(source, R.id.v_main_progress, "field 'vMainProgress'");
    target.tvTotalSells = Utils.findRequiredViewAsType(source, R.id.tv_total_sells, "field 'tvTotalSells'", TextView.class);
    target.tvDealerOne = Utils.findRequiredViewAsType(source, R.id.tv_dealer_one, "field 'tvDealerOne'", TextView.class);
    target.tvOneLvlMoney = Utils.findRequiredViewAsType(source, R.id.tv_one_lvl_money, "field 'tvOneLvlMoney'", TextView.class);
    target.llOneDealerLayout = Utils.findRequiredViewAsType(source, R.id.ll_one_dealer_layout, "field 'llOneDealerLayout'", LinearLayout.class);
    target.tvDealerTwo = Utils.findRequiredViewAsType(source, R.id.tv_dealer_two, "field 'tvDealerTwo'", TextView.class);
    target.tvTwoLvlMoney = Utils.findRequiredViewAsType(source, R.id.tv_two_lvl_money, "field 'tvTwoLvlMoney'", TextView.class);
    target.tvSellMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_sell_money_label, "field 'tvSellMoneyLabel'", TextView.class);
    target.llTwoDealerLayout = Utils.findRequiredViewAsType(source, R.id.ll_two_dealer_layout, "field 'llTwoDealerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_update_other_type, "field 'tvUpdateOtherType' and method 'onViewClicked'");
    target.tvUpdateOtherType = Utils.castView(view, R.id.tv_update_other_type, "field 'tvUpdateOtherType'", TextView.class);
    view7f0807c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDefaultLabel = Utils.findRequiredViewAsType(source, R.id.tv_default_label, "field 'tvDefaultLabel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    target.tvNoAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_no_address_hint, "field 'tvNoAddressHint'", TextView.class);
    // The address row is both a field and a click target. The info block and the no-address hint
    // inside it are fields only.
    view = Utils.findRequiredView(source, R.id.rl_address_layout, "field 'rlAddressLayout' and method 'onViewClicked'");
    target.rlAddressLayout = Utils.castView(view, R.id.rl_address_layout, "field 'rlAddressLayout'", RelativeLayout.class);
    view7f0807e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for clicks, with no activity field, so unbind only removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f080595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so any override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateDealerLevelActivity target = this.target;
    // The target is read and cleared before anything else. A second call sees null and throws, so
    // callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no view from this layout.
    target.tvTitle = null;
    target.ivSellerLogo = null;
    target.tvSellerName = null;
    target.tvSellerTel = null;
    target.llRecommendLayout = null;
    target.tvChooseLabel = null;
    target.tvOneSeller = null;
    target.tvTwoSeller = null;
    target.stvChooseIpgoods = null;
    target.ivGoodsLogo = null;
    target.tvGoodsName = null;
    target.tvRetailPrice = null;
    target.llGoodsLayout = null;
    target.tvSetmealMoney = null;
    target.llTotalPriceLayout = null;
    target.stvCashVoucher = null;
    target.stvGlodVoucher = null;
    target.tvPayPrice = null;
    target.tvUpdate = null;
    target.tvUpdateLabel = null;
    target.vGrayProgress = null;
    target.vMainProgress = null;
    target.tvTotalSells = null;
    target.tvDealerOne = null;
    target.tvOneLvlMoney = null;
    target.llOneDealerLayout = null;
    target.tvDealerTwo = null;
    target.tvTwoLvlMoney = null;
    target.tvSellMoneyLabel = null;
    target.llTwoDealerLayout = null;
    target.tvUpdateOtherType = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvDefaultLabel = null;
    target.tvAddress = null;
    target.rlAddressInfo = null;
    target.tvNoAddressHint = null;
    target.rlAddressLayout = null;

    // Each anonymous listener holds the activity, so removing it drops the view's reference to the
    // activity. The stored view field is then cleared.
    view7f0804eb.setOnClickListener(null);
    view7f0804eb = null;
    view7f0804b2.setOnClickListener(null);
    view7f0804b2 = null;
    view7f080610.setOnClickListener(null);
    view7f080610 = null;
    view7f0805bc.setOnClickListener(null);
    view7f0805bc = null;
    view7f0805b4.setOnClickListener(null);
    view7f0805b4 = null;
    view7f0804c1.setOnClickListener(null);
    view7f0804c1 = null;
    view7f0807c7.setOnClickListener(null);
    view7f0807c7 = null;
    view7f0807e7.setOnClickListener(null);
    view7f0807e7 = null;
    view7f080595.setOnClickListener(null);
    view7f080595 = null;
  }
}
