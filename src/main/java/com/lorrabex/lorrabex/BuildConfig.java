package com.lorrabex.lorrabex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lorrabex.lorrabex";
    public static final String BUILD_TYPE = "china";
    public static final String FLAVOR = "lorrabex";
    public static final int VERSION_CODE = 10426;
    public static final String VERSION_NAME = "7.5.2";
    public static final long TIMESTAMP = 1548235934449L;

    // Fields from product flavor: lorrabex
    public static final boolean IS_MM = true;
}
