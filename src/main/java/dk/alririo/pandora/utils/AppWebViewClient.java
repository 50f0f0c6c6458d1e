/*
 * Decides, link by link, whether the app's web view loads an address itself or hands it to the
 * parent client.
 */
package dk.alririo.pandora.utils;

import android.webkit.URLUtil;
import android.webkit.WebView;

import dk.alririo.common.widgets.ChromeTabWebClient;

/**
 * Keeps web pages in the app's web view; other links (phone, e-mail, deep links) open as usual.
 */
public class AppWebViewClient extends ChromeTabWebClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // http and https addresses return false so the web view loads them itself; all other
        // schemes go to the parent's handling.
        return !URLUtil.isNetworkUrl(url) && super.shouldOverrideUrlLoading(view, url);
    }
}
