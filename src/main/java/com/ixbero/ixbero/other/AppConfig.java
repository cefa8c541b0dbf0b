package com.ixbero.ixbero.other;

import android.content.Context;

import com.ixbero.ixbero.BuildConfig;

/**
 * App-wide settings: the server address and screen size.
 */
public final class AppConfig {

    /**
     * The server address: the system property ixbero.host when it is set, else BuildConfig.HOST_URL.
     * It is read at each call, so a change takes effect on the next request.
     */
    public static String getHostUrl() {
        // BuildConfig.HOST_URL applies only when the property is unset. A property set to an empty
        // value is returned as it is.
        return System.getProperty("ixbero.host", BuildConfig.HOST_URL);
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidthInt(Context context) {
        // Read from the current display metrics, so the value follows rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
