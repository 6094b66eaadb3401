package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService (Google's push
 * service and its server can't be had here): a plain Service the manifest can declare; with no push
 * server nothing ever starts it with a message, and it can't be bound.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
