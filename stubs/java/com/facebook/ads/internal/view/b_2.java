// Stand-in for the ad SDK's callback from an ad's content to the full-screen ad activity (m implements it).
package com.facebook.ads.internal.view;

import android.view.View;

public interface b_2 {
    void a(View view);

    void a(String event);

    void a(String event, com.facebook.ads.internal.j.e payload);
}
