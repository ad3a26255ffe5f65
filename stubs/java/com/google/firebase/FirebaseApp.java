// Stand-in for the unserved Firebase (firebase-common) FirebaseApp: one always-present default app.
package com.google.firebase;

public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }
}
