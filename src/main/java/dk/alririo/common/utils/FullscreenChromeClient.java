/*
 * Moves a WebView's fullscreen content into a wrapper view and back, and tells an optional
 * callback so the activity can change its window and orientation. onShowCustomView stores the
 * video view and its callback and hides the other content. onHideCustomView undoes this and clears
 * both fields, so a non-null videoView is the only fullscreen flag. onBackPressed lets an activity
 * leave fullscreen with the back key.
 */
package dk.alririo.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;

/**
 * Chrome client that shows a web page's fullscreen video (an embedded player's fullscreen button)
 * in a wrapper view and hides the rest of the screen meanwhile.
 */
public class FullscreenChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    /**
     * Turns the activity to the fullscreen orientation and hides the status bar, and back again.
     */
    public static class DefaultTogledFullscreenImplementation implements ToggledFullscreenCallback {
        private final Activity activity;
        private final int fullscreenOrientation;
        private final int normalOrientation;

        public DefaultTogledFullscreenImplementation(Activity activity, int fullscreenOrientation, int normalOrientation) {
            this.activity = activity;
            this.fullscreenOrientation = fullscreenOrientation;
            this.normalOrientation = normalOrientation;
        }

        @Override
        public void toggledFullscreen(boolean fullscreen) {
            if (fullscreen) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(fullscreenOrientation);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(normalOrientation);
            }
        }
    }

    private final View nonVideoView;
    private final ViewGroup videoWrapper;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    public FullscreenChromeClient(View nonVideoView, ViewGroup videoWrapper) {
        this.nonVideoView = nonVideoView;
        this.videoWrapper = videoWrapper;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    public boolean isVideoFullscreen() {
        return videoView != null;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view is shown at a time. A second request is refused at once by
        // reporting it hidden, which leaves the first in place.
        if (videoView != null) {
            callback.onCustomViewHidden();
            return;
        }
        videoView = view;
        videoViewCallback = callback;
        // INVISIBLE rather than GONE keeps the other content's place in the layout while the video
        // covers the screen.
        nonVideoView.setVisibility(View.INVISIBLE);
        videoWrapper.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoWrapper.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) {
            return;
        }
        videoWrapper.setVisibility(View.GONE);
        videoWrapper.removeView(videoView);
        nonVideoView.setVisibility(View.VISIBLE);
        // The WebView is told that the view is gone only after it has been removed from the
        // wrapper. The fields are cleared after that, so a repeated call returns early at the null
        // check.
        if (videoViewCallback != null) {
            videoViewCallback.onCustomViewHidden();
        }
        videoView = null;
        videoViewCallback = null;
        // The fullscreen callback runs last, once the page view is visible again.
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    /**
     * Leaves fullscreen; false when not in fullscreen, so the caller handles the back press.
     */
    public boolean onBackPressed() {
        if (isVideoFullscreen()) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
