/*
 * Declares paired getter and setter methods for a reminder's fields: a string id and name, two
 * long bounds, a notification position and value, and two boolean flags.
 */
package io.realm;

@SuppressWarnings("all")
public interface ReminderRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The start and end are separate long values, and nothing here requires dateFrom to be at or
     * before dateTo.
     */
    public long realmGet$dateFrom();
    public void realmSet$dateFrom(long value);
    public long realmGet$dateTo();
    public void realmSet$dateTo(long value);
    public int realmGet$notificationPosition();
    public void realmSet$notificationPosition(int value);
    public long realmGet$notification();
    public void realmSet$notification(long value);
    /**
     * Completion and all-day status are independent flags, each read and written on its own.
     */
    public boolean realmGet$done();
    public void realmSet$done(boolean value);
    public boolean realmGet$allDay();
    public void realmSet$allDay(boolean value);
}
