/*
 * Binds the reminder list header's title and delete-all TextViews from an inflated row into a
 * HeaderItem holder, and nulls both again in unbind(). A second unbind() throws
 * IllegalStateException because the target is already cleared.
 */
package com.zenlalin.calendario.ui.reminder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlalin.calendario.R;

public class ReminderAdapter$HeaderItem_ViewBinding implements Unbinder {
  private ReminderAdapter.HeaderItem target;

  @UiThread
  public ReminderAdapter$HeaderItem_ViewBinding(ReminderAdapter.HeaderItem target, View source) {
    this.target = target;

    // Both ids must exist in the row layout with a TextView type, or the lookup fails, naming the
    // field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deleteAll = Utils.findRequiredViewAsType(source, R.id.delete_all, "field 'deleteAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.HeaderItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.deleteAll = null;
  }
}
