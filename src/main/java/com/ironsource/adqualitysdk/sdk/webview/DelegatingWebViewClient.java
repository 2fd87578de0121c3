/*
 * Wraps two WebViewClient instances so each WebView callback reaches both. Each override calls
 * baseClient first inside a try block that passes any Throwable to ErrorReporter, then hands the
 * event to client, or to the WebViewClient default when client is null, which supplies any return
 * value. URL-loading decisions differ: if baseClient claims a URL, the claim is pushed down any
 * chain of nested DelegatingWebViewClient instances and client is skipped. execute returns either
 * wrapped client when given one of two names, and two private static decoders build the report
 * strings under locks held on shared static state.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Implements JsBridge through execute and ClientHandler through getClient, and extends
 * WebViewClient so super supplies the default behaviour whenever client is null or fails.
 */
public class DelegatingWebViewClient extends WebViewClient implements JsBridge, ClientHandler {
    /**
     * Fixed mask XORed into every character by decrypt(String, int), together with a product of
     * index and key.
     */
    private static long xorKey = 2486786240080272352L;
    /**
     * Shared table that decrypt(int[], boolean, String) slices by offset and length taken from its
     * int array argument.
     */
    private static char[] encodedChars = {};
    /**
     * Client notified first for every callback; only the shouldOverrideUrl paths read its return
     * value, and any Throwable it raises is reported and swallowed rather than propagated.
     */
    private WebViewClient baseClient;
    /**
     * Client whose results the WebView actually receives; may be null, in which case super runs
     * instead, and may itself be another DelegatingWebViewClient, forming a chain.
     */
    private WebViewClient client;

    /**
     * Stores both references with no null checks; a null baseClient makes each callback throw
     * inside its try block and report the exception before falling through to client.
     */
    public DelegatingWebViewClient(WebViewClient client, WebViewClient baseClient) {
        this.client = client;
        this.baseClient = baseClient;
    }

    @Override
    public final WebViewClient getClient() {
        // Returns the forwarding target so callers can unwrap one level of the chain; execute
        // returns it for one of its two names.
        return this.client;
    }

    /**
     * Typed as Object because execute returns it as a generic command result.
     */
    private Object getBaseClient() {
        return this.baseClient;
    }

