/* Stand-in for ExoPlayer 2's media source (see ExoPlaybackException). */
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface MediaSource {
    /** Reads the source's manifest, failing when it can't be read or is of another kind. */
    void load() throws IOException;
}
