package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's com.google.firebase.FirebaseApp (Google's push service and its server
 * can't be had here): initializeApp only hands back the one app object; nothing else reads it.
 */
public class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp initializeApp(Context context) {
        return INSTANCE;
    }
}
