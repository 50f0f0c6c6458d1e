// Stand-in for ExoPlayer 2's DefaultBandwidthMeter: the stand-in player transfers no data, so there is nothing to measure.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
