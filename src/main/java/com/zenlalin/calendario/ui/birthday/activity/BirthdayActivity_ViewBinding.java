/*
 * Wires BirthdayActivity to its layout. The constructor finds each view by id in source, casts it
 * and stores it in the activity's field. It also attaches text watchers or debounced click
 * listeners that call the activity's handlers. unbind undoes this: it nulls the activity's fields,
 * detaches every listener it added and drops its own references. Binding has to happen after the
 * content view is set, since views are looked up during construction.
 */
package com.zenlalin.calendario.ui.birthday.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.zenlalin.calendario.R;

public class BirthdayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private BirthdayActivity target;

  /**
   * Each text view is kept alongside its watcher so that unbind can remove exactly the listener it
   * added.
   */
  private View view2131296459;

  private TextWatcher view2131296459TextWatcher;

  private View view2131296348;

  private TextWatcher view2131296348TextWatcher;

  /**
   * Click-target views are kept so that unbind can remove their listeners.
   */
  private View view2131296473;

  private View view2131296502;

  private View view2131296344;

  private View view2131296345;

  private View view2131296474;

  @UiThread
  public BirthdayActivity_ViewBinding(BirthdayActivity target) {
    // Binds against the whole window, so each bound id has to be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayActivity_ViewBinding(final BirthdayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so the layout has to contain every
    // bound view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This view is both a field and a listener host, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onNameChanged'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", EditText.class);
    view2131296459 = view;
    // Only onTextChanged forwards; the activity's name handler takes no arguments.
    view2131296459TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296459TextWatcher);
    target.dateBadge = Utils.findRequiredViewAsType(source, R.id.date_badge, "field 'dateBadge'", ViewGroup.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_value, "field 'dateValue' and method 'onDateChanged'");
    target.dateValue = Utils.castView(view, R.id.date_value, "field 'dateValue'", TextView.class);
    view2131296348 = view;
    // Forwards the new text so that onDateChanged can tell whether the date was cleared.
    view2131296348TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDateChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296348TextWatcher);
    view = Utils.findRequiredView(source, R.id.notification_content, "field 'notificationContent' and method 'selectNotification'");
    target.notificationContent = Utils.castView(view, R.id.notification_content, "field 'notificationContent'", ViewGroup.class);
    view2131296473 = view;
    // DebouncingOnClickListener drops a click that comes right after another handled click, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectNotification();
      }
    });
    target.notificationBadge = Utils.findRequiredViewAsType(source, R.id.notification_badge, "field 'notificationBadge'", ViewGroup.class);
    target.notificationLabel = Utils.findRequiredViewAsType(source, R.id.notification_label, "field 'notificationLabel'", TextView.class);
    target.notificationValue = Utils.findRequiredViewAsType(source, R.id.notification_value, "field 'notificationValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", FloatingActionButton.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // These views have handlers but no field, so only the view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.date_content, "method 'selectDate'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_delete, "method 'deleteDate'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_delete, "method 'deleteNotification'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteNotification();
      }
    });
  }

  /**
   * Nulls the activity's view fields first. After this call, the activity's handlers must not run,
   * since they read those fields. Each watcher is removed using the same instance that was added.
   */
  @Override
  @CallSuper
  public void unbind() {
    BirthdayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.name = null;
    target.dateBadge = null;
    target.dateLabel = null;
    target.dateValue = null;
    target.notificationContent = null;
    target.notificationBadge = null;
    target.notificationLabel = null;
    target.notificationValue = null;
    target.save = null;

    ((TextView) view2131296459).removeTextChangedListener(view2131296459TextWatcher);
    view2131296459TextWatcher = null;
    view2131296459 = null;
    ((TextView) view2131296348).removeTextChangedListener(view2131296348TextWatcher);
    view2131296348TextWatcher = null;
    view2131296348 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
  }
}
