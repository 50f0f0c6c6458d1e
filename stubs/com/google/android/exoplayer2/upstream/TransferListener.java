// Stand-in for ExoPlayer 2's TransferListener: told of media data transfers.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
