/*
 * Exposes the app's own WebViewClient that a wrapping client holds.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.webkit.WebViewClient;

// Holds the app's own WebViewClient.
public interface ClientHandler {
    WebViewClient getClient();
}
