/*
 * Two chronology choices, Julian and Gregorian, as a plain enum.
 */
package com.zenlalin.holidays.model;

public enum ChronologyType {
    JULIAN,
    GREGORIAN
}
