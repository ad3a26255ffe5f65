// Stand-in for the unserved Firebase (firebase-iid) FirebaseInstanceId: issues one random token per process, as the push host would.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    private final String token = "device-" + java.util.UUID.randomUUID();

    /** Returns at once, never blocks. */
    public String getToken() {
        return token;
    }
}
