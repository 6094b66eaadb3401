/*
 * Hosts the settings screen: a toolbar with a back arrow that closes the activity, and a
 * preference fragment loaded from an XML resource. Changing the first day of the week or the
 * show-all-days switch saves the value through SettingsManager, tracks it and posts a
 * FirstDayEvent or ShowAllDaysEvent on the default EventBus so other screens can react. The
 * summaries of the first-day and version entries are filled in from SettingsManager each time the
 * preferences are created.
 */
package com.zenlalin.calendario.ui.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.Preference;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.event.FirstDayEvent;
import com.zenlalin.calendario.core.event.ShowAllDaysEvent;
import com.zenlalin.calendario.core.manager.SettingsManager;
import com.zenlalin.calendario.core.tracking.Tracker;

public class PreferencesActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) Toolbar vToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preferences);
        ButterKnife.bind(this);
        setSupportActionBar(vToolbar);
        // Setup back button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The arrow closes this activity, returning to whatever screen started it.
            vToolbar.setNavigationOnClickListener(v -> finish());
        }
        // Setup content
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new PreferencesFragment()).commit();
        Tracker.trackPreferences();
    }

    public static class PreferencesFragment extends android.support.v7.preference.PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Setup preferences fragment
            addPreferencesFromResource(R.xml.preferences);
            // First day
            final String[] days = getResources().getStringArray(R.array.days_entries);
            // Preferences are looked up by key strings from resources, which must match the keys
            // in the preferences XML.
            Preference firstDayPreference = findPreference(getString(R.string.preferences_first_day));
            firstDayPreference.setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
                // The new value arrives as a string; text that is not an integer would make
                // parseInt throw.
                int firstDay = Integer.parseInt(newValue.toString());
                SettingsManager.setFirstDay(firstDay);
                Tracker.trackFirstDay(firstDay);
                org.greenrobot.eventbus.EventBus.getDefault().post(new FirstDayEvent());
                // Only the value 1 maps to days[0]; any other value, for example 2, shows days[1].
                findPreference(getString(R.string.preferences_first_day)).setSummary(firstDay == 1 ? days[0] : days[1]);
                // Returning true lets the preference store the new value.
                return true;
            });
            // Complete days
            Preference showAllDaysPreference = findPreference(getString(R.string.preferences_show_all_days));
            showAllDaysPreference.setOnPreferenceChangeListener((Preference preference, Object newValue) -> {
                // The cast expects this preference to report its new value as a Boolean, as a
                // checkbox or switch does.
                SettingsManager.setShowAllDays(((Boolean) newValue).booleanValue());
                Tracker.trackShowAllDays(((Boolean) newValue).booleanValue());
                org.greenrobot.eventbus.EventBus.getDefault().post(new ShowAllDaysEvent());
                return true;
            });
            // Setup summaries
            firstDayPreference = findPreference(getString(R.string.preferences_first_day));
            // Sets the first-day summary from the stored setting on open, since the change
            // listener only updates it after a change.
            firstDayPreference.setSummary(SettingsManager.getFirstDay() == 1 ? days[0] : days[1]);
            Preference versionPreference = findPreference(getString(R.string.preferences_version));
            String versionName = "4.0.0";
            if (!SettingsManager.isFreeVersion()) {
                // With the version name set just above, a non-free install shows "4.0.0
                // (Premium)".
                versionName = versionName.concat(" (Premium)");
            }
            versionPreference.setSummary(versionName);
        }
    }

    public static Intent newIntent() {
        // Built from the application context with no extras, so callers can start the screen from
        // anywhere.
        return new Intent(App.getContext(), PreferencesActivity.class);
    }
}
