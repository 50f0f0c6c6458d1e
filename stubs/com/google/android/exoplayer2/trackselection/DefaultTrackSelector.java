// Stand-in for ExoPlayer 2's DefaultTrackSelector: keeps the track selection factory (the stand-in player has no
// tracks to select).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    private final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
