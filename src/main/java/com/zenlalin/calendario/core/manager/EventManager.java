/*
 * Turns stored birthdays and reminders into events for the compact calendar view. Each input item
 * gives exactly one event, in input order, so an empty list gives an empty list.
 */
package com.zenlalin.calendario.core.manager;

import android.support.v4.app.ActivityCompat;

import com.github.sundeepk.compactcalendarview.domain.Event;
import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.model.Reminder;

import java.util.ArrayList;
import java.util.List;

public class EventManager {

    public static List<Event> convertBirthdayToEvent(List<Birthdate> birthdays) {
        List<Event> events = new ArrayList<>();
        for (Birthdate birthday : birthdays) {
            // Each event gets the birthday colour resource, the item's date as its time, and the
            // Birthdate itself as data, so a tapped event can be traced back to its birthday.
            events.add(new Event(ActivityCompat.getColor(App.getContext(), R.color.birthday), birthday.getDate(), birthday));
        }
        return events;
    }

    public static List<Event> convertReminderToEvent(List<Reminder> reminders) {
        List<Event> events = new ArrayList<>();
        for (Reminder reminder : reminders) {
            // Same as for birthdays, but with the reminder colour; the date is the reminder's
            // start time, which is 0 for an undated reminder.
            events.add(new Event(ActivityCompat.getColor(App.getContext(), R.color.reminder), reminder.getDate(), reminder));
        }
        return events;
    }
}
