// Stand-in for the ad SDK's requested ad types.
package com.facebook.ads.internal.q;

public enum i {
    NATIVE_UNKNOWN
}
