/*
 * Connects FactoryDetailActivity's five annotated views and its back-icon click to the layout, and
 * later releases them. The constructor finds each view by id under the source view and assigns it
 * to the activity. A click on iv_left goes to onViewClicked. unbind clears every field and the
 * listener, and throws if it is called a second time.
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

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.ExpandTextView;

public class FactoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private FactoryDetailActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View ivLeftView;

  @UiThread
  public FactoryDetailActivity_ViewBinding(FactoryDetailActivity target) {
    // The decor view is used as the root, so the ids are looked for across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryDetailActivity_ViewBinding(final FactoryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing, so a layout that lacks one of these
    // views fails while binding.
    target.ivFactoryBanner = Utils.findRequiredViewAsType(source, R.id.iv_factory_banner, "field 'ivFactoryBanner'", ImageView.class);
    target.stvFactoryInfo = Utils.findRequiredViewAsType(source, R.id.stv_factory_info, "field 'stvFactoryInfo'", SuperTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'expandTextView'", ExpandTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // The listener is debounced, so repeated taps in quick succession do not call onViewClicked
    // several times.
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
    FactoryDetailActivity target = this.target;
    // Releasing twice is reported with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFactoryBanner = null;
    target.stvFactoryInfo = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.expandTextView = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
