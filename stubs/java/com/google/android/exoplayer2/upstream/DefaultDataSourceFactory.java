/* Stand-in for ExoPlayer 2's data source factory (see ExoPlaybackException): reads through HTTP. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

public final class DefaultDataSourceFactory {
    private final DefaultHttpDataSourceFactory baseFactory;

    public DefaultDataSourceFactory(Context context, DefaultHttpDataSourceFactory baseFactory) {
        this.baseFactory = baseFactory;
    }

    public String read(Uri uri) throws IOException {
        return baseFactory.read(uri);
    }
}
