package com.ixrolio.morefrogs.platform.services;

/**
 * Queries about the running loader and environment.
 */
public interface IPlatformHelper {

    /**
     * Returns the current platform name or loader.
     *
     * @return current platform name or loader
     */
    String getPlatformName();

    /**
     * Checks for the presence of a mod by ID.
     *
     * @param modId target mod ID
     * @return true if the mod is present, false otherwise
     */
    boolean isModLoaded(String modId);

    /**
     * Checks if running in a development environment.
     *
     * @return true if in development, false in production
     */
    boolean isDevelopmentEnvironment();

    /** Convenience: "development" or "production". */
    default String getEnvironmentName() {
        // The result depends only on isDevelopmentEnvironment().
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
