/*
 * Unchecked exception type extending IllegalStateException, adding no fields or constructors.
 */
package com.zenlalin.holidays.error;

public final class UnknownCountryException extends IllegalStateException {

}
