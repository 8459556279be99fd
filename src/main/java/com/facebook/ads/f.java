package com.facebook.ads;

/**
 * Narrows the view from its expanded width back to its collapsed width.
 */
final class f extends c {
    f(e collapse) {
        super(collapse.a.c, collapse.a.a, collapse.a.b);
    }
}
