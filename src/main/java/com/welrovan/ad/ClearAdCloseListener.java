/*
 * Closes ClearAdDialogActivity by finishing it when the view is clicked.
 */
package com.welrovan.ad;

import android.view.View;

final class ClearAdCloseListener implements View.OnClickListener {
    final ClearAdDialogActivity activity;

    ClearAdCloseListener(final ClearAdDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
