/*
 * Ordinal positions first to fourth plus last, each holding a name string identical to its
 * constant name.
 */
package com.zenlalin.holidays.model;

public enum Which {
    FIRST("FIRST"), SECOND("SECOND"), THIRD("THIRD"), FOURTH("FOURTH"), LAST("LAST");

    private final String _name;

    Which(String name) {
        this._name = name;
    }

    public final String get_name() {
        return this._name;
    }
}
