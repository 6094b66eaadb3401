/*
 * Declares paired getter and setter methods for one record's five fields: a string id and name, a
 * long date, an int position and a long notification value.
 */
package io.realm;

@SuppressWarnings("all")
public interface BirthdateRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The date is stored as a plain long number, not as a date object.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public int realmGet$notificationPosition();
    public void realmSet$notificationPosition(int value);
    public long realmGet$notification();
    public void realmSet$notification(long value);
}
