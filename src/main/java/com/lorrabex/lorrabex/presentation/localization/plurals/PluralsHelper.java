/*
 * Picks the localized plural form of a string key for a number. getValue reads the app's default
 * locale and asks RulesHelper for that language's rule number. A getCategorieForRuleN method then
 * maps the number to a PluralsCategory. Resource keys are built from the key and that category's
 * suffixes and looked up through LorrabexApplication.getLocalizedString. The lookup falls back
 * from the first suffix to the second, then to a plain value, so a missing translation still
 * yields a string.
 */
package com.lorrabex.lorrabex.presentation.localization.plurals;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

public class PluralsHelper {

    /**
     * Example: key "item" in "ru" with 5. Rule 7 gives MANY, which becomes ZERO, and the lookup
     * tries "item_0". If that is empty it returns "zero", because ZERO has no second suffix.
     */
    public static String getValue(@NonNull String key, int number){
        // RulesHelper compares this string with equals, so a locale string that matches none of
        // its codes gets rule 1.
        String currentLang      = LorrabexApplication.getInstance().getDefaultLocale();
        PluralsCategory categ   = getCategorie(number, RulesHelper.getRule(currentLang));
        // Russian uses the zero form in place of the many form
        if (currentLang.equals(RulesHelper.LanguageKey.KEY_LANGUAGE_RUSSIAN) &&  categ.equals(PluralsCategory.MANY)){
            categ = PluralsCategory.ZERO;
        }
        String value    =  getPluralString(key,categ);
        if (value==null || value.length()==1){
            value =  getPluralString(key,categ);
        }
        return value;
    }
    /**
     * For every category except ONE, this tries "key_newKey1", then "key_newKey2", then returns
     * the category key itself. For example, "item" with OTHER tries "item_5", then "item_plural",
     * then returns "other".
     */
    private static String getPluralString(@NonNull String key, @NonNull PluralsCategory categ){
        if (categ.equals(PluralsCategory.ONE)){
            return getPluralCategoryOne(key, categ);
        }
        String result = getPluralValueByFormat(key,categ.newKey1,"%s_%s");
        if (result.isEmpty()){
            result = getPluralValueByFormat(key,categ.newKey2,"%s_%s");
            if (result.isEmpty()){
                result = categ.key;
            }
        }
        return  result;
    }
    /**
     * The first lookup is "key_1". The second format "%s" has one placeholder, so String.format
     * ignores "day" and looks up the bare key, e.g. "item". Unlike other categories, ONE ends with
     * an empty string rather than "one".
     */
    private static String getPluralCategoryOne (@NonNull String key, @NonNull PluralsCategory categ){
        String result = getPluralValueByFormat(key,categ.newKey1,"%s_%s");
        if (result.isEmpty()){
            result = getPluralValueByFormat(key,categ.newKey2,"%s");
            if (result.isEmpty()){
                result = "";
            }
        }
        return  result;
    }
    /**
     * An empty suffix returns empty without any lookup, which is how one-suffix categories skip
     * their second step. Otherwise "%s_%s" with "item" and "3" looks up "item_3".
     */
    private  static  String getPluralValueByFormat(@NonNull String key, @NonNull String newKey, @NonNull String format){
        String result = "";
        if (newKey!=null && !newKey.isEmpty()){
            result  = LorrabexApplication.getLocalizedString(String.format(format,key,newKey));
            if (result.isEmpty()){
                result = "";
            }
        }
        return result;
    }
    /**
     * RuleType has SOURCE retention, so only lint checks this int. Any value outside TYPE0–TYPE16
     * reaches the default branch and uses rule 1.
     */
    private static PluralsCategory getCategorie(int number, @RulesHelper.RuleType int rule){
        PluralsCategory category;
        switch (rule){
            case RulesHelper.RuleType.TYPE0:
                category = getCategorieForRule0();
                break;
            case RulesHelper.RuleType.TYPE1:
                category = getCategorieForRule1(number);
                break;
            case RulesHelper.RuleType.TYPE2:
                category = getCategorieForRule2(number);
                break;
            case RulesHelper.RuleType.TYPE3:
                category = getCategorieForRule3(number);
                break;
            case RulesHelper.RuleType.TYPE4:
                category = getCategorieForRule4(number);
                break;
            case RulesHelper.RuleType.TYPE5:
                category = getCategorieForRule5(number);
                break;
            case RulesHelper.RuleType.TYPE6:
                category = getCategorieForRule6(number);
                break;
            case RulesHelper.RuleType.TYPE7:
                category = getCategorieForRule7(number);
                break;
            case RulesHelper.RuleType.TYPE8:
                category = getCategorieForRule8(number);
                break;
            case RulesHelper.RuleType.TYPE9:
                category = getCategorieForRule9(number);
                break;
            case RulesHelper.RuleType.TYPE10:
                category = getCategorieForRule10(number);
                break;
            case RulesHelper.RuleType.TYPE11:
                category = getCategorieForRule11(number);
                break;
            case RulesHelper.RuleType.TYPE12:
                category = getCategorieForRule12(number);
                break;
            case RulesHelper.RuleType.TYPE13:
                category = getCategorieForRule13(number);
                break;
            case RulesHelper.RuleType.TYPE14:
                category = getCategorieForRule14(number);
                break;
            case RulesHelper.RuleType.TYPE15:
                category = getCategorieForRule15(number);
                break;
            case RulesHelper.RuleType.TYPE16:
                category = getCategorieForRule16(number);
                break;
            default:
                category = getCategorieForRule1(number);
                break;
        }
        return category;
    }
    /**
     * Every number, 0 and 1 included, maps to OTHER.
     */
    private static PluralsCategory getCategorieForRule0(){
        return PluralsCategory.OTHER;
    }
    /**
     * Only exactly 1 is ONE; 0, 11 and 21 are OTHER.
     */
    private  static  PluralsCategory getCategorieForRule1(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value == 1) {
            category = PluralsCategory.ONE;
        }
        return category;
    }
    /**
     * Both 0 and 1 are ONE; 2 and above are OTHER.
     */
    private  static  PluralsCategory getCategorieForRule2(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value == 0 || value == 1 )
            category = PluralsCategory.ONE;
        return category;
    }
    /**
     * ZERO is tested first, so 11 and 20 are ZERO, 21 is ONE, and 5 or 22 are OTHER.
     */
    private static PluralsCategory getCategorieForRule3(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value %10 == 0 || (value % 100 >=11 && value % 100 <=19)) {
            category = PluralsCategory.ZERO;
        } else if (value % 10 == 1 && value % 100 != 11) {
            category = PluralsCategory.ONE;
        }
        return category;
    }

   /**
    * This compares the whole value. 1 and 11 are ONE, 2 and 12 are TWO, 3–10 and 13–19 are FEW,
    * and 0 or 20 and up are OTHER.
    */
   private static PluralsCategory getCategorieForRule4(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value == 1 || value == 11) {
            category = PluralsCategory.ONE;
        }
        else if (value == 2 || value == 12) {
            category = PluralsCategory.TWO;
        }
        else if ((value >= 3  && value <=10)||  (value >=13 && value <= 19) ){
            category = PluralsCategory.FEW;
        }
        return category;
    }
   /**
    * 101 is FEW, because 101 % 100 is 1 while the ONE test compares the whole value. 20 and 120
    * stay OTHER.
    */
   private static PluralsCategory getCategorieForRule5(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value == 1) {
            category = PluralsCategory.ONE;
        }
        else if (value == 0 || ( value % 100 >= 1 && value % 100 <= 19 )) {
            category = PluralsCategory.FEW;
        }
        return category;
    }
   /**
    * Teens are excluded by their last two digits. 21 is ONE, 5 and 22 are FEW, and 10, 11 and 15
    * are OTHER.
    */
   private static PluralsCategory getCategorieForRule6(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value % 10 == 1 &&  (value % 100 < 11 || value % 100 > 19) ) {
            category = PluralsCategory.ONE;
        }
        else if (value % 10 >= 2 && value % 10 <= 9 && (value % 100 < 11 || value % 100 > 19)) {
            category = PluralsCategory.FEW;
        }
        return category;
    }
   /**
    * 21 is ONE, 22 is FEW, and 5, 11, 12 and 20 are MANY. Every non-negative value that reaches
    * the last test is MANY. OTHER is left for negatives such as -5, because Java's % keeps the
    * sign.
    */
   private static PluralsCategory getCategorieForRule7(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value % 10 == 1 && value % 100 != 11) {
            category = PluralsCategory.ONE;
        }
        else if (value % 10 >= 2 && value % 10 <= 4 && (value % 100 < 12 || value % 100 > 14)) {
            category = PluralsCategory.FEW;
        }
        else if (value % 10 == 0 || (value % 10 >= 5 && value % 10 <= 9) ||
                (value % 100 >= 11 && value % 10 <= 14 )) {
            category = PluralsCategory.MANY;
        }
        return category;
    }
   /**
    * This starts at FEW. 1 becomes ONE, and anything below 2 or above 4 becomes OTHER, so only 2,
    * 3 and 4 stay FEW; 22 is OTHER.
    */
   private static  PluralsCategory getCategorieForRule8(int value){
        PluralsCategory category = PluralsCategory.FEW;
        if (value == 1) {
            category = PluralsCategory.ONE;
        }
        else if (value < 2 || value > 4 ) {
            category = PluralsCategory.OTHER;
        }
        return category;
    }
   /**
    * && binds tighter than ||. 1 is ONE, 22 is FEW, and 0, 11, 21, 5 and 12 are MANY. As with rule
    * 7, only negatives stay OTHER.
    */
   private static PluralsCategory getCategorieForRule9(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value == 1) {
            category = PluralsCategory.ONE;
        }
        else if (value % 10 >= 2 && value % 10 <= 4 && (value % 100 < 12 || value % 100 > 14)) {
            category = PluralsCategory.FEW;
        }
        else if (value != 1 && value % 10 >= 0 && value % 10 <= 1 ||
                (value % 10 >= 5 && value % 10 <= 9 ) || (value % 100 >= 12 && value % 100 <= 14)) {
            category = PluralsCategory.MANY;
        }
        return category;
    }
    /**
     * Only the last two digits count. 101 is ONE, 102 is TWO, 103 is FEW, and 11 or 100 are OTHER.
     */
    private static PluralsCategory getCategorieForRule10(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        int lastTwoDigits = value % 100;
        if (lastTwoDigits == 1) {
            category = PluralsCategory.ONE;
        }
        else if (lastTwoDigits == 2 ) {
            category = PluralsCategory.TWO;
        }
        else if (lastTwoDigits == 3 ||
                lastTwoDigits == 4 ) {
            category = PluralsCategory.FEW;
        }
        return category;
    }
    /**
     * 1 is ONE, 2 is TWO, 3–6 are FEW, 7–10 are MANY, and 0 or 11 and up are OTHER.
     */
    private static PluralsCategory getCategorieForRule11(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value == 1) {
            category = PluralsCategory.ONE;
        }
        else if (value == 2 ) {
            category = PluralsCategory.TWO;
        }
        else if (value >= 3 && value <= 6) {
            category = PluralsCategory.FEW;
        }
        else if (value >= 7 && value <= 10 ) {
            category = PluralsCategory.MANY;
        }
        return category;
    }

    /**
     * 0, 1 and 2 match on the whole value and the rest on the last two digits. So 103 is FEW, 111
     * is MANY, and 100 to 102 are OTHER.
     */
    private static PluralsCategory getCategorieForRule12(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        int lastTwoDigits = value % 100;
        // first, the ‘zero’ rule, which occurs for n = 0.
        if (value ==0) {
            category = PluralsCategory.ZERO;
        }
        else if (value == 1 ) {
            category = PluralsCategory.ONE;
        }
        else if (value ==2) {
            category = PluralsCategory.TWO;
        }
        else  if (lastTwoDigits >= 3 && lastTwoDigits <= 10 ){
            category = PluralsCategory.FEW;
        }
        else if (lastTwoDigits >= 11 && lastTwoDigits <= 99) {
            category = PluralsCategory.MANY;
        }
        return category;
    }
    /**
     * 0 and 102 are FEW, 111 is MANY, and 20 and 101 are OTHER.
     */
    private static PluralsCategory getCategorieForRule13(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value == 1) {
            category = PluralsCategory.ONE;
        }
        else if (value %100 >=2 && value %100 <= 10  ||
                value == 0) {
            category = PluralsCategory.FEW;
        }
        else if (value % 100 >= 11 && value % 100 <= 19) {
            category = PluralsCategory.MANY;
        }
        return category;
    }
    /**
     * Every value ending in 1 is ONE, 11 and 111 included.
     */
    private static PluralsCategory getCategorieForRule14(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value % 10 == 1 ) {
            category = PluralsCategory.ONE;
        }
        return category;
    }
    /**
     * 21 and 101 are ONE; 11 and 111 are OTHER.
     */
    private static PluralsCategory getCategorieForRule15(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value % 10 == 1 && value % 100 != 11) {
            category = PluralsCategory.ONE;
        }
        return category;
    }
    /**
     * 21 is ONE but 71 is not, and 22 is TWO but 72 is not. 23 and 49 are FEW but 13 and 94 are
     * not. 0 is MANY, since 0 % 1000000 is 0, while 5 and 100 are OTHER.
     */
    private static PluralsCategory getCategorieForRule16(int value){
        PluralsCategory category = PluralsCategory.OTHER;
        if (value % 10 == 1 && value % 100 != 11 && value % 100 !=71 && value % 100 !=91) {
            category = PluralsCategory.ONE;
        } else if (value % 10 == 2 && value % 100 != 12 &&
                value % 100 != 72 && value % 100 != 92) {
            category = PluralsCategory.TWO;
        } else if ((value % 10 == 3 || value % 10 == 4 || value % 10 == 9) &&
                !(value % 100 >= 10 && value % 100 <=19) &&
                !(value % 100 >= 70 && value % 100 <=79) &&
                !(value % 100 >= 90  && value % 100 <= 99)) {
            category = PluralsCategory.FEW;
        } else if (value % 1000000 == 0 ) {
            category = PluralsCategory.MANY;
        }
        else {
            category = PluralsCategory.OTHER;
        }
        return category;
    }
}
