// Stand-in for the analytics SDK's EventTracker: writes each event to the Android log, one line an
// event, instead of sending it to the analytics service.
package com.analytics.tracker;

import android.content.Context;
import android.util.Log;

public final class EventTracker {
    public static final String TAG = "EventTracker";

    private EventTracker() {
    }

    public static void onEvent(Context context, String event) {
        Log.i(TAG, event);
    }

    public static void onEvent(Context context, String event, String value) {
        Log.i(TAG, event + "=" + value);
    }
}
