package com.zenlalin.calendario.core.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.R;
import com.zenlalin.calendario.core.manager.PreferenceManager;
import com.zenlalin.calendario.core.manager.ScheduleManager;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.model.Reminder;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.core.repository.ReminderRepository;
import com.zenlalin.calendario.ui.birthday.fragment.BirthdaysFragment;
import com.zenlalin.calendario.ui.home.activity.MainActivity;
import com.zenlalin.calendario.ui.reminder.fragment.RemindersFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Clase encargada de mostrar las notificaciones.
 */
public class AlertReceiver extends BroadcastReceiver {

    /**
     * Extra key read from the incoming intent. It is checked before BIRTHDAY_ID, so an intent
     * carrying both is handled as a reminder.
     */
    public static String REMINDER_ID = "REMINDER_ID";
    public static String BIRTHDAY_ID = "BIRTHDAY_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Boot and app-update broadcasts carry no ids. They only reschedule every reminder and
        // birthday, because alarms set earlier do not outlive a reboot.
        if (intent.getAction() != null && (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") ||
                intent.getAction().equals("android.intent.action.PACKAGE_REPLACED"))) {
            ScheduleManager.rescheduleAllReminders();
            ScheduleManager.rescheduleAllBirthdays();
        } else {
            String reminderId = intent.getStringExtra(REMINDER_ID);
            String birthdayId = intent.getStringExtra(BIRTHDAY_ID);
            if (reminderId != null) { // Es un recordatorio
                Reminder reminder = ReminderRepository.getById(reminderId);
                // A reminder deleted since it was scheduled (null) or already marked done gets no
                // notification.
                if (reminder != null && !reminder.isDone())
                    showNotification(reminder);
            } else if (birthdayId != null) { // Es un cumpleaños
                Birthdate birthdate = BirthdayRepository.getById(birthdayId);
                // A birthday deleted since it was scheduled comes back null and is skipped.
                if (birthdate != null)
                    showNotification(birthdate);
            }
        }
    }

    /**
     * Método que muestra la notificación de un recordatorio.
     *
     * @param reminder El recordatorio del que se quieren mostrar sus datos
     */
    private static void showNotification(Reminder reminder) {
        Date now = Calendar.getInstance().getTime(); // Fecha de ahora
        Date date = new Date(reminder.getDate()); // Fecha del recordatorio

        // The notification only shows while the reminder's time is still ahead. A broadcast
        // arriving at or after that time shows nothing.
        if (now.before(date)) { // Si la fecha y hora de ahora es anterior que la del recordatorio
            // Indendancia del botón que lleva a la aplicación al pulsar la notificación
            Intent intent = new Intent(App.getContext(), MainActivity.class);
            // We add the name of the fragment to open
            intent.putExtra(MainActivity.OPEN_MENU, RemindersFragment.class.getSimpleName());
            // Request code 0 with FLAG_UPDATE_CURRENT makes every tap intent to MainActivity share
            // one PendingIntent. The OPEN_MENU extra of the latest notification therefore applies
            // to all notifications still shown.
            PendingIntent pendingIntent = PendingIntent.
                    getActivity(App.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Indendancia del botón que marca el recordatorio como realizado
            intent = new Intent(App.getContext(), DoneReminderService.class);
            intent.putExtra(DoneReminderService.REMINDER_ID, reminder.getId());
            // Código de petición propio de cada recordatorio para no sobrescribir el de otra notificación
            PendingIntent donePendingIntent = PendingIntent.
                    getService(App.getContext(), (int) reminder.getNotification(), intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            // Constructor de la notificación y se le añaden los datos pertinentes
            NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext(),
                    App.getContext().getString(R.string.notifications));
            // All-day reminders show only the name, and others add the hour through
            // reminder_push_description. The pattern {0, 800} vibrates at once for 800 ms. Sound
            // is null, meaning silent, when the audio preference is off.
            builder.setContentIntent(pendingIntent)
                    .setContentTitle(App.getContext().getString(R.string.reminder))
                    .setContentText(reminder.isAllDay() ?
                            reminder.getName() :
                            App.getContext().getString(
                                    R.string.reminder_push_description,
                                    reminder.getName(),
                                    reminder.getHour()))
                    .setSmallIcon(R.drawable.ic_push_reminder)
                    .setColor(ActivityCompat.getColor(App.getContext(), R.color.colorPrimary))
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_EVENT)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSound(PreferenceManager.notifyWithAudio() ?
                            Settings.System.DEFAULT_NOTIFICATION_URI : null)
                    .addAction(
                            R.drawable.ic_done_white,
                            App.getContext().getString(R.string.done),
                            donePendingIntent)
                    .setVibrate(new long[]{0, 800});

            // Se muestra la notificación
            NotificationManager manager = (NotificationManager)
                    App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // The id is the notification number cast to int. DoneReminderService cancels with the
            // same cast, so both must stay identical or the notification is not removed.
            if (manager != null)
                manager.notify((int) reminder.getNotification(), builder.build());
        }
    }

    /**
     * Método que muestra la notificación de un cumpleaños.
     *
     * @param birthdate El cumpleaños del que se quieren mostrar sus datos
     */
    private static void showNotification(Birthdate birthdate) {
        Date now = Calendar.getInstance().getTime(); // Fecha de ahora
        // The stored date keeps the year it was saved in: the birthday compared is this year's,
        // until its day ends.
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(birthdate.getDate());
        date.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        date.set(Calendar.HOUR_OF_DAY, 23);
        date.set(Calendar.MINUTE, 59);

        // Like reminders, the notification is shown only while this year's birthday is still
        // ahead of now.
        if (now.before(date.getTime())) {
            // Indendancia del botón que lleva a la aplicación al pulsar la notificación
            Intent intent = new Intent(App.getContext(), MainActivity.class);
            // We add the name of the fragment to open
            intent.putExtra(MainActivity.OPEN_MENU, BirthdaysFragment.class.getSimpleName());
            // This shares request code 0 with the reminder tap intent, so posting it also rewrites
            // OPEN_MENU for any reminder notification still shown.
            PendingIntent pendingIntent = PendingIntent.
                    getActivity(App.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Constructor de la notificación y se le añaden los datos pertinentes
            NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getContext(),
                    App.getContext().getString(R.string.notifications));
            builder.setContentIntent(pendingIntent)
                    .setContentTitle(App.getContext().getString(R.string.birthday))
                    .setContentText(App.getContext().getString(
                            R.string.birthday_push_description,
                            birthdate.getName(),
                            birthdate.getDateFormatted()))
                    .setSmallIcon(R.drawable.ic_push_birthday)
                    .setColor(ActivityCompat.getColor(App.getContext(), R.color.colorPrimary))
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_EVENT)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSound(PreferenceManager.notifyWithAudio() ?
                            Settings.System.DEFAULT_NOTIFICATION_URI : null)
                    .setVibrate(new long[]{0, 800});

            // Se muestra la notificación
            NotificationManager manager = (NotificationManager)
                    App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // There is no done action here, so this notification goes away only when tapped or
            // dismissed.
            if (manager != null)
                manager.notify((int)birthdate.getNotification(), builder.build());
        }
    }
}
