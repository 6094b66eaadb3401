/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.zenlalin.calendario.core.event;

public class EFilters {
}
