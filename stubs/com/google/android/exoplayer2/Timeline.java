// Stand-in for ExoPlayer 2's Timeline: only its Window holder, which the app creates.
package com.google.android.exoplayer2;

public abstract class Timeline {

    public static final class Window {
    }
}
