/*
 * Binds a SendCircleMaterialActivity to its layout. Each required view is found under the source
 * view and stored in the activity's fields. The visibility row, the publish label and the back
 * icon get debouncing listeners that forward to onViewClicked. The three clickable views are also
 * held here, so unbind can clear their listeners after nulling the seven activity fields. A
 * binding serves one bind and unbind cycle; calling unbind again throws IllegalStateException.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class SendCircleMaterialActivity_ViewBinding implements Unbinder {
  private SendCircleMaterialActivity target;

  private View stvVisibleModeView;

  private View tvRightView;

  private View ivLeftView;

  @UiThread
  public SendCircleMaterialActivity_ViewBinding(SendCircleMaterialActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCircleMaterialActivity_ViewBinding(final SendCircleMaterialActivity target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    // The view is both stored in the activity field and given a listener, so the same reference is
    // also kept in stvVisibleModeView for unbind.
    view = Utils.findRequiredView(source, R.id.stv_visible_mode, "field 'stvVisibleMode' and method 'onViewClicked'");
    target.stvVisibleMode = Utils.castView(view, R.id.stv_visible_mode, "field 'stvVisibleMode'", SuperTextView.class);
    stvVisibleModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'recyclerView'", RecyclerView.class);
    target.stvResourceInfo = Utils.findRequiredViewAsType(source, R.id.stv_resource_info, "field 'stvResourceInfo'", SuperTextView.class);
    // The back icon has no field in the activity; only its click is bound, and ivLeftView keeps
    // the reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCircleMaterialActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails at once instead
    // of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvWordCount = null;
    target.stvVisibleMode = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.stvResourceInfo = null;

    stvVisibleModeView.setOnClickListener(null);
    stvVisibleModeView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
