package com.ironsource.adqualitysdk.sdk.webview;

// Whoever runs a JsBridge command.
public interface Invoker {
}
