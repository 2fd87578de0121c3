/*
 * Holds static state shared across all calls of one decrypt overload, with a lock object to guard
 * it.
 */
package com.ironsource.adqualitysdk.sdk.webview;

// Shared state of DelegatingWebViewClient.decrypt(int[], boolean, String).
final class ShiftDecoderState {
    static final Object lock = new Object();
    static int index;
}
