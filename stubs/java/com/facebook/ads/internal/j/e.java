// Stand-in for the ad SDK's event payload: the data sent along with an ad event.
package com.facebook.ads.internal.j;

import android.os.Bundle;

public class e {
    private final Bundle a;

    public e(Bundle data) {
        this.a = data;
    }

    public final Bundle a() {
        return this.a;
    }
}
