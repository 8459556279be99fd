package com.example.search.view;

/**
 * When run, dismisses the given ActionPopup's window.
 */
final class DismissRunnable implements Runnable
{
    final ActionPopup actionPopup;

    DismissRunnable(ActionPopup actionPopup)
    {
        this.actionPopup = actionPopup;
    }

    public final void run()
    {
        actionPopup.popupWindow.dismiss();
    }
}
