/*
 * Attaches GoodsDetailActivity to its layout. Thirty-one views are looked up by resource name and
 * stored in the activity's fields, and nine more views, found by numeric id, get debounced
 * listeners that all call onViewClicked. None of the nine clickable views is written into the
 * activity, so each is kept in its own field here so that unbind can detach its listener. The
 * constructor runs once on the UI thread; unbind clears the activity's fields and the listeners,
 * then refuses a second call.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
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

import cn.iwgang.countdownview.CountdownView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.MyNestedScrollView;
import com.youth.banner.Banner;

/**
 * ButterKnife binding for GoodsDetailActivity:
 * finds its @BindView fields and wires its @OnClick handler; unbind() clears both.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which reads it, nulls it, and uses that null to reject a
   * second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these nine View fields holds one clickable view found in the constructor and is kept
   * only so unbind can clear that view's listener.
   */
  private View view7f0901ad;

  private View view7f0901a6;

  private View view7f0904b5;

  private View view7f090448;

  private View view7f090153;

  private View view7f090120;

  private View view7f090118;

  private View view7f0901ac;

  private View view7f0901ab;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The lookups start at the decor view, so they reach every view in the window once the layout
    // is set; before that, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    // Stored first so unbind can reach the activity later; the listeners below capture the final
    // parameter instead.
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts, and a view that is missing or of another
    // type throws IllegalStateException naming the field from the string.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBatche = Utils.findRequiredViewAsType(source, R.id.iv_batche, "field 'ivBatche'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llBackDetail = Utils.findRequiredViewAsType(source, R.id.ll_back_detail, "field 'llBackDetail'", LinearLayout.class);
    // rightLine and leftLine use findRequiredView with no cast, so any kind of view satisfies
    // them.
    target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
    target.tvAllrefundEndtime = Utils.findRequiredViewAsType(source, R.id.tv_all_refund_end_time, "field 'tvAllrefundEndtime'", TextView.class);
    target.llFullRefund = Utils.findRequiredViewAsType(source, R.id.ll_full_refund, "field 'llFullRefund'", LinearLayout.class);
    target.leftLine = Utils.findRequiredView(source, R.id.left_line, "field 'leftLine'");
    // countdownView, scrollView and banner must be of their exact library or widget types, so a
    // plain view with the same id fails the cast here.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.llFlashIcon = Utils.findRequiredViewAsType(source, R.id.ll_flash_icon, "field 'llFlashIcon'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyNestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tvCollectTime'", TextView.class);
    target.tvHintTime = Utils.findRequiredViewAsType(source, R.id.tv_hint_time, "field 'tvHintTime'", TextView.class);
    target.llCollectSoon = Utils.findRequiredViewAsType(source, R.id.ll_collect_soon, "field 'llCollectSoon'", LinearLayout.class);
    target.bottomTvEndTime = Utils.findRequiredViewAsType(source, R.id.bottom_tv_end_time, "field 'bottomTvEndTime'", TextView.class);
    target.llCollecting = Utils.findRequiredViewAsType(source, R.id.ll_collecting, "field 'llCollecting'", LinearLayout.class);
    target.rlCollectLayout = Utils.findRequiredViewAsType(source, R.id.rl_collect_layout, "field 'rlCollectLayout'", RelativeLayout.class);
    target.llCollectLayout = Utils.findRequiredViewAsType(source, R.id.ll_collect_layout, "field 'llCollectLayout'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.tvLeftButton = Utils.findRequiredViewAsType(source, R.id.tv_left_button, "field 'tvLeftButton'", TextView.class);
    target.tvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    target.ivAddCartStartLoc = Utils.findRequiredViewAsType(source, R.id.iv_add_cart_start_loc, "field 'ivAddCartStartLoc'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.recyclerViewPeople = Utils.findRequiredViewAsType(source, R.id.recycler_view_people, "field 'recyclerViewPeople'", RecyclerView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    // These clickable views are looked up by plain numeric id rather than by an R.id name; the
    // string only names the handler for the error message if the id is absent.
    view = Utils.findRequiredView(source, 2131296685, "method 'onViewClicked'");
    view7f0901ad = view;
    // Every listener forwards the clicked view to the same onViewClicked, so the activity tells
    // the nine apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each further id follows the same steps: find the view, keep it in its own field, and attach
    // a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, 2131296678, "method 'onViewClicked'");
    view7f0901a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297461, "method 'onViewClicked'");
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297352, "method 'onViewClicked'");
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296595, "method 'onViewClicked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296544, "method 'onViewClicked'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296536, "method 'onViewClicked'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296684, "method 'onViewClicked'");
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296683, "method 'onViewClicked'");
    view7f0901ab = view;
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
    GoodsDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its hold on the views, so after unbind the layout can no
    // longer be reached through them.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivBatche = null;
    target.llTitle = null;
    target.llBackDetail = null;
    target.rightLine = null;
    target.tvAllrefundEndtime = null;
    target.llFullRefund = null;
    target.leftLine = null;
    target.countdownView = null;
    target.llFlashIcon = null;
    target.recyclerView = null;
    target.rootLayout = null;
    target.scrollView = null;
    target.banner = null;
    target.tvCollectTime = null;
    target.tvHintTime = null;
    target.llCollectSoon = null;
    target.bottomTvEndTime = null;
    target.llCollecting = null;
    target.rlCollectLayout = null;
    target.llCollectLayout = null;
    target.llCollection = null;
    target.tvCollect = null;
    target.llCart = null;
    target.tvLeftButton = null;
    target.tvRightButton = null;
    target.ivAddCartStartLoc = null;
    target.relativeLayout = null;
    target.recyclerViewPeople = null;
    target.ivCollect = null;

    // Listeners are removed before the fields are dropped, so the views no longer call back into
    // the released activity.
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
