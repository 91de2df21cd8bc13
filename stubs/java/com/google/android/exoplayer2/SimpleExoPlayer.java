/*
 * Stand-in for ExoPlayer 2's player (see ExoPlaybackException). prepare reads the source on a
 * background thread and tells the listeners of a failure on the main thread; nothing is rendered.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        new Thread(() -> {
            try {
                mediaSource.load();
            } catch (IOException e) {
                ExoPlaybackException error =
                        new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, e);
                // A player released meanwhile has no listeners left to tell.
                mainHandler.post(() -> {
                    for (Player.EventListener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                });
            }
        }, "ExoPlayer:Loader").start();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        // Nothing is rendered, so there is no playback to start.
    }

    public void release() {
        listeners.clear();
    }
}
