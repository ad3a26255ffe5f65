/*
 * Names the plural categories. Each one carries its category key and one or two suffixes that
 * PluralsHelper tries in turn after a string key. The two-argument constructor sets the second
 * suffix to empty.
 */
package com.lorrabex.lorrabex.presentation.localization.plurals;

public enum PluralsCategory {
    ZERO("zero","0"),
    ONE("one","1","day"),
    TWO("two","2"),
    FEW("few","3"),
    MANY("many","4"), //for not russian lang
    OTHER("other","5","plural");

    public final String key;
    public final String newKey1;
    public final String newKey2;

    PluralsCategory(String categoryKey, String newKey) {
        this.key = categoryKey;
        this.newKey1 = newKey;
        this.newKey2 = "";
    }
    PluralsCategory(String categoryKey, String newKey1, String newKey2) {
        this.key = categoryKey;
        this.newKey1 = newKey1;
        this.newKey2 = newKey2;
    }
}
