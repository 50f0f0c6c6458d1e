/*
 * Shows either a web address or an HTML body in a WebView, taken from the launching Intent's
 * "WEB_URL_KEY" and "WEB_BODY_KEY" extras. onCreate binds the views, then initData reads the
 * extras; if neither extra is present, it reports an error and finishes before any further setup.
 * A non-empty URL takes precedence over the body. Every navigation goes through
 * CustomWebViewClient to overrideUrlLoading. Subclasses can change the error text, the navigation
 * rule, the body rendering and the URL through the protected methods.
 */
package dk.alririo.common.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.deeplink.DeepLinkManager;
import dk.alririo.common.service.model.BrandDTO;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.WebViewUtils;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.BrandImageButton;

/*
 * Customized Activity that renders a provided url or html body inside a WebView
 */
public class InAppWebViewActivity extends BaseActivity implements View.OnClickListener {

    protected String webUrl;
    protected String body;
    protected BrandImageButton leftButton;
    protected BrandImageButton rightButton;
    protected ImageView imageView;
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inapp_webview_layout);

        leftButton = (BrandImageButton) findViewById(R.id.leftButton);
        rightButton = (BrandImageButton) findViewById(R.id.rightButton);
        imageView = (ImageView) findViewById(R.id.titleImageView);
        webView = (WebView) findViewById(R.id.successFactorsWebView);
        // Stop here once initData has already finished the activity, so no UI is set up for a
        // closing screen.
        if (!initData()) return;
        initUI();
        initListeners();
        // A null or empty URL falls back to the body.
        if (TextUtils.isEmpty(webUrl)) {
            displayHTMLBody();
        } else {
            displayUrl();
        }
    }

    private boolean initData() {
        Intent intent = getIntent();
        // Fails only when both extras are missing; an extra that is present but empty passes and
        // is handled by the precedence check in onCreate.
        if (!intent.hasExtra("WEB_URL_KEY") && !intent.hasExtra("WEB_BODY_KEY")) {
            returnWithError();
            return false;
        }
        webUrl = intent.getStringExtra("WEB_URL_KEY");
        body = intent.getStringExtra("WEB_BODY_KEY");
        // The hook runs only for a non-empty URL and before displayUrl, so any change it makes to
        // webUrl is what gets loaded.
        if (!TextUtils.isEmpty(webUrl)) {
            postProcessWebUrl();
        }
        return true;
    }

    protected void returnWithError() {
        showToast(getRefreshErrorMessage(), Toast.LENGTH_LONG);
        setResult(RESULT_CANCELED);
        finish();
    }

    @StringRes
    protected int getRefreshErrorMessage() {
        return R.string.failed_to_refresh_inapp_webview;
    }

    private void initUI() {
        initWebView();
        leftButton.setImageResource(R.drawable.ic_arrow_back);
        rightButton.setVisibility(View.GONE);
        BrandDTO client = BaseApplicationController.getInstance().getCurrentBrand();
        if (client != null) {
            ImageLoadUtils.loadImageToImageViewNoCrop(imageView, client.logoUrl);
        }
    }

    private void initListeners() {
        leftButton.setOnClickListener(this);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.setWebViewClient(new CustomWebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
    }


    private void displayUrl() {
        webView.loadUrl(webUrl);
    }

    /**
     * Passes 14 as the size argument. The asset base URL makes relative references in the HTML
     * resolve to files under the app's assets folder.
     */
    protected void displayHTMLBody() {
        String html = WebViewUtils.getHtmlWithFontAndSize(body, 14);
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftButton) {
            onBackPressed();
        }
    }

    /**
     * Returns true when the WebView should not load url itself. Links starting with "http", which
     * includes https, are loaded into this same view. For other links, if DeepLinkManager reports
     * it handled the link, the activity closes and the load is cancelled. Any other link returns
     * false, so the WebView attempts it.
     */
    protected boolean overrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http")) {
            view.loadUrl(url);
            return false;
        }
        if (DeepLinkManager.decodeDeepLinkUrl(this, url)) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * Empty hook that subclasses can override to rewrite webUrl before it is loaded.
     */
    protected void postProcessWebUrl() {
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return overrideUrlLoading(view, url);
        }

        /**
         * The request-based overload converts the request's URL to a string and delegates, so both
         * callbacks follow the same rule.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }
    }
}
