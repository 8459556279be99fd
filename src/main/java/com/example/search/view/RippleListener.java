/*
 * Callback that receives the RippleView a ripple event concerns.
 */
package com.example.search.view;

public interface RippleListener {
    void onRipple(RippleView r);
}
