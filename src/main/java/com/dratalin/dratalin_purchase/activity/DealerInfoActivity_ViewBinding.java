/*
 * Connects DealerInfoActivity's view fields to views found by id under a root view, and sends
 * clicks on six of those views to the activity's one onViewClicked method. The constructor does
 * every lookup and listener registration in one pass, and keeps each clickable view in its own
 * private field. unbind reverses this: it nulls the activity's fields, removes the click listeners
 * and forgets the activity. It may run only once, since a second call throws
 * IllegalStateException.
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

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class DealerInfoActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and nulled by unbind; a null value is what marks the bindings as
   * cleared.
   */
  private DealerInfoActivity target;

  /**
   * Each of the six view fields keeps one clickable view only so unbind can remove its listener.
   * Five of them are also reachable through activity fields, while the iv_left view is held
   * nowhere else.
   */
  private View view2131297125;

  private View view2131297126;

  private View view2131296535;

  private View view2131296626;

  private View view2131297442;

  private View view2131296595;

  @UiThread
  public DealerInfoActivity_ViewBinding(DealerInfoActivity target) {
    // Uses the window's decor view as the root, so the whole window is searched; the content view
    // must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealerInfoActivity_ViewBinding(final DealerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the quoted text only names the field in the exception thrown
    // when the id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.stvLogo = Utils.findRequiredViewAsType(source, R.id.stv_logo, "field 'stvLogo'", SuperTextView.class);
    target.stvNikeName = Utils.findRequiredViewAsType(source, R.id.stv_nike_name, "field 'stvNikeName'", SuperTextView.class);
    target.stvDealerName = Utils.findRequiredViewAsType(source, R.id.stv_dealer_name, "field 'stvDealerName'", SuperTextView.class);
    target.stvAccountIp = Utils.findRequiredViewAsType(source, R.id.stv_account_ip, "field 'stvAccountIp'", SuperTextView.class);
    target.stvRegisterMobile = Utils.findRequiredViewAsType(source, R.id.stv_register_mobile, "field 'stvRegisterMobile'", SuperTextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and kept uncast for its listener.
    view = Utils.findRequiredView(source, R.id.stv_contact, "field 'stvContact' and method 'onViewClicked'");
    target.stvContact = Utils.castView(view, R.id.stv_contact, "field 'stvContact'", SuperTextView.class);
    view2131297126 = view;
    // The debouncing listener ignores a click that arrives before the previous one on any such
    // listener has been handled, then forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so onViewClicked has to tell the views apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_tel, "field 'stvTel' and method 'onViewClicked'");
    target.stvTel = Utils.castView(view, R.id.stv_tel, "field 'stvTel'", SuperTextView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvAddress = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wecat_code, "field 'ivWecatCode' and method 'onViewClicked'");
    target.ivWecatCode = Utils.castView(view, R.id.iv_wecat_code, "field 'ivWecatCode'", ImageView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_wachat, "field 'closeWachat' and method 'onViewClicked'");
    target.closeWachat = Utils.castView(view, R.id.close_wachat, "field 'closeWachat'", ImageView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_save, "field 'stvSave' and method 'onViewClicked'");
    target.stvSave = Utils.castView(view, R.id.stv_save, "field 'stvSave'", SuperTextView.class);
    view2131297442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left has no activity field; it is looked up only to attach the click.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view2131296595 = view;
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
    DealerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the guard above.
    this.target = null;

    target.tvTitle = null;
    target.stvLogo = null;
    target.stvNikeName = null;
    target.stvDealerName = null;
    target.stvAccountIp = null;
    target.stvRegisterMobile = null;
    target.stvContact = null;
    target.stvTel = null;
    target.stvAddress = null;
    target.ivWecatCode = null;
    target.closeWachat = null;
    target.stvSave = null;

    // The anonymous listeners hold the target passed to the constructor, so removing them stops
    // these views from keeping the activity reachable.
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131297442.setOnClickListener(null);
    view2131297442 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
