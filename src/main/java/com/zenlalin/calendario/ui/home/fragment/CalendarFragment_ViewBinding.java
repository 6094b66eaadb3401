/*
 * Connects a CalendarFragment to the views of its layout. The constructor looks up each required
 * view in the given source and writes it into the fragment's fields. It then attaches click
 * listeners that forward taps on four views to the fragment's settings, titleClick, nextMonth and
 * previousMonth methods. Those four views are kept in fields so that unbind can detach their
 * listeners later. unbind clears every field the constructor set and may run only once.
 */
package com.zenlalin.calendario.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.zenlalin.calendario.R;

public class CalendarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CalendarFragment target;

  /**
   * Holds the view wired to settings so unbind can remove its listener; the three fields below do
   * the same for titleClick, nextMonth and previousMonth.
   */
  private View view2131296525;

  private View view2131296566;

  private View view2131296465;

  private View view2131296489;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is not found in source or
    // the view is not of the given class, so a layout missing any of these views stops binding
    // here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_collapse, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ViewGroup.class);
    target.calendarContent = Utils.findRequiredViewAsType(source, R.id.calendar_content, "field 'calendarContent'", ViewGroup.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CompactCalendarView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ViewGroup.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.title, "field 'month'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'year'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.itemsContent = Utils.findRequiredViewAsType(source, R.id.items_content, "field 'itemsContent'", ScrollView.class);
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", LinearLayout.class);
    target.calendarNav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'calendarNav'", ViewGroup.class);
    // support is bound as a plain View, so no type check is made on it.
    target.support = Utils.findRequiredView(source, R.id.support, "field 'support'");
    // The local view is reused for each clicked view, so it is copied into its own field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.settings, "method 'settings'");
    view2131296525 = view;
    // DebouncingOnClickListener forwards a click to doClick but drops rapid repeats, so a double
    // tap does not call settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settings();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_content, "method 'titleClick'");
    view2131296566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month, "method 'nextMonth'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_month, "method 'previousMonth'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previousMonth();
      }
    });
  }

  /**
   * Must run at most once per binding; after it, the fragment's view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    // The target reference serves as the bound flag: a second call finds null and throws instead
    // of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.root = null;
    target.header = null;
    target.calendarContent = null;
    target.calendar = null;
    target.empty = null;
    target.month = null;
    target.year = null;
    target.arrow = null;
    target.itemsContent = null;
    target.items = null;
    target.calendarNav = null;
    target.support = null;

    // The anonymous listeners capture the fragment, so each is removed from its view before the
    // view reference is dropped.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296566.setOnClickListener(null);
    view2131296566 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
  }
}
