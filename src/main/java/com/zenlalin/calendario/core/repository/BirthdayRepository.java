package com.zenlalin.calendario.core.repository;

import com.zenlalin.calendario.core.event.EBirthday;
import com.zenlalin.calendario.core.manager.ScheduleManager;
import com.zenlalin.calendario.core.model.Birthdate;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Clase que se encarga de acceder a la base de datos para guardar
 * y obtener objetos de tipo Birthdate.
 */
public class BirthdayRepository {

    /**
     * Opened once when the class loads. A Realm instance belongs to the thread that opened it, so
     * every method using sRealm must run on that thread.
     */
    private static Realm sRealm;
    private static final int YEAR_FROM = 2014;
    /**
     * getFeed places each birthday in every year from YEAR_FROM to YEAR_TO inclusive, which is
     * seven entries per birthday.
     */
    private static final int YEAR_TO = 2020;

    static {
        sRealm = Realm.getDefaultInstance();
    }

    public static void beginTransaction() {
        sRealm.beginTransaction();
    }

    /**
     * Método que elimina el cumpleaños.
     *
     * @param birthdate El cumplaños a eliminar.
     */
    public static void delete(Birthdate birthdate) {
        // Cancelled before deleteFromRealm, because a deleted object can no longer be read
        // afterwards.
        ScheduleManager.cancelNotification(birthdate);
        sRealm.beginTransaction();
        birthdate.deleteFromRealm();
        sRealm.commitTransaction();
        EventBus.getDefault().post(new EBirthday());
    }

    /**
     * Método que obtiene todos los cumpleaños.
     *
     * @return Los cumpleaños.
     */
    public static List<Birthdate> getAll() {
        return new ArrayList<>(sRealm.where(Birthdate.class).findAll().sort("date"));
    }

    /**
     * Método que obtiene el cumpleaños por su id.
     *
     * @param id El id del cumpleaños
     * @return El cumpleaños
     */
    public static Birthdate getById(String id) {
        return sRealm.where(Birthdate.class).equalTo("id", id).findFirst();
    }

    /**
     * Método que obtiene todas las fechas para el feed de los cumpleaños.
     *
     * @return El feed de cumpleaños
     */
    public static List<Birthdate> getFeed() {
        List<Birthdate> feed = new ArrayList<>();

        // Three saved birthdays give 21 feed entries. Setting the year on a 29 February date moves
        // it to 1 March in non-leap years, since Calendar is lenient by default.
        for (Birthdate original : getAll())
            for (int i = YEAR_FROM; i <= YEAR_TO; i++) {
                Birthdate birthdate = new Birthdate(original);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(birthdate.getDate());
                calendar.set(Calendar.YEAR, i);
                birthdate.setDate(calendar.getTimeInMillis());

                feed.add(birthdate);
            }

        return feed;
    }

    /**
     * Método que obtiene el número total de cumpleaños guardados.
     *
     * @return El número total de cumpleaños
     */
    public static long getCount() {
        return sRealm.where(Birthdate.class).count();
    }

    /**
     * Método que indica si hay cumpleaños guardados o no.
     *
     * @return Si hay cumpleaños guardados o no.
     */
    public static boolean hasBirthdays() {
        return sRealm.where(Birthdate.class).count() > 0;
    }

    /**
     * Método que guarda un cumpleaños.
     *
     * @param birthdate El cumpleaños
     */
    public static void save(Birthdate birthdate) {
        // A new birthday gets an id made of the current milliseconds followed by its name. An
        // existing one has its old alarm cancelled so the one scheduled below replaces it.
        if (birthdate.getId() == null)
            birthdate.setId(new Date().getTime() + birthdate.getName());
        else
            ScheduleManager.cancelNotification(birthdate);

        // This only commits: the caller must have opened the transaction with beginTransaction()
        // first.
        sRealm.copyToRealmOrUpdate(birthdate);
        sRealm.commitTransaction();
        ScheduleManager.scheduleNotification(birthdate);
        EventBus.getDefault().post(new EBirthday());
    }
}
