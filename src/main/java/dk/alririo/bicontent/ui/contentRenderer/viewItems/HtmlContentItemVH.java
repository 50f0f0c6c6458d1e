/*
 * Renders an HTML content item in a WebView inside a list row and shows a progress view while a
 * page loads. The constructor sets up the WebView once. Each bindView passes the item's value
 * through the application's content handler, which adds font and size, and loads the result with
 * the app's asset folder as base URL. An empty value loads a blank page instead, so a recycled row
 * drops the previous page. The WebViewClient's page-start and page-finish callbacks show and hide
 * the progress view.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.ChromeTabWebClient;
import dk.alririo.common.widgets.CusClickableWebView;

public class HtmlContentItemVH extends BaseContentItemVH{
    private final   CusClickableWebView webView;
    private final   View webViewProgressBar;

    private HtmlContentItemVH(View itemView) {
        super(itemView);

        webView = itemView.findViewById(R.id.webView);
        webViewProgressBar = itemView.findViewById(R.id.webViewProgressBar);

        initWebView();
    }

    public static HtmlContentItemVH newInstance(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_html, parent, false);
        return new HtmlContentItemVH(v);
    }


    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);
        String contentText = mObj.getValue();

        // An empty value clears the page from the previous bind.
        displayContentBody(contentText);

        // Show in view mode
        initUI();
    }


    /**
     * Empty hook called at the end of every bind, after the content load has been started.
     */
    void initUI() {
    }


    // Web view area.
    @SuppressWarnings("deprecation")
    private void initWebView(){

        WebSettings settings = webView.getSettings();
        // JavaScript is on for the rendered content. Access from file URLs to other files and
        // origins stays off, even though the base URL is a file asset path.
        settings.setJavaScriptEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        // A fixed desktop browser user agent is sent, so servers reply as they would to that
        // browser.
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");

        // Show the progress bar while a page is loading
        webView.setWebViewClient(new ChromeTabWebClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Also fires for the about:blank page loaded for empty content, so the bar is
                // hidden then too.
                webViewProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewProgressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Display the content body as html.
     * @param text Text to display.
     */
    private void displayContentBody(String text){
        // Null and empty both count as empty here.
        if(TextUtils.isEmpty(text)) {
            webView.loadUrl("about:blank");
            return;
        }

        // The application object must implement IContentStandardApplication, or this cast throws
        // ClassCastException. The value 14 is passed as the size argument.
        String contentStr =((IContentStandardApplication) BaseApplicationController.getInstance()).getContentStandardApplicationHandler().getHtmlWithFontAndSize(text, 14);

        CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are allowed for this WebView only, and this is set before the load
        // so the page can use them.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // The asset folder base URL makes relative references in the HTML resolve to files in the
        // app's assets. No history URL is given.
        webView.loadDataWithBaseURL("file:///android_asset/", contentStr, "text/html", "UTF-8", null);

    }



}
