/*
 * Wires PkgGoodsListActivity's title and recycler view fields and routes clicks on iv_left and
 * tv_right to onViewClicked through DebouncingOnClickListener. The clicked views are held in
 * view7f090153 and view7f0904b4 so unbind can remove their listeners. unbind also nulls the
 * target's fields and throws if it is called a second time.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class PkgGoodsListActivity_ViewBinding implements Unbinder {
  private PkgGoodsListActivity target;

  private View view7f090153;

  private View view7f0904b4;

  @UiThread
  public PkgGoodsListActivity_ViewBinding(PkgGoodsListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PkgGoodsListActivity_ViewBinding(final PkgGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is wired even though onViewClicked ignores it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view7f0904b4 = view;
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
    PkgGoodsListActivity target = this.target;
    // target is nulled first, so this guard catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;

    // Listeners are detached before the view references are dropped.
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f0904b4.setOnClickListener(null);
    view7f0904b4 = null;
  }
}
