/*
 * Attaches GiftExchangeActivity to its layout. Four views go into the activity's fields, and
 * iv_code, tv_exchange and iv_left get debounced listeners that all call onViewClicked, which
 * tells them apart by id. The three clickable views are kept here because only unbind uses them,
 * to remove the listeners. The constructor binds once, and unbind releases once and throws on a
 * second call.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.androidutils.widget.ClearEditText;
import com.dratalin.dratalin_purchase.R;

/**
 * Binds the views of GiftExchangeActivity; iv_code, tv_exchange and iv_left route to onViewClicked.
 */
public class GiftExchangeActivity_ViewBinding implements Unbinder {
  private GiftExchangeActivity target;

  private View ivCodeView;

  private View tvExchangeView;

  private View ivLeftView;

  @UiThread
  public GiftExchangeActivity_ViewBinding(GiftExchangeActivity target) {
    // The one-argument form searches the whole window, so it must run after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftExchangeActivity_ViewBinding(final GiftExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etExchangeCode = Utils.findRequiredViewAsType(source, R.id.et_exchange_code, "field 'etExchangeCode'", ClearEditText.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", ClearEditText.class);
    // iv_code is both a field and a click target, so a single lookup is cast for the field and
    // then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    // ButterKnife's debouncing listener drops further clicks on any such listener until a
    // re-enable has run; that re-enable is posted to the main thread after the last accepted
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    GiftExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before anything else makes the check above fail on any later call.
    this.target = null;

    target.tvTitle = null;
    target.etExchangeCode = null;
    target.etImgCode = null;
    target.ivCode = null;

    // The listeners hold the activity through the final constructor parameter, so they are removed
    // before the views are dropped.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
