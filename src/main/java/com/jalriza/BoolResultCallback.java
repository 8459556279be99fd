/*
 * Callback interface that delivers a single boolean result to its implementer.
 */
package com.jalriza;

public interface BoolResultCallback {
    public void onResult(boolean result);
}
