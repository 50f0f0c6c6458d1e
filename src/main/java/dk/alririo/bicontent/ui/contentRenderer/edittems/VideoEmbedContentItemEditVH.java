/*
 * Edits an embedded video content item. The URL typed into the input block is given a scheme if it
 * lacks one, stored as the model's value and shown in a WebView as generated embed HTML. The
 * WebView is set up once in the constructor, shows a progress view while pages load and is
 * destroyed when the owning lifecycle ends. Each bind adds its text subscriptions to a shared
 * list, and recycleView disposes those still active.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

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

import com.jakewharton.rxbinding2.widget.RxTextView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.configs.ContentUIProperties;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ContentCreatorVideoInputBuildingBlock;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.FullscreenChromeClient;
import dk.alririo.common.utils.ImageUtils;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.utils.VideoTypeUtils;
import dk.alririo.common.widgets.ChromeTabWebClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * view holder  for content item creator video embed edit view
 */
public class VideoEmbedContentItemEditVH extends BaseContentItemEditVH {

    /**
     * Holds the URL listener and validator subscriptions added on each bind; recycleView disposes
     * them.
     */
    protected List<Disposable> disposables = new ArrayList<>();
    /**
     * Optional; when null, the WebView keeps its default chrome client.
     */
    protected final FullscreenChromeClient fullscreenChromeClient;
    protected final ContentUIProperties uiProperties;
    protected final ContentCreatorVideoInputBuildingBlock contentCreatorVideoInput;
    protected final WebView videoWebView;
    protected final View webViewProgressBar;

    /**
     * Create  a new  VideoEmbedContentItemEditVH i.e inflate the xml layout wrap in holder
     *
     * @param parent   the parent view
     * @param listener item click listener
     * @return VideoEmbedContentItemEditVH
     */
    public static VideoEmbedContentItemEditVH newInstance(ViewGroup parent, SimpleListItemClick listener, FullscreenChromeClient client) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_edit_video_embed, parent, false);
        VideoEmbedContentItemEditVH editVH = new VideoEmbedContentItemEditVH(rootView, client);
        editVH.setItemClickListener(listener);
        return editVH;
    }

    protected VideoEmbedContentItemEditVH(View view, FullscreenChromeClient client) {
        super(view);
        this.fullscreenChromeClient = client;
        contentCreatorVideoInput = view.findViewById(R.id.contentCreatorVideoEditUrlInput);
        videoWebView = view.findViewById(R.id.videoWebView);
        webViewProgressBar = view.findViewById(R.id.webViewProgressBar);
        // The embed aspect ratio and other UI settings come from the application object, so it
        // must implement IContentStandardApplication or this cast fails.
        uiProperties = ((IContentStandardApplication) BaseApplicationController.getInstance()).getContentStandardApplicationHandler().getUIProperties(BaseApplicationController.getInstance());
        initWebView();
    }

    @Override
    public void bindView(ContentItemModel data) {
        super.bindView(data);
        contentCreatorVideoInput.clearError();
        contentCreatorHeader.setHeaderText(context.getString(R.string.contentCreatorVideoTitle));
        addTextListeners();
        //set data
        String videoUrl = data.getValue();
        contentCreatorVideoInput.setText(videoUrl);
        loadAndDisplayVideoFrame(videoUrl);
    }

    @Override
    public void clearError() {
        super.clearError();
        contentCreatorVideoInput.clearError();
    }

    @Override
    public void showError(List<ContentCreatorError> errors) {
        // Only the first error is shown, so the list must not be empty.
        contentCreatorVideoInput.showError(errors.get(0));
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onOwnerDestroy() {
        super.onOwnerDestroy();
        // The WebView is destroyed only when the owning lifecycle ends, not when the holder is
        // recycled.
        videoWebView.destroy();
    }

    protected void initWebView() {
        final WebSettings settings = videoWebView.getSettings();
        // JavaScript and DOM storage are turned on for the embedded players, while pages loaded
        // from file URLs are kept from reaching other origins.
        settings.setJavaScriptEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/41.0.2228.0 Safari/537.36");
        CookieManager.getInstance().setAcceptThirdPartyCookies(videoWebView, true);

        // The progress view appears when a page starts and is hidden on finish, on a load error
        // and on an HTTP error, so it does not stay visible after a failed load.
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

        // The chrome client is set only when one was supplied.
        if (fullscreenChromeClient != null) {
            videoWebView.setWebChromeClient(fullscreenChromeClient);
        }
    }

    protected void loadAndDisplayVideoFrame(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl != null ? videoUrl.replaceAll("http://", "").replaceAll("https://", "") : videoUrl)) {
            // The ratio is applied only when one is configured; otherwise the layout keeps its own
            // ratio.
            if (uiProperties.getEmbedAspectRatio() != null) {
                ((ConstraintLayout.LayoutParams) videoWebView.getLayoutParams()).dimensionRatio = ImageUtils.getLayoutDimensionRatioFromImageAspectRatio(uiProperties.getEmbedAspectRatio());
            }
            videoWebView.setVisibility(View.VISIBLE);
            try{
                // URLs from recognised video hosts are turned into their embed URLs. If the
                // conversion throws, the exception is logged and the URL is embedded unchanged.
                if (VideoTypeUtils.isYoutubeVideo(videoUrl)) {
                    videoUrl = VideoTypeUtils.getYoutubeEmbedUrl(videoUrl);
                } else if (VideoTypeUtils.isVimeoVideo(videoUrl)) {
                    videoUrl = VideoTypeUtils.getVimeoEmbedUrl(videoUrl);
                }
            }catch (Exception e){
                LogsHandler.logException(e);
            }

            // The asset folder is used as the base URL, so relative references in the generated
            // HTML resolve against app assets.
            videoWebView.loadDataWithBaseURL("file:///android_asset/", VideoTypeUtils.getEmbeddedVideoHtml(videoUrl), "text/html", "UTF-8", "");
        } else {
            videoWebView.setVisibility(View.GONE);
        }
    }

    protected void addTextListeners() {
        // Url input value editing
        Disposable d1 = RxTextView.textChanges(contentCreatorVideoInput.getEditText())
                .debounce(100, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (!value.startsWith("http://") && !value.startsWith("https://")) {
                        value = "https://" + value;
                    }
                    displayedModel.setValue(value);
                    loadAndDisplayVideoFrame(value);
                });
        disposables.add(d1);
        // The input block's validator subscription is tracked too, so it is disposed together with
        // the URL listener.
        Disposable d2 = contentCreatorVideoInput.addTextUrlValidator();
        disposables.add(d2);
    }

    @Override
    public void recycleView() {
        super.recycleView();

        // Entries that are already disposed are skipped.
        for (Disposable current : disposables) {
            if (!current.isDisposed()) {
                current.dispose();
            }
        }
    }
}
