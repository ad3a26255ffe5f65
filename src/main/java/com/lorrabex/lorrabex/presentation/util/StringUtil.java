/*
 * Static string helpers: counting letters, cases, digits and punctuation; choosing a color from a
 * key's first character; simple word operations; number formatting in the application's default
 * locale; HTML stripping through Jsoup; and truncation with an ellipsis. The only state they share
 * is the fixed color palette.
 */
package com.lorrabex.lorrabex.presentation.util;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import org.jsoup.Jsoup;

public class StringUtil {

    /**
     * Holds 19 hex colors that getColor indexes modulo the array length, so every computed index
     * falls within it.
     */
    private static String[] mColors = new String[]{
            "#1abc9c", "#2ecc71", "#3498db", "#9b59b6", "#34495e",
            "#16a085", "#27ae60", "#2980b9", "#8e44ad",
            "#2c3e50", "#f1c40f", "#e67e22", "#e74c3c",
            "#95a5a6", "#f39c12", "#d35400", "#c0392b",
            "#bdc3c7", "#7f8c8d"};

    public static int getAlphabeticalCount(@Nullable String s) {
        if (s == null)
            return 0;

        // Only ASCII a to z count after lowercasing, so "Héllo1" gives 4: the accented letter and
        // the digit are skipped.
        s = s.toLowerCase();
        int count = 0;

        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);

            if (ch >= 'a' && ch <= 'z')
                count++;
        }

        return count;
    }

    public static int getColor(String key) {
        // getNumericValue gives 10-35 for letters and -1 when the char has no value, e.g. 'b' is
        // 11, so index 11 of the 19 colors. An empty key takes the first color.
        if (key.isEmpty()) {
            return Color.parseColor(mColors[0]);
        }
        // A symbol such as '#' has no numeric value, so its -1 becomes index 1 after Math.abs,
        // while the digit '7' maps to index 7.
        return Color.parseColor(mColors[Math.abs(Character.getNumericValue(key.charAt(0))) % mColors.length]);
    }

    /**
     * The first character of the value, or "" for an empty value.
     */
    public static String getFirstLetter(String value) {
        return value.isEmpty() ? "" : value.substring(0, 1);
    }

    public static String getLastWord(String sourceString) {
        // split drops trailing empty strings, so "good day " yields "day".
        String[] words = sourceString.split(" ");
        return words[words.length - 1];
    }

    public static String capitalize(String str) {
        String[] words = str.split(" ");
        StringBuilder capStr = new StringBuilder();
        for (String s : words) {
            if (!s.isEmpty())
                capStr.append(s.substring(0, 1).toUpperCase()).append(s.substring(1)).append(" ");
        }
        return capStr.toString();
    }

    public static int getSpecialCount(String str) {
        // The limit of -1 keeps trailing empty pieces, so the piece count minus one equals the
        // number of matched characters: "a!b?" splits into "a", "b", "" and gives 2.
        String[] splitStr = str.split("[!\"#$%&'()*/\\[\\\\\\]+,-.:;<=>?@^_`{|}~\\\\]", -1);
        return splitStr.length - 1;
    }

    public static int getUpperCaseCount(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isUpperCase(str.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    public static int getLowerCaseCount(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLowerCase(str.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    public static int getNumericCount(String str) {
        int count = 0;
        int len = str.length();
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(str.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    public static String getLocalizedPercent(float x) {
        // The value is taken as already being a percentage: 45 becomes 0.45, which the percent
        // format shows as 45% in English.
        return NumberFormat.getPercentInstance(new Locale(LorrabexApplication.getInstance().getDefaultLocale())).format(x / 100f);
    }

    public static String getLocalizedNumber(float x, @Deprecated boolean isCost) {
        // Comma grouping separators are left out, e.g. English 12,345.5 becomes 12345.5.
        Locale locale = new Locale(LorrabexApplication.getInstance().getDefaultLocale());
        NumberFormat format = NumberFormat.getInstance(locale);
        if (DecimalFormatSymbols.getInstance(locale).getGroupingSeparator() == ',')
            format.setGroupingUsed(false);
        return format.format(x);
    }

    public static String stripHtml(String html) {
        // Jsoup parses the markup, and text() returns the visible text with its whitespace
        // collapsed.
        return Jsoup.parse(html).text();
    }

    public static String ellipsize(String input, int maxLength) {
        String ellip = "...";

        if (input.length() <= maxLength) {
            return input;
        }

        // The ellipsis counts toward maxLength, so "Hello world" with 8 becomes "Hello...".
        return input.substring(0, maxLength - ellip.length()) + ellip;
    }

    /**
     * @deprecated Returns the text unchanged.
     */
    @Deprecated
    public static String decodeHtml(String text) {
        return text;
    }

    /**
     * @deprecated Returns the text unchanged.
     */
    @Deprecated
    public static String htmlToString(@NonNull String text) {
        return text;
    }
}
