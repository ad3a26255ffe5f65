/*
 * Maps a language code string to the number of the plural rule PluralsHelper applies. getRule runs
 * each language-group test, each an exact equals comparison against constants in LanguageKey, and
 * returns the first matching RuleType constant. RuleType and LanguageKey are source-retained
 * annotation types: their fields supply the constants, and their @IntDef and @StringDef lists let
 * lint check arguments.
 */
package com.lorrabex.lorrabex.presentation.localization.plurals;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RulesHelper {

    /**
     * Matching is exact and case-sensitive, so "RU" or "pt-BR" reach the TYPE1 fallback. No code
     * appears in two groups, so the test order does not change the result. Only TYPE0, 1, 2, 7, 9
     * and 12 are returned.
     */
    public static int getRule(@NonNull  String currentLanguage){
        if (isRule0(currentLanguage)) return RuleType.TYPE0;
        if (isRule1(currentLanguage)) return RuleType.TYPE1;
        if (isRule2(currentLanguage)) return RuleType.TYPE2;
        if (isRule7(currentLanguage)) return RuleType.TYPE7;
        if (isRule9(currentLanguage)) return RuleType.TYPE9;
        if (isRule12(currentLanguage)) return RuleType.TYPE12;
        // default english
        return RuleType.TYPE1;
    }

    /**
     * For these codes PluralsHelper maps every number to OTHER, so 1 and 5 get the same form.
     */
    private static boolean isRule0(@NonNull String currentLanguage) {
        return currentLanguage.equals(LanguageKey.KEY_LANGUAGE_CHINESE_SIMPLIFIED)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_CHINESE_TRADITIONAL)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_JAPANESE)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_KOREAN)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_TURKEY)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_THAI)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_INDONESIAN);
    }

    /**
     * Only exactly 1 takes ONE here. "en" is not listed but reaches the same rule through the
     * fallback.
     */
    private static boolean isRule1(@NonNull String currentLanguage) {
        return currentLanguage.equals(LanguageKey.KEY_LANGUAGE_DANISH)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_NEDERLANDS)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_ENGLISH_CANADA)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_GERMAN)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_SWEDISH)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_GREECE)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_ITALIAN)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_SPANISH);
    }

    /**
     * Rule 2 gives ONE for both 0 and 1, so 0 takes the singular form.
     */
    private static boolean isRule2(@NonNull String currentLanguage) {
        return currentLanguage.equals(LanguageKey.KEY_LANGUAGE_FRENCH)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_FRENCH_CA)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_PORTUGUESE_BRAZIL);
    }

    /**
     * Both codes share rule 7, but PluralsHelper then turns MANY into ZERO for "ru" only, so "uk"
     * keeps the MANY suffix.
     */
    private static boolean isRule7(@NonNull String currentLanguage) {
        return currentLanguage.equals(LanguageKey.KEY_LANGUAGE_RUSSIAN)
                || currentLanguage.equals(LanguageKey.KEY_LANGUAGE_UKRAINIAN);
    }

    /**
     * Polish alone uses rule 9, where 0, 5 and 12 all fall in MANY.
     */
    private static boolean isRule9(@NonNull String currentLanguage) {
        return currentLanguage.equals(LanguageKey.KEY_LANGUAGE_POLISH);
    }

    /**
     * Arabic alone uses rule 12, the only rule that yields all six categories.
     */
    private static boolean isRule12(@NonNull String currentLanguage) {
        return currentLanguage.equals(LanguageKey.KEY_LANGUAGE_ARABIC);
    }
    /**
     * With SOURCE retention only lint reads this list. At run time the codes are plain strings
     * that getRule compares with equals.
     */
    @StringDef({
            LanguageKey.KEY_LANGUAGE_ENGLISH,
            LanguageKey.KEY_LANGUAGE_RUSSIAN,
            LanguageKey.KEY_LANGUAGE_DANISH,
            LanguageKey.KEY_LANGUAGE_FRENCH,
            LanguageKey.KEY_LANGUAGE_FRENCH_CA,
            LanguageKey.KEY_LANGUAGE_UKRAINIAN,
            LanguageKey.KEY_LANGUAGE_ARABIC,
            LanguageKey.KEY_LANGUAGE_CHINESE_SIMPLIFIED,
            LanguageKey.KEY_LANGUAGE_CHINESE_TRADITIONAL,
            LanguageKey.KEY_LANGUAGE_JAPANESE,
            LanguageKey.KEY_LANGUAGE_ITALIAN,
            LanguageKey.KEY_LANGUAGE_SPANISH,
            LanguageKey.KEY_LANGUAGE_INDONESIAN,
            LanguageKey.KEY_LANGUAGE_ENGLISH_CANADA,
            LanguageKey.KEY_LANGUAGE_GERMAN,
            LanguageKey.KEY_LANGUAGE_KOREAN,
            LanguageKey.KEY_LANGUAGE_NEDERLANDS,
            LanguageKey.KEY_LANGUAGE_PORTUGUESE_BRAZIL,
            LanguageKey.KEY_LANGUAGE_SWEDISH,
            LanguageKey.KEY_LANGUAGE_TURKEY,
            LanguageKey.KEY_LANGUAGE_THAI,
            LanguageKey.KEY_LANGUAGE_GREECE,
            LanguageKey.KEY_LANGUAGE_POLISH,
    })
    @Retention(RetentionPolicy.SOURCE)
    public  @interface LanguageKey{
        String KEY_LANGUAGE_DANISH                  = "da";
        String KEY_LANGUAGE_FRENCH                  = "fr";
        String KEY_LANGUAGE_NEDERLANDS              = "nl";
        String KEY_LANGUAGE_ENGLISH_CANADA          = "ca";
        String KEY_LANGUAGE_SWEDISH                 = "sv";
        String KEY_LANGUAGE_JAPANESE                = "ja";
        String KEY_LANGUAGE_ARABIC                  = "ar";
        String KEY_LANGUAGE_THAI                    = "th";
        String KEY_LANGUAGE_GERMAN                  = "de";
        String KEY_LANGUAGE_SPANISH                 = "es";
        String KEY_LANGUAGE_INDONESIAN              = "id";
        // Regional codes are lowercase with an underscore, e.g. "pt_br" and "zh_tw". A locale
        // string written another way matches no group.
        String KEY_LANGUAGE_PORTUGUESE_BRAZIL       = "pt_br";
        String KEY_LANGUAGE_FRENCH_CA               = "fr_ca";
        String KEY_LANGUAGE_ITALIAN                 = "it";
        String KEY_LANGUAGE_KOREAN                  = "ko";
        String KEY_LANGUAGE_TURKEY                  = "tr";
        String KEY_LANGUAGE_GREECE                  = "el";
        String KEY_LANGUAGE_CHINESE_SIMPLIFIED      = "zh_cn";
        String KEY_LANGUAGE_CHINESE_TRADITIONAL     = "zh_tw";
        String KEY_LANGUAGE_RUSSIAN                 = "ru";
        String KEY_LANGUAGE_POLISH                  = "pl";
        String KEY_LANGUAGE_ENGLISH                 = "en";
        String KEY_LANGUAGE_UKRAINIAN               = "uk";
    }
    /**
     * Each TYPEn value selects getCategorieForRuleN in PluralsHelper's switch. The annotation is
     * package-private, so only code in this package can use it.
     */
    @IntDef({
            RuleType.TYPE0,
            RuleType.TYPE1,
            RuleType.TYPE2,
            RuleType.TYPE3,
            RuleType.TYPE4,
            RuleType.TYPE5,
            RuleType.TYPE6,
            RuleType.TYPE7,
            RuleType.TYPE8,
            RuleType.TYPE9,
            RuleType.TYPE10,
            RuleType.TYPE11,
            RuleType.TYPE12,
            RuleType.TYPE13,
            RuleType.TYPE14,
            RuleType.TYPE15,
            RuleType.TYPE16
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface RuleType{
        int TYPE0   = 0;
        int TYPE1   = 1;
        int TYPE2   = 2;
        int TYPE3   = 3;
        int TYPE4   = 4;
        int TYPE5   = 5;
        int TYPE6   = 6;
        int TYPE7   = 7;
        int TYPE8   = 8;
        int TYPE9   = 9;
        int TYPE10  = 10;
        int TYPE11  = 11;
        int TYPE12  = 12;
        int TYPE13  = 13;
        int TYPE14  = 14;
        int TYPE15  = 15;
        int TYPE16  = 16;
    }
}
