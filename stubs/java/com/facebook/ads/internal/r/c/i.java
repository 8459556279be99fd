// Stand-in for the ad SDK's link opener: opens the link in whatever app views it.
package com.facebook.ads.internal.r.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class i {
    /** The stand-in has no use for the ad id (y.k()). */
    public static void a(Context context, Uri uri, String adId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
