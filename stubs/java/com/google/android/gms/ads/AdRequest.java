// Stand-in for the AdMob SDK's AdRequest: a plain request with no targeting.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /**
     * How the stand-in answers a load: on the main looper, after the call has returned, loaded
     * for an id of the form ca-app-pub-digits/digits, else failed.
     */
    static void answer(final String adUnitId, final Runnable loaded, final Runnable failed) {
        final boolean valid = adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+");
        new Handler(Looper.getMainLooper()).post(valid ? loaded : failed);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
