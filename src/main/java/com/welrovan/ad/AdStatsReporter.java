/*
 * Turns an AdStatEvent plus the current time into query parameters and queues one StatsUploadTask
 * with them. All reports share a single worker thread, so tasks run one at a time in the order
 * they were reported.
 */
package com.welrovan.ad;

import android.content.Context;
import android.os.Bundle;

import com.welrovan.plauncher.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Uploads ad events to the stats server, one GET each, off the main thread.
 */
public final class AdStatsReporter {

    /**
     * One thread for all calls; while one task runs, later tasks wait in the queue.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void report(Context context, AdStatEvent event) {
        // The task keeps the application context, not the caller's context, which may be an
        // activity.
        final Context applicationContext = context.getApplicationContext();
        // The same timestamp goes into the time parameter and to the task.
        final long now = System.currentTimeMillis();
        Bundle params = new Bundle();
        params.putString("ad_source", event.adSource);
        params.putString("event_type", event.eventType);
        params.putString("place", event.place);
        params.putString("ad_type", event.adType);
        params.putString("app_tag", event.appTag);
        params.putLong("time", now);
        // The target URL is read from a string resource on the calling thread, before the task is
        // queued.
        executor.execute(new StatsUploadTask(applicationContext.getString(R.string.stats_url), params,
                applicationContext, now));
    }
}
