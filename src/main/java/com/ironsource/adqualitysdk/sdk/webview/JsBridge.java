/*
 * Runs a named command with arguments for script code; the tests expect null for a name the
 * wrapper does not know.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import java.util.List;

// A native object whose named commands script code can run.
public interface JsBridge {
    Object execute(String name, List<Object> args, Invoker invoker, InvocationContext context);
}
