/*
 * Builds a small label view from the given y. It hides itself when y.b() is true and y.a().j() is
 * false; otherwise it shows a single-line TextView holding y.j() or a default label. When y.h() is
 * present, an image is added and the view is sized to that image plus padding. The label then
 * starts at zero width and d stays false, so the touch listener b can widen it. Without an image,
 * d is true from the start.
 */
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class a_2 extends RelativeLayout {
    final Context a;
    String f;
    TextView e;
    boolean d;
    final y b;
    final float c_3;

    public a_2(Context context, y nativeAdBase) {
        super(context);
        this.d = false;
        this.a = context;
        this.b = nativeAdBase;
        // Scale factor applied to every size below; each size and margin is multiplied by it and
        // rounded.
        this.c_3 = com.facebook.ads.internal.r.a.y.b;
        if (nativeAdBase.b() && !nativeAdBase.a().j()) {
            setVisibility(GONE);
            return;
        }
        this.f = nativeAdBase.j();
        if (TextUtils.isEmpty(this.f)) {
            this.f = "AdChoices";
        }
        aa adOptionsIcon = nativeAdBase.h();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setOnTouchListener(new b(this, nativeAdBase));
        this.e = new TextView(this.a);
        addView(this.e);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (adOptionsIcon != null) {
            ImageView adIcon = new ImageView(this.a);
            addView(adIcon);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    Math.round(adOptionsIcon.b() * this.c_3),
                    Math.round(adOptionsIcon.c() * this.c_3));
            params.addRule(ALIGN_PARENT_LEFT);
            params.addRule(CENTER_VERTICAL, TRUE);
            // Margins are 4 scaled units on the left and 2 on the top, right and bottom.
            params.setMargins(Math.round(this.c_3 * 4.0f), Math.round(this.c_3 * 2.0f), Math.round(this.c_3 * 2.0f), Math.round(this.c_3 * 2.0f));
            adIcon.setLayoutParams(params);
            com.facebook.ads.internal.n.c.a(adOptionsIcon.a, adIcon);
            layoutParams2.addRule(ALIGN_PARENT_RIGHT, adIcon.getId());
            layoutParams2.width = 0;
            // The container is the icon width plus 4 by the icon height plus 2, both scaled; a 16
            // by 16 icon at scale 2 gives 40 by 36 px.
            layoutParams.width = Math.round((adOptionsIcon.b() + 4) * this.c_3);
            layoutParams.height = Math.round((adOptionsIcon.c() + 2) * this.c_3);
            this.d = false;
        } else {
            this.d = true;
        }
        setLayoutParams(layoutParams);
        layoutParams2.addRule(CENTER_VERTICAL, TRUE);
        this.e.setLayoutParams(layoutParams2);
        this.e.setSingleLine();
        this.e.setText(this.f);
        this.e.setTextSize(10.0f);
        this.e.setTextColor(-4341303);
        com.facebook.ads.internal.r.a.l.a(this, com.facebook.ads.internal.r.a.l.INTERNAL_AD_CHOICES_ICON);
        com.facebook.ads.internal.r.a.l.a(this.e, com.facebook.ads.internal.r.a.l.INTERNAL_AD_CHOICES_ICON);
    }
}
