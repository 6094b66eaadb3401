package com.zenlalin.calendario;

import android.content.Context;
import android.content.SharedPreferences;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.core.manager.ScheduleManager;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.core.repository.ReminderRepository;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric starts a new App for each test but keeps the static state of the app's classes:
 * reset() points that state at the current test's App, with empty preferences, a fresh bus and
 * click debouncing on.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void reset() {
        try {
            SharedPreferences settings = android.preference.PreferenceManager
                    .getDefaultSharedPreferences(App.getContext());
            settings.edit().clear().commit();
            setStatic(PreferenceManager.class, "mSettings", settings);
            setStatic(ScheduleManager.class, "sAlarmManager",
                    App.getContext().getSystemService(Context.ALARM_SERVICE));
            setStatic(EventBus.class, "defaultInstance", null);
            // A click on a detached view leaves ButterKnife's static debouncing switched off.
            setStatic(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stores a reminder through ReminderRepository, as the editor does, and returns the stored one.
     */
    public static Reminder saveReminder(String name, long date, long notification, boolean done) {
        Reminder reminder = new Reminder();
        reminder.setName(name);
        reminder.setDate(date);
        reminder.setNotification(notification);
        reminder.setDone(done);
        ReminderRepository.beginTransaction();
        ReminderRepository.save(reminder);
        return ReminderRepository.getById(reminder.getId());
    }

    /**
     * Stores a birthday through BirthdayRepository, as the editor does, and returns the stored one.
     */
    public static Birthdate saveBirthday(String name, long date, long notification) {
        Birthdate birthday = new Birthdate();
        birthday.setName(name);
        birthday.setDate(date);
        birthday.setNotification(notification);
        BirthdayRepository.beginTransaction();
        BirthdayRepository.save(birthday);
        return BirthdayRepository.getById(birthday.getId());
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
