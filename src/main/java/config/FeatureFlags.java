package config;

/**
 * Build switches. This is a debug build.
 */
public final class FeatureFlags {
    public static final boolean DEBUG = true;

    private FeatureFlags() {
    }
}
