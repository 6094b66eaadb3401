/*
 * Connects a MainActivity to its layout. The constructor finds the bottom navigation, three
 * floating action menus and a background view by id and stores them in the activity's fields. It
 * also attaches click listeners to the menu_event and menu_birthday views that call the activity's
 * two handlers. Those two views are kept in fields so unbind can detach their listeners, clear
 * every activity field and mark the binding as spent.
 */
package com.zenlalin.calendario.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.github.clans.fab.FloatingActionMenu;
import com.zenlalin.calendario.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private MainActivity target;

  /**
   * Keeps the menu_event view so unbind can remove its click listener.
   */
  private View view2131296450;

  /**
   * Keeps the menu_birthday view so unbind can remove its click listener.
   */
  private View view2131296449;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field if the id is absent or has another
    // view type, so binding cannot silently leave a field null.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", AHBottomNavigation.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.add, "field 'fab'", FloatingActionMenu.class);
    target.fabReminders = Utils.findRequiredViewAsType(source, R.id.add_reminder, "field 'fabReminders'", FloatingActionMenu.class);
    target.fabBirthdays = Utils.findRequiredViewAsType(source, R.id.add_birthday, "field 'fabBirthdays'", FloatingActionMenu.class);
    target.fabBackground = Utils.findRequiredView(source, R.id.fab_background, "field 'fabBackground'");
    view = Utils.findRequiredView(source, R.id.menu_event, "method 'onMenuReminderClick'");
    view2131296450 = view;
    // The debouncing listener stops rapid repeated taps from calling the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuReminderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_birthday, "method 'onMenuBirthdayClick'");
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuBirthdayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.fab = null;
    target.fabReminders = null;
    target.fabBirthdays = null;
    target.fabBackground = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity, from the
    // views.
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
  }
}
