/*
 * Binds MyShopFragment's views to its fields and click handlers. The constructor finds each
 * required view in the source layout, casts it when the fragment has a typed field for it, and
 * stores it on the target. Views that take clicks get a debouncing listener that forwards the
 * clicked view to target.onClicked. Those clickable views are also kept in this class's own *View
 * fields, so unbind can detach their listeners, including for the five views the fragment has no
 * field for. The constructor must run on the UI thread before the fragment reads its fields.
 * unbind reverses it and works only once.
 */
package com.dratalin.dratalin_purchase.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.MyNestedScrollView;

public class MyShopFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null, and a later unbind uses that
   * null to detect a repeated call.
   */
  private MyShopFragment target;

  /**
   * Each *View field holds the raw view that received a click listener. unbind uses it to remove
   * the listener, because the target's typed fields are nulled and five of these views have no
   * target field at all.
   */
  private View ivRightView;

  private View tvUpdateView;

  private View ivShare1View;

  private View ivShare2View;

  private View ivShare3View;

  private View llProfitManageView;

  private View tvMaterialView;

  private View tvCopyView;

  private View ivMicroneView;

  private View tvShopSettingView;

  private View llTodayOrderView;

  private View llTodaySaleView;

  private View ivExtensionGoodsView;

  private View tvShopkeeperView;

  /**
   * If any listed id is missing from source, or its view is not of the requested class, the Utils
   * lookup throws. The layout therefore has to contain every one of these ids with matching types.
   */
  @UiThread
  public MyShopFragment_ViewBinding(final MyShopFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // A view that is both a field and a click target is looked up once and then cast separately.
    // The same raw view is reused for the listener, and the description string names both roles so
    // a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // Every listener sends the clicked view to the same onClicked. That method receives the view
    // itself and has to tell the fourteen click targets apart from it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so this listener keeps a
        // reference to the fragment until unbind removes the listener.
        target.onClicked(p0);
      }
    });
    target.recyclerViewIcons = Utils.findRequiredViewAsType(source, R.id.recycler_view_icons, "field 'recyclerViewIcons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.ivLvlSign = Utils.findRequiredViewAsType(source, R.id.iv_lvl_sign, "field 'ivLvlSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share1, "field 'ivShare1' and method 'onClicked'");
    target.ivShare1 = Utils.castView(view, R.id.iv_share1, "field 'ivShare1'", ImageView.class);
    ivShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share2, "field 'ivShare2' and method 'onClicked'");
    target.ivShare2 = Utils.castView(view, R.id.iv_share2, "field 'ivShare2'", ImageView.class);
    ivShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share3, "field 'ivShare3' and method 'onClicked'");
    target.ivShare3 = Utils.castView(view, R.id.iv_share3, "field 'ivShare3'", ImageView.class);
    ivShare3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profit_manage, "field 'llProfitManage' and method 'onClicked'");
    target.llProfitManage = Utils.castView(view, R.id.ll_profit_manage, "field 'llProfitManage'", LinearLayout.class);
    llProfitManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_material, "field 'tvMaterial' and method 'onClicked'");
    target.tvMaterial = Utils.castView(view, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    tvMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so unbind just nulls them.
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'tvTodayOrder'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvTodaySales = Utils.findRequiredViewAsType(source, R.id.tv_today_sales, "field 'tvTodaySales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_microne, "field 'ivMicrone' and method 'onClicked'");
    target.ivMicrone = Utils.castView(view, R.id.iv_microne, "field 'ivMicrone'", ImageView.class);
    ivMicroneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyNestedScrollView.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.llKeeperHead = Utils.findRequiredViewAsType(source, R.id.ll_keeper_head, "field 'llKeeperHead'", LinearLayout.class);
    target.tvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tvUserSign'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // vMidLine is stored as a plain View with no cast, so any view class at that id is accepted.
    target.vMidLine = Utils.findRequiredView(source, R.id.v_mid_line, "field 'vMidLine'");
    // From here on the views are click targets only. The description names just the method, and
    // the local *View field is the only reference kept to each one.
    view = Utils.findRequiredView(source, R.id.tv_shop_setting, "method 'onClicked'");
    tvShopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_order, "method 'onClicked'");
    llTodayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_sale, "method 'onClicked'");
    llTodaySaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_extension_goods, "method 'onClicked'");
    ivExtensionGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopkeeper, "method 'onClicked'");
    tvShopkeeperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the null check and all the clearing below act on the
    // same instance after this.target is nulled.
    MyShopFragment target = this.target;
    // A second unbind reaches this throw because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields means it no longer holds views from the layout it was
    // bound to.
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.recyclerViewIcons = null;
    target.tvUpdate = null;
    target.ivLvlSign = null;
    target.ivShare1 = null;
    target.ivShare2 = null;
    target.ivShare3 = null;
    target.llProfitManage = null;
    target.tvMaterial = null;
    target.ivShopHead = null;
    target.tvShopName = null;
    target.tvInvitationCode = null;
    target.tvCopy = null;
    target.tvTodayOrder = null;
    target.tvTodayIncome = null;
    target.tvTodaySales = null;
    target.ivMicrone = null;
    target.scrollView = null;
    target.tvPublish = null;
    target.llKeeperHead = null;
    target.tvUserSign = null;
    target.refreshLayout = null;
    target.vMidLine = null;

    // Removing each listener drops the captured reference from the view back to the fragment.
    // Nulling the stored field then drops this binding's reference to the view. This runs for all
    // fourteen views that got a listener.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
    ivShare1View.setOnClickListener(null);
    ivShare1View = null;
    ivShare2View.setOnClickListener(null);
    ivShare2View = null;
    ivShare3View.setOnClickListener(null);
    ivShare3View = null;
    llProfitManageView.setOnClickListener(null);
    llProfitManageView = null;
    tvMaterialView.setOnClickListener(null);
    tvMaterialView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivMicroneView.setOnClickListener(null);
    ivMicroneView = null;
    tvShopSettingView.setOnClickListener(null);
    tvShopSettingView = null;
    llTodayOrderView.setOnClickListener(null);
    llTodayOrderView = null;
    llTodaySaleView.setOnClickListener(null);
    llTodaySaleView = null;
    ivExtensionGoodsView.setOnClickListener(null);
    ivExtensionGoodsView = null;
    tvShopkeeperView.setOnClickListener(null);
    tvShopkeeperView = null;
  }
}
