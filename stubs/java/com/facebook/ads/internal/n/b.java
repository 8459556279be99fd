// Stand-in for the ad SDK's internal media kinds that ab wraps.
package com.facebook.ads.internal.n;

public enum b {
    NONE,
    ICON,
    IMAGE,
    VIDEO
}
