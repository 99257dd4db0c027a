/*
 * Connects ShareMakeMoneyActivity to its layout. The constructor assigns the title, both
 * RecyclerViews and the QR ImageView into the activity's fields, and attaches debouncing click
 * listeners to the back and share views that forward to onViewClicked. unbind, allowed once, nulls
 * those four fields and removes and drops both listener views.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class ShareMakeMoneyActivity_ViewBinding implements Unbinder {
  private ShareMakeMoneyActivity target;

  private View ivLeftView;

  private View tvShareView;

  @UiThread
  public ShareMakeMoneyActivity_ViewBinding(ShareMakeMoneyActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set because
    // every lookup is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMakeMoneyActivity_ViewBinding(final ShareMakeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // initData uses all four of these fields, so binding must happen before it runs. A missing id
    // or wrong type throws here, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip, "field 'recyclerViewVip'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    // The share view forwards to the same handler as back, which tells the two apart by id.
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
    ShareMakeMoneyActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerViewVip = null;
    target.recyclerView = null;
    target.ivQrCode = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
