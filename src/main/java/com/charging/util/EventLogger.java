/*
 * Passes an event name and value unchanged to EventTracker.onEvent; MobiOfferService.reportClick
 * uses it.
 */
package com.charging.util;

import android.content.Context;

import com.analytics.tracker.EventTracker;

public final class EventLogger {

    public static void logEvent(Context context, String event, String value) {
        EventTracker.onEvent(context, event, value);
    }
}
