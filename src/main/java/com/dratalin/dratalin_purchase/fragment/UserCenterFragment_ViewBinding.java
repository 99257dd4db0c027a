/*
 * Connects UserCenterFragment to its inflated layout in the way ButterKnife's generated bindings
 * do. The constructor looks up each id in the source view and casts it into the fragment's field.
 * For clickable ids it also attaches a debounced listener that forwards to the fragment's single
 * onViewClicked(View). Views that take clicks are also kept in this binding's own fields, since
 * some of them have no field on the fragment. unbind() is meant to be called once: it nulls the
 * fragment's view fields and removes every listener set here, and a second call throws.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.RandomTextView;

/**
 * ButterKnife binding for UserCenterFragment:
 * finds its @BindView fields and wires its @OnClick handler; unbind() clears both.
 */
public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is what makes a later unbind
   * call throw instead of clearing twice.
   */
  private UserCenterFragment target;

  /**
   * Each viewXxx field keeps a clickable view only so that unbind can remove its listener again.
   * For ids bound for clicks alone, such as ll_usable_layout, this is the only reference held.
   */
  private View viewIvQrCode;

  private View viewTvCollect;

  private View viewTvFollow;

  private View viewTvMyMaterial;

  private View viewStvGroup;

  private View viewStvGiftExchange;

  private View viewStvFuns;

  private View viewTvGoToVip;

  private View viewTvGoOnVip;

  private View viewLlFunsLayout;

  private View viewLlFunsActive;

  private View viewLlUsableLayout;

  private View viewLlFrozenLayout;

  private View viewLlIntegralLayout;

  private View viewStvCollection;

  private View viewStvStockUp;

  private View viewStvAsk;

  private View viewStvComment;

  private View viewIvShareMoney;

  private View viewLlTotalSaveLayout;

  private View viewIvRight;

  /**
   * Last of the click-view fields; each one is set in the constructor and read once in unbind.
   */
  private View viewStvServiceHotLine;

  /**
   * Must run on the main thread. source has to contain every id below, because each lookup is a
   * required one: a missing id or a view of the wrong class throws IllegalStateException during
   * construction. The layout and this binding therefore have to change together.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable id: find the view, cast it into the fragment
    // field if there is one, store it in the matching viewXxx field, then attach the listener.
    View view;
    // Views with no click handler are found and cast in one call and need no field in this
    // binding.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The quoted text only feeds the exception message, naming the field and handler so that a
    // failed lookup points at the right binding.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode' and method 'onViewClicked'");
    target.ivQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    viewIvQrCode = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on with a post to the main thread. Two taps that land before that post runs, even on two
    // different views here, therefore reach the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this binding goes to this same method, which can only tell views apart by
        // the View passed in. A new clickable id needs handling there as well as here.
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon, "field 'tvUseCoupon'", TextView.class);
    target.tvFrozenCoupon = Utils.findRequiredViewAsType(source, R.id.tv_frozen_coupon, "field 'tvFrozenCoupon'", TextView.class);
    target.tvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'tvGoodsIntegral'", TextView.class);
    target.tvTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_today_count, "field 'tvTodayCount'", TextView.class);
    target.tvYesterdayCount = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_count, "field 'tvYesterdayCount'", TextView.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    // Cast to the app's own widget class; if the layout declares a different class for this id,
    // construction fails here rather than at first use.
    target.rtv = Utils.findRequiredViewAsType(source, R.id.rtv, "field 'rtv'", RandomTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_material, "field 'tvMyMaterial' and method 'onViewClicked'");
    // SuperTextView comes from the com.allen.library package, and castView checks its class the
    // same way as for the framework widgets.
    target.tvMyMaterial = Utils.castView(view, R.id.tv_my_material, "field 'tvMyMaterial'", SuperTextView.class);
    viewTvMyMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_group, "field 'stvGroup' and method 'onViewClicked'");
    target.stvGroup = Utils.castView(view, R.id.stv_group, "field 'stvGroup'", SuperTextView.class);
    viewStvGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.stv_gift_exchange, "field 'stvGiftExchange' and method 'onViewClicked'");
    target.stvGiftExchange = Utils.castView(view, R.id.stv_gift_exchange, "field 'stvGiftExchange'", SuperTextView.class);
    viewStvGiftExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvEconomical = Utils.findRequiredViewAsType(source, R.id.stv_economical, "field 'stvEconomical'", SuperTextView.class);
    target.stvOrderMore = Utils.findRequiredViewAsType(source, R.id.stv_order_more, "field 'stvOrderMore'", SuperTextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.llVipLayout = Utils.findRequiredViewAsType(source, R.id.ll_vip_layout, "field 'llVipLayout'", LinearLayout.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.tvFunsCount = Utils.findRequiredViewAsType(source, R.id.tv_funs_count, "field 'tvFunsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_funs, "field 'stvFuns' and method 'onViewClicked'");
    target.stvFuns = Utils.castView(view, R.id.stv_funs, "field 'stvFuns'", SuperTextView.class);
    viewStvFuns = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGroupMaterial = Utils.findRequiredViewAsType(source, R.id.ll_group_material, "field 'llGroupMaterial'", LinearLayout.class);
    // The fragment field is spelled tvGotoVip while this binding's field is viewTvGoToVip; the
    // quoted text follows the fragment field's spelling.
    view = Utils.findRequiredView(source, R.id.tv_go_to_vip, "field 'tvGotoVip' and method 'onViewClicked'");
    target.tvGotoVip = Utils.castView(view, R.id.tv_go_to_vip, "field 'tvGotoVip'", TextView.class);
    viewTvGoToVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_on_vip, "field 'tvGoOnVip' and method 'onViewClicked'");
    target.tvGoOnVip = Utils.castView(view, R.id.tv_go_on_vip, "field 'tvGoOnVip'", TextView.class);
    viewTvGoOnVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both fans layouts are clickable LinearLayouts, so onViewClicked receives a container view
    // here rather than a text view.
    view = Utils.findRequiredView(source, R.id.ll_funs_layout, "field 'llFunsLayout' and method 'onViewClicked'");
    target.llFunsLayout = Utils.castView(view, R.id.ll_funs_layout, "field 'llFunsLayout'", LinearLayout.class);
    viewLlFunsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_funs_active, "field 'llFunsActive' and method 'onViewClicked'");
    target.llFunsActive = Utils.castView(view, R.id.ll_funs_active, "field 'llFunsActive'", LinearLayout.class);
    viewLlFunsActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on each id is bound for its click alone. The fragment has no field for these
    // views, so unbind only detaches their listeners and has nothing to null on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_usable_layout, "method 'onViewClicked'");
    viewLlUsableLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_frozen_layout, "method 'onViewClicked'");
    viewLlFrozenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral_layout, "method 'onViewClicked'");
    viewLlIntegralLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_collection, "method 'onViewClicked'");
    viewStvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_stock_up, "method 'onViewClicked'");
    viewStvStockUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_ask, "method 'onViewClicked'");
    viewStvAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_comment, "method 'onViewClicked'");
    viewStvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_money, "method 'onViewClicked'");
    viewIvShareMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_save_layout, "method 'onViewClicked'");
    viewLlTotalSaveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final binding: all 22 clickable views are now wired, matching the 22 viewXxx fields.
    view = Utils.findRequiredView(source, R.id.stv_service_hot_line, "method 'onViewClicked'");
    viewStvServiceHotLine = view;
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
    // Copied into a local so the fragment can still be reached after the field is cleared on the
    // next lines.
    UserCenterFragment target = this.target;
    // A second call finds the field already null and throws here, before touching views whose
    // fields were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is reset, 29 in all, so the fragment keeps
    // no reference to the bound views. A field added to the constructor must be added here too.
    target.ivHead = null;
    target.ivQrCode = null;
    target.tvUserName = null;
    target.tvCollect = null;
    target.tvFollow = null;
    target.tvUseCoupon = null;
    target.tvFrozenCoupon = null;
    target.tvGoodsIntegral = null;
    target.tvTodayCount = null;
    target.tvYesterdayCount = null;
    target.recyclerViewOrder = null;
    target.rtv = null;
    target.tvMyMaterial = null;
    target.stvGroup = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.stvGiftExchange = null;
    target.stvEconomical = null;
    target.stvOrderMore = null;
    target.ivIsVip = null;
    target.llVipLayout = null;
    target.tvVipDate = null;
    target.tvFunsCount = null;
    target.stvFuns = null;
    target.llGroupMaterial = null;
    target.tvGotoVip = null;
    target.tvGoOnVip = null;
    target.llFunsLayout = null;
    target.llFunsActive = null;

    // Listeners are removed as well because each anonymous listener captures the fragment;
    // detaching them stops the views from reaching it.
    viewIvQrCode.setOnClickListener(null);
    viewIvQrCode = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewTvMyMaterial.setOnClickListener(null);
    viewTvMyMaterial = null;
    viewStvGroup.setOnClickListener(null);
    viewStvGroup = null;
    viewStvGiftExchange.setOnClickListener(null);
    viewStvGiftExchange = null;
    viewStvFuns.setOnClickListener(null);
    viewStvFuns = null;
    viewTvGoToVip.setOnClickListener(null);
    viewTvGoToVip = null;
    viewTvGoOnVip.setOnClickListener(null);
    viewTvGoOnVip = null;
    viewLlFunsLayout.setOnClickListener(null);
    viewLlFunsLayout = null;
    viewLlFunsActive.setOnClickListener(null);
    viewLlFunsActive = null;
    // These click-only views are cleared through this binding alone, since the fragment never held
    // them.
    viewLlUsableLayout.setOnClickListener(null);
    viewLlUsableLayout = null;
    viewLlFrozenLayout.setOnClickListener(null);
    viewLlFrozenLayout = null;
    viewLlIntegralLayout.setOnClickListener(null);
    viewLlIntegralLayout = null;
    viewStvCollection.setOnClickListener(null);
    viewStvCollection = null;
    viewStvStockUp.setOnClickListener(null);
    viewStvStockUp = null;
    viewStvAsk.setOnClickListener(null);
    viewStvAsk = null;
    viewStvComment.setOnClickListener(null);
    viewStvComment = null;
    viewIvShareMoney.setOnClickListener(null);
    viewIvShareMoney = null;
    viewLlTotalSaveLayout.setOnClickListener(null);
    viewLlTotalSaveLayout = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    // None of these fields can be null here on a first call, because the constructor either set
    // all of them or threw before returning.
    viewStvServiceHotLine.setOnClickListener(null);
    viewStvServiceHotLine = null;
  }
}
