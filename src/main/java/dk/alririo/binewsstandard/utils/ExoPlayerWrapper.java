package dk.alririo.binewsstandard.utils;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dk.alririo.common.widgets.exoplayer.PlayerControl;

/**
 * This class just holds a reference to the exo player holder that is
 * currently playing
 */
public class ExoPlayerWrapper {

    /** Player of current item */
    public final SimpleExoPlayer player;
    public final PlayerControl playerControl;

    /** View handler of current player */
    private NewsMediaPlayerWidget currentHolder;

    /**
     * Null until a source is set, meaning nothing has been recorded as playing.
     */
    private Uri playingSource = null;

    /**
     * Player and control are fixed for the wrapper's lifetime; only the holder and source change.
     */
    public ExoPlayerWrapper(SimpleExoPlayer player, PlayerControl controller) {
        this.player = player;
        this.playerControl = controller;
    }

    public void setCurrentHolder(NewsMediaPlayerWidget currentHolder) {this.currentHolder = currentHolder;}

    public NewsMediaPlayerWidget getCurrentHolder() {return currentHolder;}

    /**
     * Identity comparison, not equals, so only the exact widget instance counts as current.
     */
    public boolean isCurrentHolder(NewsMediaPlayerWidget playerWidget) {
        return currentHolder == playerWidget;
    }

    public void setPlayingSource(Uri url) {
        playingSource = url;
    }

    public Uri getPlayingSource() {
        return playingSource;
    }
}
