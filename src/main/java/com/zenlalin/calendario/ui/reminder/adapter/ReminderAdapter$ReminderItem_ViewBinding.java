/*
 * Binds one reminder row into a ReminderItem holder: name, date and hour TextViews, the
 * notification ImageView and the done CheckBox. unbind() nulls all five fields. A second call
 * throws IllegalStateException because the target is already null.
 */
package com.zenlalin.calendario.ui.reminder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlalin.calendario.R;

public class ReminderAdapter$ReminderItem_ViewBinding implements Unbinder {
  private ReminderAdapter.ReminderItem target;

  @UiThread
  public ReminderAdapter$ReminderItem_ViewBinding(ReminderAdapter.ReminderItem target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", TextView.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", ImageView.class);
    // The layout id check feeds the holder's field named done, so the row layout must contain a
    // CheckBox with that id.
    target.done = Utils.findRequiredViewAsType(source, R.id.check, "field 'done'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.ReminderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
    target.hour = null;
    target.notification = null;
    target.done = null;
  }
}
