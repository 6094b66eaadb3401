/*
 * Binds the settings screen's views and click handlers into a SettingsActivity. The constructor
 * looks up each required view by resource id in the source view, stores typed references in the
 * activity's fields, and attaches debounced click listeners that call the matching activity
 * method. The clickable rows are also kept in this object's own fields so that unbind can detach
 * their listeners. Construction must happen after the layout is in place, and unbind clears the
 * activity fields and listeners and can run only once.
 */
package com.zenlalin.calendario.ui.settings.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlalin.calendario.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View removeAdContent;
  private View themeContent;
  private View firstDayContent;
  private View notificationContent;
  private View versionContent;
  private View filterContent;
  private View rateView;
  private View contactView;
  private View allDaysContent;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Delegating to the decor view makes every lookup search the whole window, so the activity's
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // The local is overwritten by each clickable lookup, so each result is copied into its own
    // field before the next lookup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.allDays = Utils.findRequiredViewAsType(source, R.id.all_days, "field 'allDays'", CheckBox.class);
    target.firstDay = Utils.findRequiredViewAsType(source, R.id.first_day, "field 'firstDay'", TextView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filter'", TextView.class);
    target.notificationType = Utils.findRequiredViewAsType(source, R.id.notification_type,
        "field 'notificationType'", TextView.class);
    target.themeType = Utils.findRequiredViewAsType(source, R.id.theme_type, "field 'themeType'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // The remove-ad row is both a field and a click target, so it is found once as a plain View
    // and then cast to ViewGroup for the field. The description names both uses so that a
    // missing-view error points to either.
    view = Utils.findRequiredView(source, R.id.remove_ad, "field 'removeAd' and method 'removeAd'");
    target.removeAd = Utils.castView(view, R.id.remove_ad, "field 'removeAd'", ViewGroup.class);
    removeAdContent = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run the activity
    // method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeAd();
      }
    });
    target.removeAdTitle = Utils.findRequiredViewAsType(source, R.id.remove_ad_title, "field 'removeAdTitle'",
        TextView.class);
    target.themeIcon = Utils.findRequiredViewAsType(source, R.id.theme_icon, "field 'themeIcon'", ImageView.class);
    // From here on, rows are bound only for clicks and get no activity field, which is why this
    // object keeps its own reference to each one.
    view = Utils.findRequiredView(source, R.id.theme_content, "method 'themeClick'");
    themeContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.themeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_day_content, "method 'firstDayClick'");
    firstDayContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstDayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_content, "method 'notificationClick'");
    notificationContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.version_content, "method 'versionClick'");
    versionContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.versionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_content, "method 'filterClick'");
    filterContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate, "method 'rateApp'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'feedback'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    // The activity has both a field and a method named allDays: the checkbox above goes into the
    // field, and this row's click calls the method.
    view = Utils.findRequiredView(source, R.id.all_days_content, "method 'allDays'");
    allDaysContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allDays();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again over fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.allDays = null;
    target.firstDay = null;
    target.filter = null;
    target.notificationType = null;
    target.themeType = null;
    target.version = null;
    target.removeAd = null;
    target.removeAdTitle = null;
    target.themeIcon = null;

    // Removing the listeners matters because each anonymous listener captures the activity, which
    // would otherwise stay reachable from the view tree.
    removeAdContent.setOnClickListener(null);
    removeAdContent = null;
    themeContent.setOnClickListener(null);
    themeContent = null;
    firstDayContent.setOnClickListener(null);
    firstDayContent = null;
    notificationContent.setOnClickListener(null);
    notificationContent = null;
    versionContent.setOnClickListener(null);
    versionContent = null;
    filterContent.setOnClickListener(null);
    filterContent = null;
    rateView.setOnClickListener(null);
    rateView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    allDaysContent.setOnClickListener(null);
    allDaysContent = null;
  }
}
