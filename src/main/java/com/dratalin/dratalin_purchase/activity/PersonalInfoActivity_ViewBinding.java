/*
 * Connects PersonalInfoActivity's annotated fields and its onViewClicked handler to the views in
 * its layout. The one-argument constructor uses the window's decor view as the root. The
 * two-argument one looks up each required view and assigns it to the target field; for each
 * clickable view it keeps the view in a view7f field and installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this by nulling the target fields, removing every
 * listener and dropping the stored views, and it may run only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private PersonalInfoActivity target;

  /**
   * Each view given a click listener is kept so unbind can detach it.
   */
  private View view7f09032e;

  private View view7f09033a;

  private View view7f0902f6;

  private View view7f09034f;

  private View view7f09035b;

  private View view7f090339;

  private View view7f0904bc;

  private View view7f090153;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The decor view is the root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is the label ButterKnife uses when it reports a view missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.stv_head, "field 'stvhead' and method 'onViewClicked'");
    target.stvhead = Utils.castView(view, R.id.stv_head, "field 'stvhead'", SuperTextView.class);
    view7f09032e = view;
    // The debouncing listener ignores taps that come too close together, so rapid taps cannot run
    // the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_nike_name, "field 'stvNikeName' and method 'onViewClicked'");
    target.stvNikeName = Utils.castView(view, R.id.stv_nike_name, "field 'stvNikeName'", SuperTextView.class);
    view7f09033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Account and phone rows get listeners even though onViewClicked has no case for them.
    view = Utils.findRequiredView(source, R.id.stv_acount, "field 'stvAcount' and method 'onViewClicked'");
    target.stvAcount = Utils.castView(view, R.id.stv_acount, "field 'stvAcount'", SuperTextView.class);
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_sax, "field 'stvSax' and method 'onViewClicked'");
    target.stvSax = Utils.castView(view, R.id.stv_sax, "field 'stvSax'", SuperTextView.class);
    view7f09034f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_tel, "field 'stvTel' and method 'onViewClicked'");
    target.stvTel = Utils.castView(view, R.id.stv_tel, "field 'stvTel'", SuperTextView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_my_shop, "field 'stvMyShop' and method 'onViewClicked'");
    target.stvMyShop = Utils.castView(view, R.id.stv_my_shop, "field 'stvMyShop'", SuperTextView.class);
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inviter row is bound without a listener; iv_left below has a listener but no field.
    target.stvMyInviter = Utils.findRequiredViewAsType(source, R.id.stv_my_inviter, "field 'stvMyInviter'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view7f090153 = view;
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
    PersonalInfoActivity target = this.target;
    // target is cleared first, so a repeated call throws here instead of failing on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stvhead = null;
    target.stvNikeName = null;
    target.stvAcount = null;
    target.stvSax = null;
    target.stvTel = null;
    target.stvMyShop = null;
    target.tvSave = null;
    target.stvMyInviter = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
    view7f09033a.setOnClickListener(null);
    view7f09033a = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f09034f.setOnClickListener(null);
    view7f09034f = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
  }
}
