/*
 * Plays one media URL from the intent in an ExoPlayer view, fetching it through the OkHttp client
 * taken out of BIHttpClient. onCreate restores or initialises the playback state and builds the
 * data-source factory. The player is created in onStart or onResume and released in onPause or
 * onStop, depending on SDK level. Each release records the position, window and play-when-ready
 * flag, so the next initializePlayer seeks back to that spot. onSaveInstanceState writes the same
 * three values so they survive recreation.
 */
package dk.alririo.common.views.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.log.LogsHandler;

import java.lang.reflect.Field;
import java.net.CookieManager;

import okhttp3.OkHttpClient;

public class VideoPlayerActivity extends Activity {
    public static final String URL_KEY = "url_key";

    private SimpleExoPlayer player;

    /**
     * Play-when-ready flag used when the next player is built. It starts true in onCreate and is
     * refreshed from the player on every release.
     */
    private boolean shouldAutoPlay;
    private BandwidthMeter bandwidthMeter;
    private OkHttpDataSourceFactory mediaDataSourceFactory;
    private DefaultTrackSelector trackSelector;

    private String url;

    private static final String KEY_WINDOW = "window";
    /**
     * Public so callers can pass a start offset in milliseconds; the same key also stores the
     * position in saved state.
     */
    public static final String KEY_POSITION = "position";
    private static final String KEY_PLAY_WHEN_READY = "play_when_ready";

    private int currentWindow;
    private long playbackPosition;
    private boolean playWhenReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        CookieManager.getDefault();

        Bundle intent = getIntent().getExtras();

        // A fresh launch starts at window 0 at the intent's position (default 0). A recreated
        // activity takes all three values from saved state instead.
        if (savedInstanceState == null) {
            playWhenReady = true;
            currentWindow = 0;
            playbackPosition = intent.getLong(KEY_POSITION, 0);
        } else {
            playWhenReady = savedInstanceState.getBoolean(KEY_PLAY_WHEN_READY);
            currentWindow = savedInstanceState.getInt(KEY_WINDOW);
            playbackPosition = savedInstanceState.getLong(KEY_POSITION);
        }

        // Read once here; initializePlayer parses it again each time it builds a new player.
        url = intent.getString(URL_KEY, null);

        shouldAutoPlay = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        OkHttpClient httpClient = getHttpClient();
        // The bandwidth meter doubles as the transfer listener, so bytes fetched through OkHttp
        // feed the estimate that the adaptive track selection uses later.
        mediaDataSourceFactory = new OkHttpDataSourceFactory(httpClient,
                Util.getUserAgent(this, "mediaPlayerSample"),
                (TransferListener) bandwidthMeter);

        Timeline.Window window = new Timeline.Window();
    }

    /**
     * Uses reflection to read the mHttpClient field declared on the superclass of BIHttpClient's
     * runtime class. If the field is missing or unreadable, the error is logged and null is
     * returned.
     */
    private OkHttpClient getHttpClient() {
        try {
            BIHttpClient client = BIHttpClient.getInstance(VideoPlayerActivity.this, true);

            Class<?> biClientClass = client.getClass();
            Field internalClientField = biClientClass.getSuperclass().getDeclaredField("mHttpClient");
            // Lifts Java access checks on the field so get() can read it even if it is not public.
            internalClientField.setAccessible(true);

            return (OkHttpClient) internalClientField.get(client);
        } catch (NoSuchFieldException | IllegalAccessException err) {
            LogsHandler.logException(err);
        }

        return null;
    }

    private void initializePlayer() {
        PlayerView playerView = findViewById(R.id.player_view);
        playerView.requestFocus();

        // The null check allows a layout without this button. When the button is present, it shows
        // the exit icon and closes the player screen.
        ImageButton customFullScreenButton = (ImageButton) playerView.findViewById(R.id.exo_fullscreen_icon);
        if(customFullScreenButton != null) {
            customFullScreenButton.setBackgroundResource(R.drawable.exo_controls_fullscreen_exit);
            customFullScreenButton.setOnClickListener((View view) -> finish());
        }

        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

        trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        playerView.setPlayer(player);

        player.setPlayWhenReady(shouldAutoPlay);

        ExtractorMediaSource.Factory mediaSourceFactory = new ExtractorMediaSource.Factory(mediaDataSourceFactory);
        MediaSource mediaSource = mediaSourceFactory.createMediaSource(Uri.parse(url));   // ***** THE URL *****

        // currentWindow comes from 0, from saved state or from the player. Only C.INDEX_UNSET
        // selects the seek by position alone.
        boolean haveStartPosition = currentWindow != C.INDEX_UNSET;
        if (haveStartPosition) {
            player.seekTo(currentWindow, playbackPosition);
        } else {
            player.seekTo(playbackPosition);
        }

        // resetPosition is true only when there is no start window, so a window seek done above is
        // kept; resetState false keeps the player state.
        player.prepare(mediaSource, !haveStartPosition, false);
    }

    /**
     * Does nothing when no player exists, so the paired onPause and onStop calls never release the
     * player twice.
     */
    private void releasePlayer() {
        if (player != null) {
            updateStartPosition();
            // Carries the paused or playing choice into the next player, so the activity stays
            // paused on return if it was paused.
            shouldAutoPlay = player.getPlayWhenReady();
            player.release();
            player = null;
            trackSelector = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 24 and above the player is built in onStart and released in onStop; on 23 and
        // below this happens in onResume and onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On newer levels this builds a player only if onStart left none. On 23 and below it
        // rebuilds on every resume, because onPause released the player.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Refreshes the stored values only while a player exists; after a release they already
        // hold the last state.
        if (player != null) {
            updateStartPosition();
        }
        outState.putBoolean(KEY_PLAY_WHEN_READY, playWhenReady);
        outState.putInt(KEY_WINDOW, currentWindow);
        outState.putLong(KEY_POSITION, playbackPosition);
        super.onSaveInstanceState(outState);
    }

    /**
     * Needs a non-null player; every caller checks for one first.
     */
    private void updateStartPosition() {
        playbackPosition = player.getCurrentPosition();
        currentWindow = player.getCurrentWindowIndex();
        playWhenReady = player.getPlayWhenReady();
    }

}
