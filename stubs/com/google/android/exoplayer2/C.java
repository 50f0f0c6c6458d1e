// Stand-in for ExoPlayer 2's C (old release, not served by Maven Central): the constants that the app reads.
package com.google.android.exoplayer2;

public final class C {

    public static final int INDEX_UNSET = -1;

    private C() {
    }
}
