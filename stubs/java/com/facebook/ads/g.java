// Stand-in for the ad SDK's public ad error: a code and a message.
package com.facebook.ads;

public class g {
    final int a;
    final String b;

    private g(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public static g a(com.facebook.ads.internal.q.c error) {
        return new g(error.a(), error.b());
    }
}
