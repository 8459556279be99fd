// Stand-in for a setting of the ad SDK that h keeps; only DEFAULT is used.
package com.facebook.ads;

public enum i {
    DEFAULT
}
