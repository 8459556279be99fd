// Stand-in for the ad SDK's ad template kinds.
package com.facebook.ads.internal.q;

public enum g {
    ADS
}
