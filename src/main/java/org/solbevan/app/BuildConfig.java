package org.solbevan.app;

/** Build settings (the Gradle plugin would write this class). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "org.solbevan.app";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** The server the app talks to: the stand-in in stubs/server on this machine. */
    public static final String API_BASE_URL = "http://127.0.0.1:8089/";
}
