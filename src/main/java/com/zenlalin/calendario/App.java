/*
 * Application subclass that sets up process-wide services when the app starts. onCreate stores the
 * application context in a static field, initializes Firebase, subscribes to a messaging topic,
 * initializes Realm, enables vector resources and, on Android 8 and later, registers a
 * notification channel. Other code reaches this state through the static getContext and
 * get(Activity) helpers, so getContext returns null until onCreate has run. The Billing object is
 * built when App is constructed and is handed out through getBilling.
 */
package com.zenlalin.calendario;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.core.repository.ReminderRepository;

import io.realm.Realm;

import java.util.Locale;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.Billing;

public class App extends Application {

    /**
     * Assigned once in onCreate and null before then.
     */
    private static Context sContext;

    /**
     * Casts the activity's Application, so it throws ClassCastException if the process runs a
     * different Application class.
     */
    public static App get(Activity activity) {
        return (App) activity.getApplication();
    }

    public static Context getContext() {
        return sContext;
    }

    @Nonnull
    private final Billing mBilling = new Billing(this, new Billing.DefaultConfiguration() {
        @Nonnull
        @Override
        public String getPublicKey() {
            return "YOUR_GOOGLE_PLAY_LICENSE_KEY";
        }
    });

    @Nonnull
    public Billing getBilling() {
        return mBilling;
    }

    private void savePrefs() {
        long birthdayCount = BirthdayRepository.getCount();
        long reminderCount = ReminderRepository.getCount();

        PreferenceManager.isShowAllDays();
        PreferenceManager.isRatePopupShowed();
        Locale.getDefault().getCountry();
        Locale.getDefault().getLanguage();
        String theme = PreferenceManager.getTheme().name;
        String.valueOf(birthdayCount);
        String.valueOf(reminderCount);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupNotificationsChannel() {
        // getSystemService may return null, which is why the channel is only created after the
        // check below.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id and display name come from the same string resource; the general string
        // is the description here and the messaging topic in onCreate.
        String channelId = getString(R.string.notifications);
        String channelName = getString(R.string.notifications);
        String channelDescription = getString(R.string.general);

        // The IMPORTANCE_DEFAULT passed here is replaced by the setImportance call below before
        // the channel is registered.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(channelDescription);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.WHITE);
        notificationChannel.enableVibration(true);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH); // to be displayed in Android 8+ as Heads-up Notification
        // The sound is attached only when audio notifications are enabled at startup; Android
        // keeps an existing channel's sound when a channel with the same id is created again.
        if (PreferenceManager.notifyWithAudio()) {
            notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, null);
        }
        // The pattern alternates off and on durations in milliseconds: no delay, then 800 ms of
        // vibration.
        notificationChannel.setVibrationPattern(new long[] { 0, 800 });

        if (notificationManager != null)
            notificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so that getContext is non-null for the Firebase and Realm calls below.
        sContext = getApplicationContext();

        // TODO: Maybe move the init methods to Splash Screen

        FirebaseApp.initializeApp(getContext());

        FirebaseMessaging.getInstance().subscribeToTopic(getString(R.string.general));

        Realm.init(getContext());

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // NotificationChannel exists only from API 26, which matches the RequiresApi annotation on
        // the setup method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setupNotificationsChannel();

        savePrefs();
    }

}
