/*
 * Connects MicroneExcellentByDetailActivity's views to its fields and routes seven clickable views
 * to its single onViewClicked, which receives the tapped view and can tell them apart by id. Nine
 * views are only stored as fields, six are stored and also clickable, and iv_left is clickable
 * only. Each clickable view is also kept here so unbind can remove its listener after clearing the
 * activity's fields. unbind may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.webkit.WebView;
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

import com.dratalin.dratalin_purchase.R;

/**
 * ButterKnife binding for MicroneExcellentByDetailActivity:
 * finds its @BindView fields and wires its @OnClick handler; unbind() clears both.
 */
public class MicroneExcellentByDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private MicroneExcellentByDetailActivity target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners without going
   * through the activity, whose fields it has already set to null by then.
   */
  private View viewLlCollection;

  private View viewIvAddCart;

  private View viewIvToList;

  private View viewTvLeftButton;

  private View viewTvRightButton;

  private View viewLlCart;

  private View viewIvLeft;

  @UiThread
  public MicroneExcellentByDetailActivity_ViewBinding(MicroneExcellentByDetailActivity target) {
    // The decor view is the root of the whole window, so every id is searched in the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroneExcellentByDetailActivity_ViewBinding(final MicroneExcellentByDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class, so a layout change that drops or retypes one of these views fails at
    // bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.ivFromCart = Utils.findRequiredViewAsType(source, R.id.iv_from_cart, "field 'ivFromCart'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // The view is looked up once and reused for both the typed field and the listener, so both
    // refer to the same instance.
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    viewLlCollection = view;
    // Every listener forwards to the same onViewClicked, and the debouncing base class ignores a
    // click that arrives before the main thread's next pass, so a rapid double tap yields one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_cart, "field 'ivAddCart' and method 'onViewClicked'");
    target.ivAddCart = Utils.castView(view, R.id.iv_add_cart, "field 'ivAddCart'", ImageView.class);
    viewIvAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_list, "field 'ivToList' and method 'onViewClicked'");
    target.ivToList = Utils.castView(view, R.id.iv_to_list, "field 'ivToList'", ImageView.class);
    viewIvToList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_button, "field 'tvLeftButton' and method 'onViewClicked'");
    target.tvLeftButton = Utils.castView(view, R.id.tv_left_button, "field 'tvLeftButton'", TextView.class);
    viewTvLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_button, "field 'tvRightButton' and method 'onViewClicked'");
    target.tvRightButton = Utils.castView(view, R.id.tv_right_button, "field 'tvRightButton'", TextView.class);
    viewTvRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    viewLlCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    // root_layout is bound as a LinearLayout here, so a layout that uses another class for that id
    // fails the cast.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    // iv_left has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewIvLeft = view;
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
    MicroneExcellentByDetailActivity target = this.target;
    // Clearing target first makes a repeat call throw before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields go back to null, so code that runs after unbind must not use
    // them.
    target.tvTitle = null;
    target.recyclerView = null;
    target.webView = null;
    target.ivFromCart = null;
    target.tvGoodsName = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollection = null;
    target.ivAddCart = null;
    target.ivToList = null;
    target.tvLeftButton = null;
    target.tvRightButton = null;
    target.llCart = null;
    target.relativeLayout = null;
    target.rootLayout = null;

    // Removing each listener drops the anonymous class that holds the activity, and nulling the
    // field then releases the view from this binding.
    viewLlCollection.setOnClickListener(null);
    viewLlCollection = null;
    viewIvAddCart.setOnClickListener(null);
    viewIvAddCart = null;
    viewIvToList.setOnClickListener(null);
    viewIvToList = null;
    viewTvLeftButton.setOnClickListener(null);
    viewTvLeftButton = null;
    viewTvRightButton.setOnClickListener(null);
    viewTvRightButton = null;
    viewLlCart.setOnClickListener(null);
    viewLlCart = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
