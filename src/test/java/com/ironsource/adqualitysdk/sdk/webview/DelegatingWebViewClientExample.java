/*
 * Drives a DelegatingWebViewClient that wraps an app client and a monitor client through the
 * callbacks of two page loads, and prints what each side receives. The wrapper is installed on a
 * WebView and read back, so the calls reach the client the WebView actually holds. Each URL goes
 * through the override check, page start, one resource load and page finish in that order. The
 * output therefore shows the order in which each callback is forwarded, and what the wrapper
 * answers for overrides.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Example: Robolectric stands in for Android's WebView host. Its WebView loads no page and calls no
// client, so this makes on the client the WebView holds the calls that loading two pages makes.
// Run: mvn -q test -Dtest=DelegatingWebViewClientExample
@RunWith(RobolectricTestRunner.class)
public class DelegatingWebViewClientExample {

    // A client that prints what it receives.
    static class PrintingClient extends WebViewClient {
        private final String name;

        PrintingClient(String name) {
            this.name = name;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            System.out.println(name + " saw shouldOverrideUrlLoading " + url);
            // Never claims the URL, so a true answer printed by the example could not come from
            // either client.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            System.out.println(name + " saw onPageStarted " + url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            System.out.println(name + " saw onLoadResource " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println(name + " saw onPageFinished " + url);
        }
    }

    @Test
    public void loadTwoPages() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.setWebViewClient(new DelegatingWebViewClient(new PrintingClient("app"), new PrintingClient("monitor")));
        WebViewClient client = webView.getWebViewClient();
        for (String url : new String[] {"https://one.test/", "https://two.test/"}) {
            System.out.println("wrapper answered shouldOverrideUrlLoading " + url + ": "
                    + client.shouldOverrideUrlLoading(webView, url));
            client.onPageStarted(webView, url, null);
            client.onLoadResource(webView, url + "style.css");
            client.onPageFinished(webView, url);
        }
    }
}
