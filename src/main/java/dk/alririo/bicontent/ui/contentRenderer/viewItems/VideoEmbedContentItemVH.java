/*
 * Displays an embedded video in a WebView inside a list row. The WebView is configured once at
 * construction with JavaScript, DOM storage, third-party cookies, a fixed user agent and a client
 * that shows a progress view while a page loads. Each bind takes the item's value as a video URL
 * and turns it into an embed URL when it is recognised as a YouTube or Vimeo link. It then applies
 * any configured aspect ratio and loads a generated HTML page around the URL. The WebView is
 * destroyed when the observed lifecycle owner is destroyed.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.configs.ContentUIProperties;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.FullscreenChromeClient;
import dk.alririo.common.utils.ImageUtils;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.utils.VideoTypeUtils;
import dk.alririo.common.widgets.ChromeTabWebClient;

import io.reactivex.disposables.Disposable;

public class VideoEmbedContentItemVH extends BaseContentItemVH {

    protected Disposable actionSubscriber;

    protected final WebView      videoWebView;
    protected final View  webViewProgressBar;

    /**
     * Optional; when null the WebView keeps its default chrome client, so fullscreen playback
     * handling comes only from this client.
     */
    protected final FullscreenChromeClient fullscreenChromeClient;
    protected final ContentUIProperties uiProperties;

    public static VideoEmbedContentItemVH newInstance(ViewGroup parent, SimpleListItemClick listItemClick,
                                                      FullscreenChromeClient fullscreenChromeClient) {
        View rootView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_video_embed, parent, false);
        VideoEmbedContentItemVH videoEmbedContentItemVH = new VideoEmbedContentItemVH(rootView,
                fullscreenChromeClient);
        videoEmbedContentItemVH.setItemClickListener(listItemClick);
        return videoEmbedContentItemVH;
    }

    protected VideoEmbedContentItemVH(View rootView, FullscreenChromeClient fullscreenChromeClient) {
        super(rootView);
        this.fullscreenChromeClient = fullscreenChromeClient;

        videoWebView = rootView.findViewById(R.id.videoWebView);
        webViewProgressBar = rootView.findViewById(R.id.webViewProgressBar);

        // The application object must implement IContentStandardApplication, or this cast throws
        // ClassCastException while the holder is being constructed.
        uiProperties = ((IContentStandardApplication) BaseApplicationController.getInstance())
                .getContentStandardApplicationHandler().getUIProperties(BaseApplicationController.getInstance());

        initWebView();
    }

    @Override
    public void bindView(ContentItemModel item) {
        super.bindView(item);
        loadAndDisplayVideoFrame(item.getValue());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onOwnerDestroy() {
        super.onOwnerDestroy();
        videoWebView.destroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView() {
        WebSettings settings = videoWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Pages loaded from file URLs may not read other file or web origins, even though the HTML
        // is loaded against an asset base URL.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41" +
                ".0.2228.0 Safari/537.36");

        //Enable third party cookies for the WebView.
        CookieManager cookieManager = CookieManager.getInstance();
        // The third-party cookie setting applies to this WebView instance only.
        cookieManager.setAcceptThirdPartyCookies(videoWebView, true);

        // The progress view is shown when a page starts and hidden when it finishes or when a load
        // or HTTP error is reported, so it does not stay visible after a failure.
        videoWebView.setWebViewClient(new ChromeTabWebClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                webViewProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                webViewProgressBar.setVisibility(View.GONE);
            }

        });

        if (fullscreenChromeClient != null)
            videoWebView.setWebChromeClient(fullscreenChromeClient);
    }

    protected void loadAndDisplayVideoFrame(String videoUrl) {

        // A null or empty URL hides the WebView and loads nothing.
        if (TextUtils.isEmpty(videoUrl)) {
            videoWebView.setVisibility(View.GONE);
            return;
        }

        //modify ratio based on config
        if (uiProperties.getEmbedAspectRatio() != null) {
            // Requires the WebView's parent to be a ConstraintLayout; the ratio string derived
            // from the configured aspect ratio is written into the existing params.
            ConstraintLayout.LayoutParams constraintLayoutParams =
                    (ConstraintLayout.LayoutParams) videoWebView.getLayoutParams();
            constraintLayoutParams.dimensionRatio =
                    ImageUtils.getLayoutDimensionRatioFromImageAspectRatio(uiProperties.getEmbedAspectRatio());
        }

        // Made visible again here because a recycled holder may have been hidden by an earlier
        // empty bind.
        videoWebView.setVisibility(View.VISIBLE);
        // If recognising or converting the URL throws, the error is logged and the unconverted URL
        // is embedded instead; URLs from other hosts are embedded unchanged.
        try {
            if (VideoTypeUtils.isYoutubeVideo(videoUrl)) {
                videoUrl = VideoTypeUtils.getYoutubeEmbedUrl(videoUrl);
            } else if (VideoTypeUtils.isVimeoVideo(videoUrl)) {
                videoUrl = VideoTypeUtils.getVimeoEmbedUrl(videoUrl);
            }
        } catch (Exception e) {
            LogsHandler.logException(e);
        }

        // The asset base URL lets relative references in the generated HTML resolve against the
        // app's assets.
        videoWebView.loadDataWithBaseURL("file:///android_asset/", VideoTypeUtils.getEmbeddedVideoHtml(videoUrl),
                "text/html", "UTF-8", "");
    }

    @Override
    public void recycleView() {
        super.recycleView();
        // Disposes the pending subscription when the row is recycled, if one is set and still
        // active.
        if (actionSubscriber != null && !actionSubscriber.isDisposed()) {
            actionSubscriber.dispose();
        }
    }
}
