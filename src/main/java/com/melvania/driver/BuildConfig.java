package com.melvania.driver;

/**
 * Build constants that the Android Gradle build would generate; this build has no such step, so
 * they are written here, for the release build type.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
