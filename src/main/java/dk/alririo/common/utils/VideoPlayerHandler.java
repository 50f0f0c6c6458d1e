/*
 * Shows a video by hiding the native player view and loading a WebView with a generated HTML page
 * whose full-size iframe points at the URL. YouTube and Vimeo links are first turned into embed
 * URLs. The constructor stores the views, and openVideoPlayer passes them on to
 * initExternalMediaPlayer. onPause, onResume and onMediaDestroy act on the ExoPlayer field, which
 * is not assigned here, so each checks it for null.
 */
package dk.alririo.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import dk.alririo.common.views.utils.VideoTypeUtils;
import dk.alririo.common.widgets.ChromeTabWebClient;

public class VideoPlayerHandler {

    protected final PlayerView videoView;
    protected final WebView externalVideoView;
    protected final FrameLayout fullScreenVideo;
    protected final ViewGroup rootContainer;
    protected SimpleExoPlayer player;
    protected DefaultTrackSelector trackSelector;
    private final Activity activity;

    public VideoPlayerHandler(Activity activity, PlayerView videoView,
            WebView externalVideoView, FrameLayout fullScreenVideo, ViewGroup rootContainer) {
        this.activity = activity;
        this.videoView = videoView;
        this.externalVideoView = externalVideoView;
        this.fullScreenVideo = fullScreenVideo;
        this.rootContainer = rootContainer;
    }

    public void onResume() {
        // Acts only when the player is set to play, the same check as onPause, so resuming never
        // restarts playback by itself.
        if (player != null && player.getPlayWhenReady()) {
            onMediaPause();
        }
    }

    public void onPause() {
        if (player != null && player.getPlayWhenReady()) {
            onMediaPause();
        }
    }

    protected void onMediaPause() {
        // Only a READY player is paused, so a player that is buffering or idle keeps playWhenReady
        // true.
        if (player != null && player.getPlaybackState() == Player.STATE_READY) {
            player.setPlayWhenReady(false);
        }
    }

    public void onMediaDestroy() {
        releasePlayer();
    }

    protected void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing both references turns later lifecycle calls into no-ops, so releasing twice
            // is harmless.
            player = null;
            trackSelector = null;
        }
    }

    public void initExternalMediaPlayer(ViewGroup rootContainer,
            WebView webView, FrameLayout fullScreenWrapper, String url) {
        if (VideoTypeUtils.isYoutubeVideo(url)) {
            url = VideoTypeUtils.getYoutubeEmbedUrl(url);
        } else if (VideoTypeUtils.isVimeoVideo(url)) {
            url = VideoTypeUtils.getVimeoEmbedUrl(url);
        }
        // Escape the url so it cannot break out of the src attribute
        String safeUrl = url != null ? url.replace("&", "&amp;").replace("\"", "&quot;") : url;
        String html = "<html>\n"
                + "<head>\n"
                + "</head>\n"
                + "<body bgcolor=\"#000000\" style=\"margin:0px;padding:0px;overflow:hidden\">\n"
                + "    <iframe src=\"" + safeUrl + "\" " + "allowfullscreen=\"allowfullscreen\" frameborder=\"0\" style=\"overflow:hidden;"
                + "overflow-x:hidden;overflow-y:hidden;height:100%;width:100%;"
                + "position:absolute;top:0px;left:0px;right:0px;bottom:0px\" height=\"100%\" width=\"100%\"></iframe>\n"
                + "</body>\n"
                + "</html>";

        webView.setWebViewClient(new ChromeTabWebClient());
        FullscreenChromeClient client = new FullscreenChromeClient(rootContainer, fullScreenWrapper);
        client.setOnToggledFullscreen(new FullscreenChromeClient.DefaultTogledFullscreenImplementation(
                activity, 10, 1));
        webView.setWebChromeClient(client);
        // JavaScript and automatic window opening are enabled, and third-party cookies are
        // accepted for this WebView. This lets the page inside the iframe run its scripts and keep
        // cookies of its own origin.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // The asset base URL lets relative references in the page resolve against the app's assets
        // folder.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "");
    }

    public void openVideoPlayer(String videoUrl) {
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        // externalVideoView is used without a null check, unlike videoView, so it must be supplied
        // non-null.
        externalVideoView.setVisibility(View.VISIBLE);
        initExternalMediaPlayer(rootContainer, externalVideoView, fullScreenVideo, videoUrl);
    }
}
