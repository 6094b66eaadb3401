/*
 * Wires ReminderActivity's views and callbacks from a view hierarchy. Each required view is looked
 * up by id, cast and stored in the activity's fields. Text watchers forward every edit of name,
 * date and hour to the activity's change handlers, and debounced click listeners send taps to the
 * select, delete and save methods. The binding keeps its own reference to every view that got a
 * listener, and to each watcher, so unbind() can detach them later. unbind() may run once after
 * construction; a second call throws IllegalStateException.
 */
package com.zenlalin.calendario.ui.reminder.activity;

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

public class ReminderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the bindings as cleared and makes any later unbind() call
   * throw.
   */
  private ReminderActivity target;

  /**
   * Views that carry a listener or watcher are held here only so unbind() can remove exactly those
   * listeners.
   */
  private View nameView;
  private TextWatcher nameWatcher;
  private View dateValueView;
  private TextWatcher dateValueWatcher;
  private View hourContentView;
  private View hourValueView;
  private TextWatcher hourValueWatcher;
  private View notificationContentView;
  private View saveView;
  private View dateContentView;
  private View dateDeleteView;
  private View hourDeleteView;
  private View notificationDeleteView;

  @UiThread
  public ReminderActivity_ViewBinding(ReminderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderActivity_ViewBinding(final ReminderActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field cast and a listener, so the same lookup result
    // serves both.
    View view;
    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view has
    // another type, so the layout must contain every id bound here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onNameChanged'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", EditText.class);
    nameView = view;
    // Only onTextChanged forwards anything: the activity receives the full new text on every
    // change, and the before and after hooks stay empty.
    nameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(nameWatcher);
    target.dateBadge = Utils.findRequiredViewAsType(source, R.id.date_badge, "field 'dateBadge'", ViewGroup.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'dateLabel'", TextView.class);
    // dateValue is a plain TextView, so onDateChanged fires whenever its text is set from code,
    // not only when the user types.
    view = Utils.findRequiredView(source, R.id.date_value, "field 'dateValue' and method 'onDateChanged'");
    target.dateValue = Utils.castView(view, R.id.date_value, "field 'dateValue'", TextView.class);
    dateValueView = view;
    dateValueWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onDateChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(dateValueWatcher);
    view = Utils.findRequiredView(source, R.id.hour_content, "field 'hourContent' and method 'selectHour'");
    target.hourContent = Utils.castView(view, R.id.hour_content, "field 'hourContent'", ViewGroup.class);
    hourContentView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // frame, so a fast double tap calls selectHour once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHour();
      }
    });
    target.hourBadge = Utils.findRequiredViewAsType(source, R.id.hour_badge, "field 'hourBadge'", ViewGroup.class);
    target.hourLabel = Utils.findRequiredViewAsType(source, R.id.hour_label, "field 'hourLabel'", TextView.class);
    // Watched like dateValue: each setText on hourValue reaches onHourChanged.
    view = Utils.findRequiredView(source, R.id.hour_value, "field 'hourValue' and method 'onHourChanged'");
    target.hourValue = Utils.castView(view, R.id.hour_value, "field 'hourValue'", TextView.class);
    hourValueView = view;
    hourValueWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onHourChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(hourValueWatcher);
    view = Utils.findRequiredView(source, R.id.notification_content, "field 'notificationContent' and method 'selectNotification'");
    target.notificationContent = Utils.castView(view, R.id.notification_content, "field 'notificationContent'", ViewGroup.class);
    notificationContentView = view;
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
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // This and the three delete views are bound only for their click methods; no activity field
    // receives them, and only this binding holds the references.
    view = Utils.findRequiredView(source, R.id.date_content, "method 'selectDate'");
    dateContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.date_delete, "method 'deleteDate'");
    dateDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.hour_delete, "method 'deleteHour'");
    hourDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteHour();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_delete, "method 'deleteNotification'");
    notificationDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteNotification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is cleared first, so a repeated unbind()
    // fails at the check above instead of touching the activity twice.
    ReminderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means any code in the activity that runs after unbinding
    // sees null rather than detached views.
    target.toolbar = null;
    target.name = null;
    target.dateBadge = null;
    target.dateLabel = null;
    target.dateValue = null;
    target.hourContent = null;
    target.hourBadge = null;
    target.hourLabel = null;
    target.hourValue = null;
    target.notificationContent = null;
    target.notificationBadge = null;
    target.notificationLabel = null;
    target.notificationValue = null;
    target.save = null;

    ((TextView) nameView).removeTextChangedListener(nameWatcher);
    // The watcher is removed from its view before both references are dropped; without this, edits
    // to a still-live view would keep calling the activity.
    nameWatcher = null;
    nameView = null;
    ((TextView) dateValueView).removeTextChangedListener(dateValueWatcher);
    dateValueWatcher = null;
    dateValueView = null;
    // A null listener detaches the debouncer, so taps that arrive after unbinding no longer reach
    // selectHour.
    hourContentView.setOnClickListener(null);
    hourContentView = null;
    ((TextView) hourValueView).removeTextChangedListener(hourValueWatcher);
    hourValueWatcher = null;
    hourValueView = null;
    notificationContentView.setOnClickListener(null);
    notificationContentView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    dateContentView.setOnClickListener(null);
    dateContentView = null;
    dateDeleteView.setOnClickListener(null);
    dateDeleteView = null;
    hourDeleteView.setOnClickListener(null);
    hourDeleteView = null;
    notificationDeleteView.setOnClickListener(null);
    notificationDeleteView = null;
  }
}
