// Stand-in for the ad SDK's video start states that ah exposes as ints.
package com.facebook.ads.internal.view.e.a;

public final class a_2 {
    public static final int a = 0;
    public static final int b = 1;
    public static final int c = 2;
}
