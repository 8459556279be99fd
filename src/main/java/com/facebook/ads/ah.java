/*
 * Maps each start state to an int from the internal a_2 class, which a() returns.
 */
package com.facebook.ads;

public enum ah {
    NOT_STARTED(com.facebook.ads.internal.view.e.a.a_2.a),
    USER_STARTED(com.facebook.ads.internal.view.e.a.a_2.b),
    AUTO_STARTED(com.facebook.ads.internal.view.e.a.a_2.c);

    private final int d;

    private ah(int value) {
        this.d = value;
    }

    final int a() {
        return this.d;
    }
}
