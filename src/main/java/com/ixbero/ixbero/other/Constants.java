package com.ixbero.ixbero.other;

/**
 * Process-wide flags shared between screens.
 */
public final class Constants {

    /**
     * Set when a report changed (e.g. interpretation applied for), so the report list reloads on its
     * next resume and clears it.
     */
    public static boolean needRefresh;
}
