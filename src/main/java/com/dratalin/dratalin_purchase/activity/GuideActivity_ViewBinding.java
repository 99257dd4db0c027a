/*
 * ButterKnife binding for GuideActivity. The banner and the enter button are each looked up once,
 * cast to their field types and given a debounced listener that forwards to onViewClicked. unbind
 * clears both fields and both listeners, and refuses a second call.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dratalin.dratalin_purchase.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View cbTestView;

  private View btnTestView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the click listener; castView then
    // checks that it is a ConvenientBanner.
    view = Utils.findRequiredView(source, R.id.cb_test, "field 'cbTest' and method 'onViewClicked'");
    target.cbTest = Utils.castView(view, R.id.cb_test, "field 'cbTest'", ConvenientBanner.class);
    cbTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btnTest' and method 'onViewClicked'");
    // A view under R.id.btn that is not a Button makes castView throw, with the quoted field name
    // in the message.
    target.btnTest = Utils.castView(view, R.id.btn, "field 'btnTest'", Button.class);
    btnTestView = view;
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
    GuideActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTest = null;
    target.btnTest = null;

    // Detaches the listeners so the views stop referencing target.
    cbTestView.setOnClickListener(null);
    cbTestView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
  }
}
