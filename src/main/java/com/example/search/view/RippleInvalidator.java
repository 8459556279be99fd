/*
 * Runnable that redraws its RippleView by invalidating it, so it can be posted to schedule a later
 * frame.
 */
package com.example.search.view;

final class RippleInvalidator implements Runnable
{
    final RippleView rippleView;

    RippleInvalidator(RippleView rippleView)
    {
        this.rippleView = rippleView;
    }

    public final void run()
    {
        rippleView.invalidate();
    }
}
