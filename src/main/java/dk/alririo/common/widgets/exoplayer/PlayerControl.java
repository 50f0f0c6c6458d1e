package dk.alririo.common.widgets.exoplayer;

/**
 * The playback controls that go with a shared player in ExoPlayerWrapper.
 */
public class PlayerControl {
}
