/*
 * Selects which media of loaded ads ad queues before the ads are stored. Each constant maps to a
 * value of com.facebook.ads.internal.n.b, and e holds all four.
 */
package com.facebook.ads;

import java.util.EnumSet;

public enum ab {
    NONE(com.facebook.ads.internal.n.b.NONE),
    ICON(com.facebook.ads.internal.n.b.ICON),
    IMAGE(com.facebook.ads.internal.n.b.IMAGE),
    VIDEO(com.facebook.ads.internal.n.b.VIDEO);
    
    public static final EnumSet<ab> e = EnumSet.allOf(ab.class);
    private final com.facebook.ads.internal.n.b f;

    private ab(com.facebook.ads.internal.n.b internalType) {
        this.f = internalType;
    }
}
