/*
 * Validates an email string by requiring the whole string to match Android's
 * Patterns.EMAIL_ADDRESS; a null input or a partial match gives false.
 */
package com.lorrabex.lorrabex.presentation.util;

import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternValidator {

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        if (email != null) {
            //Initialize reg ex for email.
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            Matcher matcher = pattern.matcher(email);
            if (matcher.matches()) {
                isValid = true;
            }
        }
        return isValid;
    }
}
