package com.zenlalin.calendario.core.repository;

import android.support.annotation.Nullable;

import com.zenlalin.calendario.core.event.EReminder;
import com.zenlalin.calendario.core.manager.ScheduleManager;
import com.zenlalin.calendario.core.model.Reminder;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Clase que se encarga de acceder a la base de datos para guardar
 * y obtener objetos de tipo Reminder.
 */
public class ReminderRepository {

    /**
     * Opens the transaction that save() commits. Both calls must run on the same thread so they
     * reach the same Realm instance.
     */
    public static void beginTransaction() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
    }

    /**
     * Método que borra el recordatorio de la base de datos.
     *
     * @param reminder El recordatorio que se quiere borrar.
     */
    public static void delete(Reminder reminder) {
        Realm realm = Realm.getDefaultInstance();
        // Cancelled before deleteFromRealm, because a deleted object can no longer be read. Unlike
        // done() and save(), no EReminder event is posted.
        ScheduleManager.cancelNotification(reminder);
        realm.beginTransaction();
        reminder.deleteFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Método que establece el recordatorio como completado o reanuda el recordatorio.
     *
     * @param reminder El recordatorio que se quiere actualizar
     * @param done true si está completado, false si se reanuda el recordatorio
     */
    public static void done(Reminder reminder, boolean done) {
        Realm realm = Realm.getDefaultInstance();

        // Marking the reminder done removes its pending alarm, and reopening it schedules the
        // alarm again.
        if (done)
            ScheduleManager.cancelNotification(reminder);
        else
            ScheduleManager.scheduleNotification(reminder);

        realm.beginTransaction();
        reminder.setDone(done);
        realm.copyToRealmOrUpdate(reminder);
        realm.commitTransaction();
        realm.close();
        // Posted after the commit, so EReminder listeners read the updated state.
        EventBus.getDefault().post(new EReminder());
    }

    /**
     * Método que devuelve todos los recordatorios.
     *
     * @return Todos los recordatorios de la base de datos
     */
    public static List<Reminder> getAll() {
        Realm realm = Realm.getDefaultInstance();
        // Sorting done ascending puts pending reminders (false) before completed ones, each group
        // ordered by dateFrom.
        return new ArrayList<>(realm
                .where(Reminder.class)
                .findAll()
                .sort("done", Sort.ASCENDING, "dateFrom", Sort.ASCENDING));
    }

    /**
     * Método que devuelve todos los recordatorios completados.
     *
     * @return Todos los recordatorios completados de la base de datos
     */
    public static List<Reminder> getAllDone() {
        Realm realm = Realm.getDefaultInstance();
        return new ArrayList<>(realm.where(Reminder.class).
                equalTo("done", true).findAll().sort("dateFrom"));
    }

    /**
     * Método que devuelve todos los recordatorios pendientes.
     *
     * @return Todos los recordatorios pendientes de la base de datos
     */
    public static List<Reminder> getAllUndone() {
        Realm realm = Realm.getDefaultInstance();
        return new ArrayList<>(realm
                .where(Reminder.class)
                .equalTo("done", false)
                .findAll()
                .sort("dateFrom"));
    }

    /**
     * Método que devuelve el recordatorios con el id recibido.
     *
     * @param id Id del recordatorio que se quiere buscar
     * @return El recordatorio encontrado o null si no se encuentra en la base de datos
     */
    @Nullable
    public static Reminder getById(String id) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Reminder.class).equalTo("id", id).findFirst();
    }

    /**
     * Método que devuelve el número total de recordatorios.
     *
     * @return El número total de recordatorios
     */
    public static long getCount() {
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(Reminder.class).count();
        realm.close();
        return count;
    }

    /**
     * Método que devuelve si hay recordatorios guardados.
     *
     * @return Si hay recordatorios guardados
     */
    public static boolean hasReminders() {
        Realm realm = Realm.getDefaultInstance();
        boolean hasReminders = realm.where(Reminder.class).count() > 0;
        realm.close();
        return hasReminders;
    }

    /**
     * Método que guarda un recordatorio
     *
     * @param reminder El recordatorio que se quiere guardar
     */
    public static void save(Reminder reminder) {
        Realm realm = Realm.getDefaultInstance();

        // A new reminder gets an id made of the current milliseconds followed by its name. An
        // existing one loses the alarm set under its current date first (an editor that changes
        // the date cancels the old one before), so scheduling afterwards leaves only the new one.
        if (reminder.getId() == null)
            reminder.setId(new Date().getTime() + reminder.getName());
        else
            ScheduleManager.cancelNotification(reminder);

        // Assumes beginTransaction() was called first; this method only commits.
        realm.copyToRealmOrUpdate(reminder);
        realm.commitTransaction();
        realm.close();
        ScheduleManager.scheduleNotification(reminder);
        EventBus.getDefault().post(new EReminder());
    }
}
