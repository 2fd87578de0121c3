/*
 * Holds a static key and index shared across all calls of the other decrypt overload, with a lock
 * to guard them.
 */
package com.ironsource.adqualitysdk.sdk.webview;

// Shared state of DelegatingWebViewClient.decrypt(String, int).
final class XorDecoderState {
    static final Object lock = new Object();
    static int key;
    static int index;
}
