/*
 * Two-value direction marker, previous or next, carrying no extra state.
 */
package com.zenlalin.holidays.model;

public enum With {
    PREVIOUS,
    NEXT
}
