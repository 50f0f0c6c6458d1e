// Stand-in for ExoPlayer 2's ExtractorMediaSource (old releases only): a media file at a URI, with the data source
// factory that would load it.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;

public final class ExtractorMediaSource implements MediaSource {

    private final Uri uri;
    private final OkHttpDataSourceFactory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, OkHttpDataSourceFactory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    public static final class Factory {
        private final OkHttpDataSourceFactory dataSourceFactory;

        public Factory(OkHttpDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }
}
