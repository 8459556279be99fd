// Stand-in for the ad SDK's test mode check: test mode when the app is debuggable.
package com.facebook.ads.internal.t;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class a_2 {
    public static boolean a(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
