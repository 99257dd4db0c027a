/*
 * Binds AddToAuthenticationActivity's title, name and card inputs, both card-photo images, the
 * self checkbox, the explanation row and the save button from a root view. Clicks on the two
 * photos, the save button and the back icon go to the activity's single onViewClicked handler. The
 * clicked views are held here so unbind can detach their listeners after nulling the activity's
 * fields.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dratalin.dratalin_purchase.R;

public class AddToAuthenticationActivity_ViewBinding implements Unbinder {
  private AddToAuthenticationActivity target;

  /**
   * References kept only for removing listeners in unbind. The back icon has no activity field, so
   * this is its only handle.
   */
  private View ivPhoneFrontView;
  private View ivPhoneBackView;
  private View tvSaveView;
  private View ivLeftView;

  @UiThread
  public AddToAuthenticationActivity_ViewBinding(AddToAuthenticationActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToAuthenticationActivity_ViewBinding(final AddToAuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when its id is absent, so a layout
    // mismatch fails here rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_front, "field 'ivPhotoFront' and method 'onViewClicked'");
    target.ivPhotoFront = Utils.castView(view, R.id.iv_phone_front, "field 'ivPhotoFront'", ImageView.class);
    ivPhoneFrontView = view;
    // Debouncing drops rapid repeat clicks, so a double tap on a photo does not open the chooser
    // twice through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_back, "field 'ivPhotoBack' and method 'onViewClicked'");
    target.ivPhotoBack = Utils.castView(view, R.id.iv_phone_back, "field 'ivPhotoBack'", ImageView.class);
    ivPhoneBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbxIsSelf = Utils.findRequiredViewAsType(source, R.id.cbx_is_self, "field 'cbxIsSelf'", CheckBox.class);
    // The explanation row is bound without a listener here. The activity attaches its own click
    // listener to it in initData.
    target.stvWhyAuth = Utils.findRequiredViewAsType(source, R.id.stv_why_auth, "field 'stvWhyAuth'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound only for its click, which makes the activity finish.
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
    AddToAuthenticationActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etRealName = null;
    target.etCard = null;
    target.ivPhotoFront = null;
    target.ivPhotoBack = null;
    target.cbxIsSelf = null;
    target.stvWhyAuth = null;
    target.tvSave = null;

    // Detaching each listener stops a view that outlives the activity from calling back into it.
    ivPhoneFrontView.setOnClickListener(null);
    ivPhoneFrontView = null;
    ivPhoneBackView.setOnClickListener(null);
    ivPhoneBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
