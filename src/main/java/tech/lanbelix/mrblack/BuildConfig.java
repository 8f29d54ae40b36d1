package tech.lanbelix.mrblack;

/** What Gradle's BuildConfig would hold, for the fields the code reads. */
public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
    /** The backend's base URL: the setting mrblack.api.url (tests and the start point it at the stand-in server). */
    public static final String API_URL = System.getProperty("mrblack.api.url", "http://127.0.0.1:8080/");
}
