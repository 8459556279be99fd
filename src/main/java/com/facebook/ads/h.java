/*
 * Static settings: a() reports the flag a, which starts false, and a(Context) defers to
 * com.facebook.ads.internal.t.a_2.
 */
package com.facebook.ads;

import android.content.Context;

public final class h {
    private static i b = i.DEFAULT;
    private static boolean a = false;

    public static boolean a() {
        return a;
    }

    public static boolean a(Context context) {
        return com.facebook.ads.internal.t.a_2.a(context);
    }
}
