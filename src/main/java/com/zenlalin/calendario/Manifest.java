/*
 * Holds the fully qualified name of the C2D message permission as a constant.
 */
package com.zenlalin.calendario;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zenlalin.calendario.permission.C2D_MESSAGE";
    }
}
