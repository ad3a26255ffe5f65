// Stand-in for the unserved Firebase (firebase-iid) FirebaseInstanceId: there is no push registration, so no token.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Returns at once; null means "no token yet", as before the first registration. */
    public String getToken() {
        return null;
    }
}
