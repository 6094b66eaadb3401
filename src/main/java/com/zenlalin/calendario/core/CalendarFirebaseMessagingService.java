/*
 * Firebase messaging service with no overrides; all callbacks keep their inherited behaviour.
 */
package com.zenlalin.calendario.core;

import com.google.firebase.messaging.FirebaseMessagingService;

public final class CalendarFirebaseMessagingService extends FirebaseMessagingService {
}
