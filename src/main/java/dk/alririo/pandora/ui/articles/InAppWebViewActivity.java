/*
 * Shows a web address inside a WebView, or passes the content to a Custom Tab when no address was
 * given. onCreate reads the two intent extras, sets up the toolbar, the WebView and the close
 * listener, then loads the URL through a document viewer page if in_app_web_url_key is non-empty.
 * Otherwise it opens web_body_key in a Custom Tab and finishes itself at once.
 */
package dk.alririo.pandora.ui.articles;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsIntent;

import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.blocks.ToolbarComponent;
import dk.alririo.pandora.R;
import dk.alririo.pandora.utils.AppWebViewClient;

/**
 * Show a web view with given url.
 */
public class InAppWebViewActivity extends BaseActivity {
  private String webUrl;
  private WebView webView;
  private String webContentUrl;
  private ToolbarComponent toolbarComponent;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.in_app_webview_activity_layout);

    toolbarComponent = (ToolbarComponent) findViewById(R.id.toolbar);
    webView = (WebView) findViewById(R.id.inAppWebView);

    // initData must run first because the branch below depends on webUrl and webContentUrl.
    initData();
    initViews();
    initListeners();

    // try load the web url
    if (!TextUtils.isEmpty(webUrl)) {
      displayUrl();
    }
    // try use Chrome to load the web content
    else {
      // The activity finishes even when openWebAddress returns false, such as when web_body_key is
      // missing.
      openWebAddress(this, webContentUrl);
      finish();
    }
  }

  private void initData() {
    // Get the web url
    final Intent intent = getIntent();
    webUrl = intent.getStringExtra("in_app_web_url_key");
    webContentUrl = intent.getStringExtra("web_body_key");
  }

  private void initViews() {
    setupToolbar();
    initWebView();
  }

  private void initListeners() {
    toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
      @Override public void leftButtonAction() {
        acceptOperation(GO_BACK);
      }

      @Override public void firstRightButtonAction() {
      }

      @Override public void secondRightButtonAction() {
      }
    });
  }

  private void initWebView() {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    // File URLs cannot read other file or cross-origin content, although JavaScript and DOM
    // storage stay enabled.
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setDomStorageEnabled(true);
    settings.setAppCacheEnabled(true);

    // A fixed desktop browser user-agent replaces the WebView default for every page.
    settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
    webView.setWebViewClient(new AppWebViewClient());
    // Remote debugging of web contents is enabled only when the app is built as debuggable.
    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  private void setupToolbar() {
    toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_close);
  }

  public static boolean openWebAddress(Context context, String webUrl) {
    if (webUrl == null) {
      return false;
    }
    // Try to open a web address most stable way.
    CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
    customTabsBuilder.setToolbarColor(context.getResources().getColor(R.color.colorPrimary));
    CustomTabsIntent customTabsIntent = customTabsBuilder.build();

    if (!webUrl.startsWith("http")) webUrl = "http://" + webUrl;

    try {
      customTabsIntent.launchUrl(context, Uri.parse(webUrl));
      return true;
    } catch (Exception e) {
      Log.e("AppUtils", "Cannot open web address", e);
      return false;
    }
  }

  private void displayUrl() {
    // webUrl is appended exactly as it stands after the viewer's url parameter.
    String filePath = "https://docs.google.com/viewer?embedded = true&url = " + webUrl;
    webView.loadUrl(filePath);
  }
}
