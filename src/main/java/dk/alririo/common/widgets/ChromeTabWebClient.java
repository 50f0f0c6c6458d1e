/*
 * Routes a WebView's navigation and resource traffic. Link clicks are handed to AppUtils helpers
 * chosen by URL scheme, so web, phone, mail or deep-link targets open through the app. Resource
 * loads whose URL begins with the app's running_instance string are fetched again through one
 * OkHttp client shared by all instances, with the app-level HTTP headers added. Every other load
 * returns null and is left to the WebView. Certificate errors raise a dialog that names the
 * failing URL.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.net.MailTo;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.AppUtils;


import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChromeTabWebClient extends WebViewClient {

    /**
     * Static so every client reuses one connection pool; the first constructor call creates it and
     * later calls keep it.
     */
    protected static OkHttpClient okHttpClient;
    
    public ChromeTabWebClient() {
        super();

        if(okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Stays false for a null or empty URL, so the WebView loads it itself; true means a helper
        // took the URL over.
        boolean result = false;

        if (!TextUtils.isEmpty(url)) {
            Context context = view.getContext();

            // Order matters: http and https are checked before tel: and mailto:, and anything left
            // falls to the deep-link attempt.
            if (URLUtil.isNetworkUrl(url)) {
                result = AppUtils.openWebAddress(context, url);
            } else if (url.startsWith("tel:")) {
                result = AppUtils.openPhoneNumber(context, url);
            } else if (MailTo.isMailTo(url)) {
                result = AppUtils.openEmailAddress(context, url);
            } else {
                result = AppUtils.tryOpenDeepLink(context, url);
            }
        }

        return result;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        AlertDialog.Builder alert = new AlertDialog.Builder(view.getContext());

        // The URL from the error fills the string's placeholder, so the user sees which address
        // failed.
        String message = view.getContext().getString(R.string.notification_error_ssl_cert_invalid, error.getUrl());

        alert.setMessage(message);
        alert.setPositiveButton(R.string.btn_title_continue, (dialog, which) -> {
            handler.cancel();
        });
        alert.setNegativeButton(R.string.btn_title_cancel, (dialog, which) -> {
            handler.cancel();
        });

        // The handler stays pending until one of the buttons is pressed.
        alert.create().show();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // This older callback gives only the URL, so no page headers are forwarded.
        return getInterceptedResource(url, null);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        WebResourceResponse result = null;
        result = getInterceptedResource(request.getUrl().toString(), request.getRequestHeaders());

        return result;
    }

    protected WebResourceResponse getInterceptedResource(String url, Map<String, String> headers) {
        WebResourceResponse result = null;

        String runningInstance = BaseApplicationController.getInstance().getApplicationContext().getResources().getString(R.string.running_instance);

        // A non-network scheme or a URL outside this prefix returns null, and the WebView fetches
        // it normally.
        if (URLUtil.isNetworkUrl(url) && url.startsWith(runningInstance)) {
            Request.Builder builder = new Request.Builder().url(url);

            if (headers != null) {
                // Page headers are added first; addHeader appends, so an app-level header with the
                // same name is sent as a second value and does not replace the page's.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            {
                Map<String, String> appLevelHeaders = null;

                appLevelHeaders = BaseApplicationController.getInstance().getHTTPHeaders();

                for (Map.Entry<String, String> entry : appLevelHeaders.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }


            Request request = builder.build();

            try {
                Response response = okHttpClient.newCall(request).execute();

                // These defaults apply when the server omits the header.
                String contentType = response.header("content-type", "text/plain");
                String contentEncoding = response.header("content-encoding", "utf-8");

                // The body stream is passed to the WebView unread, and the WebView consumes it.
                InputStream stream = response.body().byteStream();

                result = new WebResourceResponse(contentType, contentEncoding, stream);
            } catch (IOException ex) {
                // After a failed call the result stays null, and the WebView falls back to its own
                // request.
                LogsHandler.logException(ex);
            }
        }

        return result;
    }
}
