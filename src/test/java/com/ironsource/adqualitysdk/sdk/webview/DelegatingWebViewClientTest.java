/*
 * Checks how DelegatingWebViewClient forwards WebView callbacks to a base client and an app
 * client. It covers base first then app or the platform default, override answers and intercepted
 * responses, and the bridge interfaces the wrapper also implements. It also checks that a throwing
 * base is logged without stopping the app callback. Every Recorder writes into one shared list, so
 * tests can assert the order of calls across clients.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DelegatingWebViewClientTest {
    /**
     * Shared by all Recorders of a test, so one list captures the order across clients; JUnit
     * makes a new instance per test, so it starts empty.
     */
    private final List<String> seen = new ArrayList<>();
    private final WebView webView = new WebView(RuntimeEnvironment.getApplication());

    // Records each callback it gets as "name:callback"; claims URLs or throws when told to.
    private class Recorder extends WebViewClient {
        final String name;
        boolean claim;
        RuntimeException failure;
        /**
         * Built once per Recorder, so a test can check by identity that the wrapper passes this
         * exact object back.
         */
        final WebResourceResponse response = new WebResourceResponse("text/plain", "UTF-8", null);

        Recorder(String name) {
            this.name = name;
        }

        /**
         * Records before throwing, so a failing client still shows up in seen; the failure test
         * relies on this.
         */
        private void saw(String callback) {
            seen.add(name + ":" + callback);
            if (failure != null) {
                throw failure;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            saw("started " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            saw("finished " + url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            saw("override " + url);
            return claim;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            saw("override " + request.getUrl());
            return claim;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            saw("intercept " + request.getUrl());
            return response;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            saw("ssl");
        }
    }

    /**
     * Installs the wrapper on the real WebView and returns what getWebViewClient reports, so tests
     * exercise the client the WebView holds.
     */
    private WebViewClient held(WebViewClient app, WebViewClient base) {
        webView.setWebViewClient(new DelegatingWebViewClient(app, base));
        return webView.getWebViewClient();
    }

    /**
     * Builds a request that answers only getUrl; every other method returns null, and a proxy
     * method with a boolean result would then throw NullPointerException when called.
     */
    private static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void callbacksReachBaseFirstThenAppOrDefault() {
        held(new Recorder("app"), new Recorder("base")).onPageStarted(webView, "https://a.test/", null);
        assertEquals(Arrays.asList("base:started https://a.test/", "app:started https://a.test/"), seen);

        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // With no app client, the wrapper falls back to default handling after the base, and that
        // default cancels the handler; the cancelled flag proves it ran.
        held(null, new Recorder("base")).onReceivedSslError(webView, handler, null);
        assertTrue(seen.contains("base:ssl"));
        assertTrue(cancelled[0]);
    }

    @Test
    public void baseClaimAnswersTrueAndReachesNestedBase() {
        Recorder base = new Recorder("base");
        Recorder app = new Recorder("app");
        // Only the app claims here, yet both override overloads answer true and both clients see
        // each URL, base first.
        app.claim = true;
        WebViewClient client = held(app, base);
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://a.test/"));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://b.test/")));
        assertEquals(Arrays.asList("base:override https://a.test/", "app:override https://a.test/",
                "base:override https://b.test/", "app:override https://b.test/"), seen);

        seen.clear();
        base.claim = true;
        // Now base claims and the app side is itself a wrapper; the expected log shows the nested
        // wrapper's base reached after the outer base, while app, which would also claim, records
        // nothing.
        client = held(new DelegatingWebViewClient(app, new Recorder("nested")), base);
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://a.test/"));
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://b.test/")));
        assertEquals(Arrays.asList("base:override https://a.test/", "nested:override https://a.test/",
                "base:override https://b.test/", "nested:override https://b.test/"), seen);
    }

    @Test
    public void interceptionAnswersAppResponseAfterBaseSawRequest() {
        Recorder app = new Recorder("app");
        WebResourceResponse answer = held(app, new Recorder("base"))
                .shouldInterceptRequest(webView, request("https://a.test/x.js"));
        // assertSame because the answer must be the app's own response object.
        assertSame(app.response, answer);
        assertEquals(Arrays.asList("base:intercept https://a.test/x.js", "app:intercept https://a.test/x.js"), seen);
    }

    @Test
    public void bridgeAnswersAppClientAndNullForUnknownName() {
        Recorder app = new Recorder("app");
        WebViewClient client = held(app, new Recorder("base"));
        // The casts show the wrapper also implements ClientHandler and JsBridge; getClient returns
        // the very app Recorder passed in.
        assertSame(app, ((ClientHandler) client).getClient());
        // A null invoker and context are accepted for an unknown name, which yields null.
        assertNull(((JsBridge) client).execute("unknown", Collections.emptyList(), null, null));
    }

    @Test
    public void failingBaseIsReportedAndAppStillGetsCallback() {
        Recorder base = new Recorder("base");
        // Every base callback throws this after recording, so each call the wrapper forwards to
        // base fails.
        base.failure = new IllegalStateException("monitor broke");
        WebViewClient client = held(new Recorder("app"), base);
        client.onPageFinished(webView, "https://a.test/");
        client.onPageStarted(webView, "https://a.test/", null);
        assertTrue(seen.containsAll(Arrays.asList("app:finished https://a.test/", "app:started https://a.test/")));
        // ShadowLog captures Log calls; two error entries carrying this exact throwable, one per
        // failing callback, show that each failure was logged.
        assertEquals(2, ShadowLog.getLogs().stream()
                .filter(log -> log.type == android.util.Log.ERROR && log.throwable == base.failure).count());
    }
}
