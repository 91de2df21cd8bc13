/* Stand-in for ExoPlayer 2's player (see ExoPlaybackException). */
package com.google.android.exoplayer2;

public interface Player {
    interface EventListener {
        default void onPlayerError(ExoPlaybackException error) {
        }
    }
}
