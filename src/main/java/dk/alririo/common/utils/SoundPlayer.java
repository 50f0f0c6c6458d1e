/*
 * Plays raw sound resources, once or on a loop, through one shared static MediaPlayer, replacing
 * the previous player for each new sound.
 */
package dk.alririo.common.utils;

import android.media.MediaPlayer;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;

public class SoundPlayer {

    /**
     * Created lazily by getInstance. The constructor also replaces FXPlayer, so constructing
     * directly resets the shared player.
     */
    private static SoundPlayer mInstance = null;
    public static MediaPlayer FXPlayer;

    public SoundPlayer() {
        FXPlayer = new MediaPlayer();
    }

    public static SoundPlayer getInstance() {
        if (mInstance == null) {
            mInstance = new SoundPlayer();
        }
        return mInstance;
    }


    /**
     * Cancel the current running sound, create a new one and set it to looping
     */
    public void loopSound(int sound) {
        // The old player is stopped and released only if it is still playing; one that has already
        // finished is replaced without being released.
        if (FXPlayer != null) {
            try {
                if (FXPlayer.isPlaying()) {
                    FXPlayer.stop();
                    FXPlayer.release();
                }
            } catch (IllegalStateException e) {
                LogsHandler.logException(e);
            }
        }
        // create returns null if the resource cannot be played, and that leaves FXPlayer null.
        FXPlayer = MediaPlayer.create(BaseApplicationController.getInstance().getApplicationContext(), sound);
        if (FXPlayer != null) {
            FXPlayer.start();
            FXPlayer.setLooping(true);
        }
    }

    /**
     * Dispose the media player
     */
    public void stopSound() {
        // Releases the player but keeps the reference. On the next play or loop call, the state
        // check or stop on the released player throws IllegalStateException, which is caught and
        // logged.
        if (FXPlayer != null) {
            FXPlayer.release();
        }

    }

    public void playSound(int sound) {
        if (FXPlayer != null) {
            try {
                FXPlayer.stop();
                FXPlayer.release();
            } catch (IllegalStateException e) {
                LogsHandler.logException(e);
            }
        }

        FXPlayer = MediaPlayer.create(BaseApplicationController.getInstance().getApplicationContext(), sound);

        if (FXPlayer != null) {
            FXPlayer.start();
        }
    }
}
