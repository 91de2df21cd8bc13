/* Stand-in for ExoPlayer 2's DASH source (see ExoPlaybackException): a DASH manifest holds <MPD. */
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;

public final class DashMediaSource implements MediaSource {
    public static final class Factory {
        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(dataSourceFactory, uri);
        }
    }

    private final DefaultDataSourceFactory dataSourceFactory;
    private final Uri uri;

    private DashMediaSource(DefaultDataSourceFactory dataSourceFactory, Uri uri) {
        this.dataSourceFactory = dataSourceFactory;
        this.uri = uri;
    }

    @Override
    public void load() throws IOException {
        // ExoPlayer parses the DASH XML; this stub only looks for <MPD anywhere in the body.
        if (!dataSourceFactory.read(uri).contains("<MPD")) {
            throw new IOException("Not a DASH manifest: " + uri);
        }
    }
}
