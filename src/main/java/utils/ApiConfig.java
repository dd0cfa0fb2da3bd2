package utils;

/**
 * Where the app server is. The system property {@value #PROPERTY} sets it; without it the server
 * is looked for on this machine.
 */
public final class ApiConfig {
    public static final String PROPERTY = "api.base.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8089/";

    private ApiConfig() {
    }

    public static String getBaseUrl() {
        return System.getProperty(PROPERTY, DEFAULT_BASE_URL);
    }
}
