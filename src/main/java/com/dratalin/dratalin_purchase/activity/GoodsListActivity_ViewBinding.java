/*
 * Connects GoodsListActivity's views to its fields and click handler, and undoes that on demand.
 * The constructor looks up each required id under a source view and stores the typed view on the
 * activity. It gives four clickable views a debouncing listener that forwards to onViewClicked,
 * and keeps those four views here so unbind can detach them. unbind may run only once, and
 * afterwards the activity's view fields are null again.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.CustomErrorView;

/**
 * ButterKnife binding for GoodsListActivity:
 * finds its @BindView fields and wires its @OnClick handler; unbind() clears both.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private GoodsListActivity target;

  /**
   * The clickable views are held here as well as on the activity because iv_left and iv_search
   * have no activity field to reach them through at unbind time.
   */
  private View viewIvCart;

  private View viewIvRight;

  private View viewIvLeft;

  private View viewIvSearch;

  /**
   * Binds against the window's decor view, so every id is searched in the whole activity layout.
   */
  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Found as a plain View first so that one instance is cast for the field and also gets the
    // listener; Utils throws IllegalStateException naming the field and method if the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    viewIvCart = view;
    // The debouncing base class ignores a click that arrives before the main thread's next pass,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", CustomErrorView.class);
    target.rvheadSort = Utils.findRequiredViewAsType(source, R.id.head_sort, "field 'rvheadSort'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_left and iv_search only trigger the handler; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    viewIvSearch = view;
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
    GoodsListActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of calling
    // setOnClickListener on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivCart = null;
    target.ivRight = null;
    target.tvCount = null;
    target.rootLayout = null;
    target.errorView = null;
    target.rvheadSort = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous class that holds the activity, so the view no
    // longer references it.
    viewIvCart.setOnClickListener(null);
    viewIvCart = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
