package com.telberex.tamkeen.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service, which is not rebuilt here: it only logs each event and its
 * parameters.
 */
public class EventReporter {
    private static final String TAG = "EventReporter";

    public static void report(String event, Map<String, String> parameters) {
        Log.i(TAG, event + " " + parameters);
    }
}
