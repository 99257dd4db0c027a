/*
 * Connects CollectDetailActivity's view fields to views found under a root view, and sends clicks
 * on four views to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by id, casts it to the field's type and stores it in the activity. For each clickable
 * view it also keeps a reference in a field of its own, so that unbind() can detach that view's
 * listener later. unbind() is meant to be called once after construction: it clears the activity's
 * fields and the listeners, and a second call throws IllegalStateException.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qfxl.marqueeview.MarqueeView;
import com.dratalin.dratalin_purchase.R;

public class CollectDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind() sets it to null, and that null is how a
     * repeated unbind() is detected.
     */
    private CollectDetailActivity target;

    /**
     * The views that get click listeners are held only so that unbind() can reach them. iv_left
     * has no field in the activity, so the field below is the only reference to it.
     */
    private View view2131296561;

    private View view2131296870;

    private View view2131297271;

    private View view2131297400;

    @UiThread
    public CollectDetailActivity_ViewBinding(CollectDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectDetailActivity_ViewBinding(final CollectDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the field if the id is missing or the view
        // has another type. A layout change that drops a view therefore fails at bind time, not
        // later as a NullPointerException.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // A view that is both stored and clickable is fetched once without a type and then cast,
        // so the field and the listener point to the same instance.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view2131296870 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // dispatched, so a quick double tap calls onViewClicked once. The activity tells the four
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
        target.itemTvGoodsName = Utils.findRequiredViewAsType(source, R.id.item_tv_goods_name, "field 'itemTvGoodsName'", TextView.class);
        target.itemTvEndTime = Utils.findRequiredViewAsType(source, R.id.item_tv_end_time, "field 'itemTvEndTime'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.ivFire = Utils.findRequiredViewAsType(source, R.id.iv_fire, "field 'ivFire'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        target.tvGlod = Utils.findRequiredViewAsType(source, R.id.tv_glod, "field 'tvGlod'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
        target.tvPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
        target.noticeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'noticeView'", MarqueeView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.tvEndTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_end_time_bottom, "field 'tvEndTimeBottom'", TextView.class);
        target.llGroupInfo = Utils.findRequiredViewAsType(source, R.id.ll_group_info, "field 'llGroupInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_attend_layout, "field 'llAttendLayout' and method 'onViewClicked'");
        target.llAttendLayout = Utils.castView(view, R.id.ll_attend_layout, "field 'llAttendLayout'", LinearLayout.class);
        view2131297400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
        target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'tvAttend'", TextView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root_layout, "field 'rootLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_goods_layout, "field 'llGoodsLayout' and method 'onViewClicked'");
        target.llGoodsLayout = Utils.castView(view, R.id.ll_goods_layout, "field 'llGoodsLayout'", LinearLayout.class);
        view2131297271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is bound for iv_left, because the activity declares no field for it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view2131296561 = view;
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
        // target is copied into a local before the field is nulled, so that the lines below can
        // still clear the activity's fields.
        CollectDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's references are nulled so that it does not hold views after it has been
        // unbound.
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.tvGoodsName = null;
        target.tvEndTime = null;
        target.ivGoodsLogo = null;
        target.itemTvGoodsName = null;
        target.itemTvEndTime = null;
        target.pb = null;
        target.ivFire = null;
        target.tvCount = null;
        target.tvLoad = null;
        target.tvGlod = null;
        target.tvPrice = null;
        target.tvLinePrice = null;
        target.tvPeopleCount = null;
        target.noticeView = null;
        target.webView = null;
        target.tvEndTimeBottom = null;
        target.llGroupInfo = null;
        target.llAttendLayout = null;
        target.ivHint = null;
        target.tvAttend = null;
        target.rootLayout = null;
        target.llGoodsLayout = null;

        // Each listener holds the activity. Removing the listeners stops the views from keeping
        // the activity reachable.
        view2131296870.setOnClickListener(null);
        view2131296870 = null;
        view2131297400.setOnClickListener(null);
        view2131297400 = null;
        view2131297271.setOnClickListener(null);
        view2131297271 = null;
        view2131296561.setOnClickListener(null);
        view2131296561 = null;
    }
}
