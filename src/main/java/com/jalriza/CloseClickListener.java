/*
 * Click listener that finishes its IncentiveActivity on any click; the clicked view itself is
 * ignored.
 */
package com.jalriza;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final IncentiveActivity activity;

    CloseClickListener(IncentiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
