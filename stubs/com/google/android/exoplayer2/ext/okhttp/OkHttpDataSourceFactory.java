// Stand-in for ExoPlayer 2's OkHttp extension data source factory (not served by Maven Central): holds the client,
// user agent and transfer listener that media requests would use.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.TransferListener;

import okhttp3.Call;

/**
 * It makes no data sources; ExoPlayer's factory hands them out through createDataSource.
 */
public final class OkHttpDataSourceFactory {

    private final Call.Factory callFactory;
    private final String userAgent;
    private final TransferListener listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
