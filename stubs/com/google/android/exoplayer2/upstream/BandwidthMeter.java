// Stand-in for ExoPlayer 2's BandwidthMeter: measures the bandwidth for track selection.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
