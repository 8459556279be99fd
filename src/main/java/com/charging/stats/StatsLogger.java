/*
 * Passes an event name and value unchanged to EventTracker.onEvent.
 */
package com.charging.stats;

import android.content.Context;

import com.analytics.tracker.EventTracker;

public final class StatsLogger {

    public static void log(Context context, String event, String value) {
        EventTracker.onEvent(context, event, value);
    }
}
