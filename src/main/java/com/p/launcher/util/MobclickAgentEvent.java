/*
 * Passes an event name and value unchanged to EventTracker.onEvent, as StatsLogger and EventLogger
 * do.
 */
package com.p.launcher.util;

import android.content.Context;

import com.analytics.tracker.EventTracker;

public final class MobclickAgentEvent {

    public static void onEvent(Context context, String event, String value) {
        EventTracker.onEvent(context, event, value);
    }
}
