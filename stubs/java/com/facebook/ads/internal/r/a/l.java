// Stand-in for the ad SDK's view tags, which mark the views the SDK adds.
package com.facebook.ads.internal.r.a;

import android.view.View;

public enum l {
    INTERNAL_AD_CHOICES_ICON;

    public static void a(View view, l tag) {
        view.setTag(tag);
    }
}
