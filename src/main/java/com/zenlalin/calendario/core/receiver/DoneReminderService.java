/*
 * Handles the done button of a reminder notification: reads the reminder id from the intent, then
 * on the main thread finds the reminder, removes its notification, shows a toast and marks it
 * done. An unknown id does nothing.
 */
package com.zenlalin.calendario.core.receiver;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.ReminderRepository;

/**
 * Servicio que marca los recordatorios como realizados.
 */
public class DoneReminderService extends IntentService {

    public static final String REMINDER_ID = "REMINDER_ID";

    public DoneReminderService() {
        super(DoneReminderService.class.getSimpleName());
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String reminderId = intent.getStringExtra(REMINDER_ID);

        // The work is posted to the main looper rather than run on the service's worker thread,
        // which has no looper for the Toast.
        new Handler(Looper.getMainLooper()).post(() -> {
            Reminder reminder = ReminderRepository.getById(reminderId);
            if (reminder != null) {
                NotificationManager manager = (NotificationManager)
                        App.getContext().getSystemService(NOTIFICATION_SERVICE);
                // Cancels by the same notification number AlertReceiver passed to notify.
                if (manager != null)
                    manager.cancel((int) reminder.getNotification());

                Toast.makeText(App.getContext(), R.string.reminder_done_success,
                        Toast.LENGTH_LONG).show();
                // Also cancels the reminder's scheduled alarm and posts an EReminder event.
                ReminderRepository.done(reminder, true);
            }
        });
    }
}
