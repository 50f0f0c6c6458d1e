/*
 * Bundles one ExoPlayer instance and its control with the media widget currently holding it and
 * the URI it is playing. This lets a widget check whether it is the current holder before using
 * the player.
 */
package dk.alririo.common.widgets;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;

import dk.alririo.common.widgets.exoplayer.PlayerControl;

public class ExoPlayerWrapper {

    public final SimpleExoPlayer player;
    public final PlayerControl playerControl;
    private MediaPlayerWidget currentHolder;
    private Uri playingSource = null;

    public ExoPlayerWrapper(SimpleExoPlayer player, PlayerControl playerControl) {
        this.player = player;
        this.playerControl = playerControl;
    }

    public void setCurrentHolder(MediaPlayerWidget currentHolder) {
        this.currentHolder = currentHolder;
    }

    public MediaPlayerWidget getCurrentHolder() {
        return currentHolder;
    }

    public boolean isCurrentHolder(MediaPlayerWidget holder) {
        // Compares by reference, so only the same widget instance matches; a null argument matches
        // while no holder is set.
        return currentHolder == holder;
    }

    public void setPlayingSource(Uri playingSource) {
        this.playingSource = playingSource;
    }

    public Uri getPlayingSource() {
        return playingSource;
    }
}
