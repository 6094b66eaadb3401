package com.zenlalin.calendario;

import android.content.Context;
import android.content.SharedPreferences;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.core.manager.ScheduleManager;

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

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
