/*
 * Connects GiftVoucherInfoActivity's view fields and its onViewClicked handler to the views of an
 * inflated layout, and releases them again. The constructor finds each id under a root view, casts
 * it to the field's type and stores it on the activity. Clickable views are also kept in this
 * object's own fields and given a listener that forwards to onViewClicked. unbind reverses both
 * steps, so a binding can be released only once. The constructor must run after the layout is set,
 * so that each lookup finds its view.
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
import com.dratalin.dratalin_purchase.R;

/**
 * Holds the activity while bound, plus one reference per clicked view so unbind can detach each
 * listener.
 */
public class GiftVoucherInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private GiftVoucherInfoActivity target;

  private View llGoodsLayoutView;

  private View llOtherGiftView;

  private View llSubPkgLayoutView;

  private View rlAddressInfoView;

  private View llAddressLayoutView;

  private View tvAgreementView;

  private View tvExchangeView;

  /**
   * The back button has no activity field, so this reference is unbind's only handle on it.
   */
  private View ivLeftView;

  @UiThread
  public GiftVoucherInfoActivity_ViewBinding(GiftVoucherInfoActivity target) {
    // Uses the window's decor view as the search root, which covers every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftVoucherInfoActivity_ViewBinding(final GiftVoucherInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing or has
    // another view type, so a layout change shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.stvExchangeCode = Utils.findRequiredViewAsType(source, R.id.stv_exchange_code, "field 'stvExchangeCode'", SuperTextView.class);
    target.stvEffectiveTime = Utils.findRequiredViewAsType(source, R.id.stv_effective_time, "field 'stvEffectiveTime'", SuperTextView.class);
    target.stvArea = Utils.findRequiredViewAsType(source, R.id.stv_area, "field 'stvArea'", SuperTextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // Views that are both fields and click targets are found once, remembered, then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_goods_layout, "field 'llGoodsLayout' and method 'onViewClicked'");
    target.llGoodsLayout = Utils.castView(view, R.id.ll_goods_layout, "field 'llGoodsLayout'", LinearLayout.class);
    llGoodsLayoutView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_gift, "field 'llOtherGift' and method 'onViewClicked'");
    target.llOtherGift = Utils.castView(view, R.id.ll_other_gift, "field 'llOtherGift'", LinearLayout.class);
    llOtherGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sub_pkg_layout, "field 'llSubPkgLayout' and method 'onViewClicked'");
    target.llSubPkgLayout = Utils.castView(view, R.id.ll_sub_pkg_layout, "field 'llSubPkgLayout'", LinearLayout.class);
    llSubPkgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Listeners go on every id in the handler's list; onViewClicked decides which of those ids
    // actually do anything.
    view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'rlAddressInfo' and method 'onViewClicked'");
    target.rlAddressInfo = Utils.castView(view, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    rlAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoAddressHint = Utils.findRequiredViewAsType(source, R.id.tv_no_address_hint, "field 'tvNoAddressHint'", TextView.class);
    target.rlHeadAddress = Utils.findRequiredViewAsType(source, R.id.rl_head_address, "field 'rlHeadAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address_layout, "field 'llAddressLayout' and method 'onViewClicked'");
    target.llAddressLayout = Utils.castView(view, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
    llAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llRemarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_remark_layout, "field 'llRemarkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvExchangeType = Utils.findRequiredViewAsType(source, R.id.stv_exchange_type, "field 'stvExchangeType'", SuperTextView.class);
    target.llChangeBottom = Utils.findRequiredViewAsType(source, R.id.ll_change_bottom, "field 'llChangeBottom'", LinearLayout.class);
    target.tvLookPkgDetail = Utils.findRequiredViewAsType(source, R.id.tv_look_pkg_detail, "field 'tvLookPkgDetail'", TextView.class);
    // The back button is bound only for its click, so its lookup names just the method.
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
    GiftVoucherInfoActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the bound layout.
    target.tvTitle = null;
    target.ivBanner = null;
    target.stvExchangeCode = null;
    target.stvEffectiveTime = null;
    target.stvArea = null;
    target.recyclerViewGoods = null;
    target.llGoodsLayout = null;
    target.llOtherGift = null;
    target.llSubPkgLayout = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.rlAddressInfo = null;
    target.tvNoAddressHint = null;
    target.rlHeadAddress = null;
    target.llAddressLayout = null;
    target.etRemark = null;
    target.llRemarkLayout = null;
    target.tvAgreement = null;
    target.tvExchange = null;
    target.stvExchangeType = null;
    target.llChangeBottom = null;
    target.tvLookPkgDetail = null;

    // Each listener is removed so the view no longer forwards clicks to the activity, then the
    // reference here is dropped.
    llGoodsLayoutView.setOnClickListener(null);
    llGoodsLayoutView = null;
    llOtherGiftView.setOnClickListener(null);
    llOtherGiftView = null;
    llSubPkgLayoutView.setOnClickListener(null);
    llSubPkgLayoutView = null;
    rlAddressInfoView.setOnClickListener(null);
    rlAddressInfoView = null;
    llAddressLayoutView.setOnClickListener(null);
    llAddressLayoutView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
