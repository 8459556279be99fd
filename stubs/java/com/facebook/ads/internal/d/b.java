// Stand-in for the ad SDK's media cache loader. Without a network it only checks that each queued
// local media URL (file:, content:, android.resource:) can be opened, then answers on the main looper.
package com.facebook.ads.internal.d;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class b {
    private final Context a;
    private final List<String> b = new ArrayList<>();

    public b(Context context) {
        this.a = context;
    }

    /** Queues an image; the stand-in keeps no cache, so its size is not used. */
    public final void a(String url, int height, int width) {
        this.b.add(url);
    }

    /** Queues a video. */
    public final void a(String url) {
        this.b.add(url);
    }

    public final void a(final a_2 callback) {
        boolean failed = false;
        for (String url : this.b) {
            try (InputStream in = this.a.getContentResolver().openInputStream(Uri.parse(url))) {
                if (in == null) {
                    failed = true;
                }
            } catch (Exception e) {
                failed = true;
            }
        }
        this.b.clear();
        final boolean allRead = !failed;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (allRead) {
                    callback.a();
                } else {
                    callback.b();
                }
            }
        });
    }
}
