/*
 * Logs a failure caught while forwarding a callback with Log.e under the given tag, keeping the
 * throwable so the log can be matched to it.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.util.Log;

// Reports a failure caught while forwarding a callback: logged at error level.
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable th, boolean z) {
        Log.e(tag, message, th);
    }
}
