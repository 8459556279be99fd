// Stand-in for the ad SDK's ad image (an icon or picture): its URL and size.
package com.facebook.ads;

public class aa {
    final String a;
    private final int b;
    private final int c;

    public aa(String url, int width, int height) {
        this.a = url;
        this.b = width;
        this.c = height;
    }

    public final String a() {
        return this.a;
    }

    public final int b() {
        return this.b;
    }

    public final int c() {
        return this.c;
    }
}
