// Stand-in for the ad SDK's media loader callback: a() when all queued media were read, b() when some failed.
package com.facebook.ads.internal.d;

public interface a_2 {
    void a();

    void b();
}
