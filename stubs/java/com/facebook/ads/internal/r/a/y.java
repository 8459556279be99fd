// Stand-in for the ad SDK's screen metrics: b is the screen density.
package com.facebook.ads.internal.r.a;

import android.content.res.Resources;

public class y {
    public static final float b = Resources.getSystem().getDisplayMetrics().density;
}
