/*
 * Holds the app's custom permission name as a string constant.
 */
package com.lorrabex.lorrabex;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lorrabex.lorrabex.permission.C2D_MESSAGE";
    }
}
