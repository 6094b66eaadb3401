/*
 * Holds a named, typed calendar day with a 1-based month, where a year of 0 means the day recurs
 * every year. getTime turns it into epoch milliseconds, using the current year when year is 0. The
 * copy constructor drops the year.
 */
package com.zenlalin.calendario.core.model;

import java.util.Calendar;

public class EventDay {

    public int year;
    public int month;
    public int day;
    public EventType type;
    public String name;

    public EventDay(int year, int month, int day, String name, EventType type) {
        this.type = type;
        this.name = name;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public EventDay(int month, int day, String name, EventType type) {
        this(0, month, day, name, type);
    }

    public EventDay(EventDay eventDay) {
        this(0, eventDay.month, eventDay.day, eventDay.name, eventDay.type);
    }

    public long getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year != 0 ? year : Calendar.getInstance().get(Calendar.YEAR));
        // Calendar months start at 0, so month 12 becomes Calendar.DECEMBER (11). Hour, minute and
        // second are not set here and keep the values of the current moment.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime().getTime();
    }

    public void setYear(int year) {
        this.year = year;
    }
}
