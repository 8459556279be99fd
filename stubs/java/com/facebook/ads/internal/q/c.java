// Stand-in for the ad SDK's internal ad error: a code and a message.
package com.facebook.ads.internal.q;

public class c {
    private final int a;
    private final String b;

    public c(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public final int a() {
        return this.a;
    }

    public final String b() {
        return this.b;
    }
}