    // True when the wrapped client is a subclass rather than a plain WebViewClient.
    private boolean isCustomClient() {
        if (this.client == null) {
            return false;
        }
        // Exact class comparison: a plain WebViewClient adds nothing over super, so the String-URL
        // path skips it, while any subclass, including an anonymous one, counts as custom.
        if (this.client.getClass().equals(WebViewClient.class)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Starts unclaimed so the base client decides first.
        return shouldOverrideUrl(webView, url, false);
    }

    /**
     * claimed is true only when an outer wrapper's base client already took the URL; this level
     * then still notifies its own base client but returns true without asking client. Example: the
     * outer base returns true, the inner wrapper's base sees the URL with claimed true, the inner
     * client is never asked, and the outer call returns true.
     */
    private boolean shouldOverrideUrl(WebView webView, String url, boolean claimed) {
        try {
            // The base client runs before claimed is tested, so every base client along a chain
            // sees the URL once even when an outer level already claimed it.
            if (this.baseClient.shouldOverrideUrlLoading(webView, url) || claimed) {
                // Pushes the claim down the chain; the nested result is ignored because this level
                // already answers true.
                if (this.client instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) this.client).shouldOverrideUrl(webView, url, true);
                }
                return true;
            }
        } catch (Throwable th) {
            // A failure in the base client or anywhere in the nested chain is reported and treated
            // as unclaimed, so control falls through to client below.
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(decrypt("", 27488 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), decrypt(new int[4], true, null).intern(), th, false);
        }
        // Only a subclass of WebViewClient is asked here; a null or plain client falls straight to
        // super.
        if (isCustomClient()) {
            try {
                return this.client.shouldOverrideUrlLoading(webView, url);
            } catch (Throwable th) {
                // An exception from client is reported and the default from super decides instead.
                ErrorReporter.report(decrypt("", 27487 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), decrypt("", 56951 - KeyEvent.keyCodeFromString("")).intern(), th, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return shouldOverrideUrl(webView, webResourceRequest, false);
    }

    /**
     * Same claim logic as the String overload, applied to the request-based callback.
     */
    private boolean shouldOverrideUrl(WebView webView, WebResourceRequest webResourceRequest, boolean claimed) {
        try {
            if (this.baseClient.shouldOverrideUrlLoading(webView, webResourceRequest) || claimed) {
                if (this.client instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) this.client).shouldOverrideUrl(webView, webResourceRequest, true);
                }
                return true;
            }
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", 27487 - TextUtils.indexOf("", "", 0)).intern(), decrypt("", 11909 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), th, false);
        }
        // Unlike the String overload, any non-null client is asked here, including a plain
        // WebViewClient.
        if (this.client != null) {
            try {
                return this.client.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable th) {
                ErrorReporter.report(decrypt("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27487).intern(), decrypt("", 63210 - TextUtils.indexOf("", '0', 0)).intern(), th, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        try {
            // The base client sees the page start first; its failure is reported but never stops
            // the forwarding below.
            this.baseClient.onPageStarted(webView, url, favicon);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27487).intern(), decrypt("", 20929 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), th, false);
        }
        // Exceptions thrown by client are not caught in this and the other forwarding callbacks,
        // so they propagate to the WebView caller.
        if (this.client == null) {
            super.onPageStarted(webView, url, favicon);
        } else {
            this.client.onPageStarted(webView, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        try {
            this.baseClient.onPageFinished(webView, url);
        } catch (Throwable th) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.report(decrypt("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 27486).intern(), decrypt(new int[4], true, null).intern(), th, false);
        }
        if (this.client == null) {
            super.onPageFinished(webView, url);
        } else {
            this.client.onPageFinished(webView, url);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        try {
            this.baseClient.onLoadResource(webView, url);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", TextUtils.indexOf("", '0', 0) + 27488).intern(), decrypt("", 31177 - View.getDefaultSize(0, 0)).intern(), th, false);
        }
        if (this.client == null) {
            super.onLoadResource(webView, url);
        } else {
            this.client.onLoadResource(webView, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        try {
            // The base client's response is discarded; only client, or super when client is null,
            // can supply a WebResourceResponse, so the base client observes requests but cannot
            // replace them.
            this.baseClient.shouldInterceptRequest(webView, url);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", 27487 - TextUtils.getOffsetAfter("", 0)).intern(), decrypt("", 46091 - Color.green(0)).intern(), th, false);
        }
        if (this.client == null) {
            return super.shouldInterceptRequest(webView, url);
        }
        return this.client.shouldInterceptRequest(webView, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            // Same rule as the String overload: the base client's return value is dropped.
            this.baseClient.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable th) {
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.report(decrypt("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 27487).intern(), decrypt("", 46090 - TextUtils.indexOf("", '0', 0, 0)).intern(), th, false);
        }
        if (this.client == null) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        return this.client.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        try {
            // Both clients receive the same two Message objects, base client first.
            this.baseClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", ExpandableListView.getPackedPositionGroup(0L) + 27487).intern(), decrypt(new int[4], true, null).intern(), th, false);
        }
        if (this.client == null) {
            super.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } else {
            this.client.onTooManyRedirects(webView, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        try {
            this.baseClient.onReceivedError(webView, errorCode, description, failingUrl);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27487).intern(), decrypt("", android.os.Process.getGidForName("") + 49392).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        } else {
            this.client.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        try {
            this.baseClient.onFormResubmission(webView, dontResend, resend);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27487).intern(), decrypt(new int[4], true, null).intern(), th, false);
        }
        if (this.client == null) {
            super.onFormResubmission(webView, dontResend, resend);
        } else {
            this.client.onFormResubmission(webView, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        try {
            this.baseClient.doUpdateVisitedHistory(webView, url, isReload);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", 27487 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), decrypt("", 33862 - TextUtils.indexOf("", '0')).intern(), th, false);
        }
        if (this.client == null) {
            super.doUpdateVisitedHistory(webView, url, isReload);
        } else {
            this.client.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            // The base client gets the same SslErrorHandler object that is then passed to client
            // or super.
            this.baseClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", ImageFormat.getBitsPerPixel(0) + 27488).intern(), decrypt("", 51307 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            this.client.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        try {
            // Same object is handed to both clients in turn.
            this.baseClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", Color.blue(0) + 27487).intern(), decrypt("", Color.blue(0) + 41579).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedClientCertRequest(webView, clientCertRequest);
        } else {
            this.client.onReceivedClientCertRequest(webView, clientCertRequest);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        try {
            this.baseClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        } catch (Throwable th) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(decrypt("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27486).intern(), decrypt("", TextUtils.indexOf("", "", 0) + 54493).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        } else {
            this.client.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            // As with shouldInterceptRequest, the base client's boolean is ignored; only client or
            // super decides whether the key event is consumed.
            this.baseClient.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27487).intern(), decrypt(new int[4], true, null).intern(), th, false);
        }
        if (this.client == null) {
            return super.shouldOverrideKeyEvent(webView, keyEvent);
        }
        return this.client.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            // Base client first, failures reported, then the usual forward to client or super.
            this.baseClient.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", 27486 - TextUtils.lastIndexOf("", '0', 0)).intern(), decrypt(new int[4], false, null).intern(), th, false);
        }
        if (this.client == null) {
            super.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            this.client.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float oldScale, float newScale) {
        try {
            this.baseClient.onScaleChanged(webView, oldScale, newScale);
        } catch (Throwable th) {
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(decrypt("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27487).intern(), decrypt(new int[4], false, null).intern(), th, false);
        }
        if (this.client == null) {
            super.onScaleChanged(webView, oldScale, newScale);
        } else {
            this.client.onScaleChanged(webView, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        try {
            this.baseClient.onReceivedLoginRequest(webView, realm, account, args);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", TextUtils.indexOf("", "") + 27487).intern(), decrypt(new int[4], true, null).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedLoginRequest(webView, realm, account, args);
        } else {
            this.client.onReceivedLoginRequest(webView, realm, account, args);
        }
    }

    @Override
    public void onPageCommitVisible(WebView webView, String url) {
        try {
            // Base client first, then client or super, like the other void callbacks.
            this.baseClient.onPageCommitVisible(webView, url);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", View.resolveSizeAndState(0, 0, 0) + 27487).intern(), decrypt("", 20929 - View.resolveSizeAndState(0, 0, 0)).intern(), th, false);
        }
        if (this.client == null) {
            super.onPageCommitVisible(webView, url);
        } else {
            this.client.onPageCommitVisible(webView, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            this.baseClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", 27487 - Color.green(0)).intern(), decrypt("", Color.blue(0) + 49391).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            this.client.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            this.baseClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable th) {
            ErrorReporter.report(decrypt("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 27487).intern(), decrypt("", 61812 - TextUtils.lastIndexOf("", '0')).intern(), th, false);
        }
        if (this.client == null) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            this.client.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    // Dispatches a named command to one of the two wrapped clients.
    @Override
    public final Object execute(String name, List<Object> args, Invoker invoker, InvocationContext context) {
        // Stays -1 for an unknown name, which leads to the null default below.
        int i = -1;
        // Switching on hashCode and then confirming with equals keeps a hash collision from
        // matching the wrong name; a null name throws NullPointerException here.
        int hashCode = name.hashCode();
        if (hashCode != 368095040) {
            if (hashCode == 381550901 && name.equals(decrypt("", TextUtils.lastIndexOf("", '0', 0, 0) + 5712).intern())) {
                i = 0;
            }
        } else if (name.equals(decrypt("", TextUtils.indexOf("", "") + 25523).intern())) {
            i = 1;
        }
        switch (i) {
            case 0:
                // One name yields the forwarding client.
                return getClient();
            case 1:
                // The other name yields the base client.
                return getBaseClient();
            default:
                return null;
        }
    }

    // Decodes a string by XOR with its index times the given key and a fixed key.
    private static String decrypt(String str, int key) {
        // A null str leaves charArray null, and the length read below throws NullPointerException.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // key and the loop index live in static XorDecoderState fields, so the lock keeps
        // concurrent decodes from overwriting each other's index mid-loop.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] cArr = new char[charArray.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < charArray.length) {
                // The mask (index * key) ^ xorKey is computed as a long and cut to 16 bits by the
                // char cast, so equal input characters at different positions decode differently;
                // at index 0 the mask reduces to xorKey alone.
                cArr[XorDecoderState.index] = (char) (charArray[XorDecoderState.index] ^ ((XorDecoderState.index * XorDecoderState.key) ^ xorKey));
                XorDecoderState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    // Decodes a slice of the shared char table: delta decoding, rotation, optional reversal and shift.
    private static String decrypt(int[] iArr, boolean z, String str) {
        try {
            // A non-null str supplies one flag byte per character for the delta step; null skips
            // that step entirely.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            synchronized (ShiftDecoderState.lock) {
                // iArr holds, in order, the slice offset, the slice length, a value subtracted
                // from each char and a rotation count.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = encodedChars;
                char[] cArr2 = new char[i2];
                // Copies the slice out of the shared table; a range beyond the table throws and is
                // rethrown below.
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    // The loop index is static shared state, which is why the whole decode runs
                    // under ShiftDecoderState.lock.
                    ShiftDecoderState.index = 0;
                    char c2 = 0;
                    while (ShiftDecoderState.index < i2) {
                        if (bytes[ShiftDecoderState.index] == 1) {
                            // Each output is twice the stored char plus the flag bit minus the
                            // previous output. Example: stored values 3 and 5 with flags 1 and 0
                            // give 2*3+1-0 = 7, then 2*5-7 = 3.
                            cArr3[ShiftDecoderState.index] = (char) ((cArr2[ShiftDecoderState.index] << 1) + 1 - c2);
                        } else {
                            cArr3[ShiftDecoderState.index] = (char) ((cArr2[ShiftDecoderState.index] << 1) - c2);
                        }
                        c2 = cArr3[ShiftDecoderState.index];
                        ShiftDecoderState.index++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i4: with length 5 and i4 of 2, abcde becomes cdeab; an i4 larger
                // than the length makes arraycopy throw.
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    int i5 = i2 - i4;
                    System.arraycopy(cArr4, 0, cArr2, i5, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i5);
                }
                // Reversal runs after rotation, so swapping the two steps would change the result.
                if (z) {
                    char[] cArr5 = new char[i2];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < i2) {
                        cArr5[ShiftDecoderState.index] = cArr2[(i2 - ShiftDecoderState.index) - 1];
                        ShiftDecoderState.index++;
                    }
                    cArr2 = cArr5;
                }
                // Subtracts iArr[2] from every char, with the char cast wrapping the result within
                // 16 bits.
                if (i3 > 0) {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < i2) {
                        cArr2[ShiftDecoderState.index] = (char) (cArr2[ShiftDecoderState.index] - iArr[2]);
                        ShiftDecoderState.index++;
                    }
                }
                str = new String(cArr2);
            }
            return str;
        } catch (Throwable th) {
            // Rethrows any failure unchanged, including a checked exception from getBytes, without
            // wrapping it or declaring it.
            throw sneakyThrow(th);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the cast lets a checked Throwable
     * escape without a throws clause; the method never returns normally, and its return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
