/*
 * Binds MyFansActivity's annotated fields and click handler to views found by id, and releases
 * them again. The constructor looks up each required view, stores it in the activity's field, and
 * routes taps on the right-hand text, the back icon and the search action to onViewClicked through
 * debouncing listeners. The three clickable views are also kept here so that unbind can detach
 * their listeners after clearing the activity's fields. The binding can be unbound only once.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  private View tvRightView;

  private View ivLeftView;

  private View tvSearchView;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description when a view is missing or has
    // another type.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioVip = Utils.findRequiredViewAsType(source, R.id.radio_vip, "field 'radioVip'", RadioButton.class);
    target.radioNomals = Utils.findRequiredViewAsType(source, R.id.radio_nomals, "field 'radioNomals'", RadioButton.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recycler_view_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.pbFuns = Utils.findRequiredViewAsType(source, R.id.pb_funs, "field 'pbFuns'", ProgressBar.class);
    target.tvFunsCount = Utils.findRequiredViewAsType(source, R.id.tv_funs_count, "field 'tvFunsCount'", TextView.class);
    target.tvActivation = Utils.findRequiredViewAsType(source, R.id.tv_activation, "field 'tvActivation'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener forwards taps to doClick but drops a tap that follows another one
    // very closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFunsActive = Utils.findRequiredViewAsType(source, R.id.tv_funs_active, "field 'tvFunsActive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    MyFansActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioVip = null;
    target.radioNomals = null;
    target.recyclerViewTop = null;
    target.ivHeadImg = null;
    target.tvUserName = null;
    target.ivIsVip = null;
    target.tvVipDate = null;
    target.pbFuns = null;
    target.tvFunsCount = null;
    target.tvActivation = null;
    target.etSearch = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvFunsActive = null;

    // Listeners are removed so these views no longer hold the anonymous classes that reference the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
