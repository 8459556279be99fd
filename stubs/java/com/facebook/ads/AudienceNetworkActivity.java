// Stand-in for the ad SDK's full-screen ad activity. It shows a plain view naming the ad type given
// in its intent (extra "adType", a constant of internal.t.c) and sends the content's events to the
// app as broadcasts whose action is the event.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AudienceNetworkActivity extends Activity {
    RelativeLayout b;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("adType");
        if (type == null) {
            finish();
            return;
        }
        com.facebook.ads.internal.t.c adType = com.facebook.ads.internal.t.c.valueOf(type);
        this.b = new RelativeLayout(this);
        setContentView(this.b);
        String kind;
        switch (k.$SwitchMap$com$facebook$ads$internal$t$c[adType.ordinal()]) {
            case 1:
            case 2:
            case 5:
            case 6:
                kind = "Video ad";
                break;
            case 3:
            case 4:
                kind = "Web ad";
                break;
            default:
                kind = "Image ad";
                break;
        }
        TextView content = new TextView(this);
        content.setText(kind + ": " + adType.name());
        content.setGravity(Gravity.CENTER);
        content.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        new m(this, (byte) 0).a(content);
    }

    void broadcastEvent(String event) {
        sendBroadcast(new Intent(event).setPackage(getPackageName()));
    }

    void broadcastEvent(String event, com.facebook.ads.internal.j.e payload) {
        sendBroadcast(new Intent(event).setPackage(getPackageName())
                .putExtra("payload", payload.a()));
    }
}
