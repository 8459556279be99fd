/*
 * Listener for ac: a() after ads are stored, a(g) on a load error.
 */
package com.facebook.ads;

public interface af {
    void a();

    void a(g error);
}
