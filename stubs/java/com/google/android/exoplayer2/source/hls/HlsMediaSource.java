/* Stand-in for ExoPlayer 2's HLS source (see ExoPlaybackException): an HLS playlist begins #EXTM3U. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;

public final class HlsMediaSource implements MediaSource {
    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(dataSourceFactory, uri);
        }
    }

    private final DefaultDataSourceFactory dataSourceFactory;
    private final Uri uri;

    private HlsMediaSource(DefaultDataSourceFactory dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }

    @Override
    public void load() throws IOException {
        // ExoPlayer parses the whole playlist; this stub checks only the opening #EXTM3U.
        if (!dataSourceFactory.read(uri).startsWith("#EXTM3U")) {
            throw new IOException("Not an HLS playlist: " + uri);
        }
    }
}
