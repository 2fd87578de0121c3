package com.ironsource.adqualitysdk.sdk.webview;

// Where a JsBridge command is run.
public interface InvocationContext {
}
