/*
 * Wires SignDetailedActivity to its layout. It assigns five view fields and sends clicks on the
 * back icon and the previous and next calendar buttons to onViewClicked. The three clickable views
 * are kept so that unbind can remove their listeners after clearing the fields. unbind throws if
 * called when already cleared.
 */
package com.dratalin.dratalin_purchase.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratalin.dratalin_purchase.R;
import com.dratalin.dratalin_purchase.widget.SignCalendarView;

public class SignDetailedActivity_ViewBinding implements Unbinder {
  private SignDetailedActivity target;

  /**
   * Held only so unbind can detach the listener; the previous and next fields below serve the same
   * purpose.
   */
  private View ivLeftView;

  private View calendarPreviousView;

  private View calendarNextView;

  @UiThread
  public SignDetailedActivity_ViewBinding(SignDetailedActivity target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignDetailedActivity_ViewBinding(final SignDetailedActivity target, View source) {
    this.target = target;

    View view;
    // Throws if sign_calendar_view is missing or is not a SignCalendarView, so a layout change
    // fails here rather than later.
    target.signCalendarView = Utils.findRequiredViewAsType(source, R.id.sign_calendar_view, "field 'signCalendarView'", SignCalendarView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_calendar_today, "field 'tvToday'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContinuityDay = Utils.findRequiredViewAsType(source, R.id.tv_continuity_day, "field 'tvContinuityDay'", TextView.class);
    target.tvSignRule = Utils.findRequiredViewAsType(source, R.id.tv_sign_rule, "field 'tvSignRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // The debouncing listener ignores a click that comes before the previous one's handling has
    // been posted through, so a double tap on previous or next moves the calendar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_previous, "method 'onViewClicked'");
    calendarPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_next, "method 'onViewClicked'");
    calendarNextView = view;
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
    SignDetailedActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity keeps no view references after unbind. Code that runs
    // later, such as a network callback touching signCalendarView, would then hit null.
    target.signCalendarView = null;
    target.tvToday = null;
    target.tvTitle = null;
    target.tvContinuityDay = null;
    target.tvSignRule = null;

    // Each listener is removed because it holds the activity through target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    calendarPreviousView.setOnClickListener(null);
    calendarPreviousView = null;
    calendarNextView.setOnClickListener(null);
    calendarNextView = null;
  }
}
