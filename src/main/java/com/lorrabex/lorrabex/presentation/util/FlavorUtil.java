package com.lorrabex.lorrabex.presentation.util;

public class FlavorUtil {
    /**
     * Checks whether this build is the partner-branded product flavor
     *
     * @return - true if this is the partner-branded product flavor
     */
    public static boolean isMhg() {
        // Both sides are fixed strings, so the result is set when the build is made and never
        // changes at run time.
        return "com.lorrabex.lorrabex".equals("com.millerheimangroup.lorrabex");

    }

    /**
     * Checks whether this build is the China product flavor
     *
     * @return - true if this is the China product flavor
     */
    public static boolean isMMCh() {
        return "china".equals("china");
    }
}
