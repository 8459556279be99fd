// Stand-in for the ad SDK's ad loader callback (n_2 answers through it).
package com.facebook.ads.internal;

import java.util.List;

public interface p_2 {
    void a(com.facebook.ads.internal.q.c error);

    void a(List<com.facebook.ads.internal.adapters.h> ads);
}
