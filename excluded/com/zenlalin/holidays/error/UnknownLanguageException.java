/*
 * Unchecked exception type, an IllegalStateException subclass with no members of its own.
 */
package com.zenlalin.holidays.error;

public final class UnknownLanguageException extends IllegalStateException {

}
