/*
 * Full-screen landscape player for one stream whose URL and type come from static fields set by
 * the screen that opens it. onCreate builds an ExoPlayer and an HTTP-backed data source factory,
 * then loadVideo attaches the player to the view, picks HLS or DASH from the type and starts
 * playback. onStop releases the player and sets the field to null, and onStart builds and loads a
 * new one when it finds null, reusing the same data source factory. Playback errors are reported
 * through a toast and a log entry.
 */
package com.cylevex.rometvgratis.Playerpackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.cylevex.rometvgratis.R;
import com.cylevex.rometvgratis.italycanalls.cnallsdetay;

public class Playeri extends Activity implements Player.EventListener {
    public static final String TAG = Playeri.class.getSimpleName();
    // set channel key and channel type before open the this activity
    public static String CHANNEL_KEY = "CHANNEL_URL";
    public static String CHANNEL_TYPE;
    public static int who_page;
    Activity activity;
    public PlayerView channelVideoView;
    private DefaultDataSourceFactory dataSourceFactory;
    public SimpleExoPlayer player;

    MediaSource videoSource;
    Context context=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        // set orientation
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        channelVideoView = findViewById(R.id.channel_video_detail_exoplayer);
        activity = this;
        player = new SimpleExoPlayer.Builder(context).build();
        // User agent is built from the app name, connect and read timeouts are 8000 ms each, and
        // the last flag allows redirects between http and https.
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, context.getString(R.string.app_name)), 8000, 8000, true);
        // Wraps the HTTP factory so non-network URIs are handled too, while http and https
        // requests go through it.
        dataSourceFactory = new DefaultDataSourceFactory(context, httpDataSourceFactory);

        // set orientation
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Log.i("kanalstresi",CHANNEL_KEY);
        // The URL is read here, and again by onStart when it builds a new player after a stop.
        loadVideo(Uri.parse(CHANNEL_KEY));



    }


    public void loadVideo(Uri uri) {
        channelVideoView.setPlayer(player);

        // Registering this activity routes playback failures to onPlayerError below.
        player.addListener(this);

        // With no type set nothing is prepared, so the player stays idle even though play is
        // requested.
        if (CHANNEL_TYPE != null) {
            // Only the exact string m3u8 selects HLS; every other non-null type is treated as
            // DASH.
            if (CHANNEL_TYPE.equals("m3u8")) {
                videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                player.prepare(videoSource);
                Log.i("burasıoldu","demo"+CHANNEL_KEY);

            } else {
                videoSource = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
                player.prepare(videoSource);
            }
        }
        // start playing once prepared

        player.setPlayWhenReady(true);

    }


    @Override
    public void onStart() {
        super.onStart();
        // add screen always on
        if (activity != null) {
            // Keeps the display awake while the player screen is visible; onStop clears the flag.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (player == null) {
            // onStop released the last player, so coming back builds and prepares a new one.
            player = new SimpleExoPlayer.Builder(context).build();
            loadVideo(Uri.parse(CHANNEL_KEY));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // release player and unlock orientation
        if (activity != null) {
            // Gives orientation back to the sensor as the screen leaves view.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if (player != null) {
                // Released on every stop, and built again in onStart.
                player.release();
                player = null;
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Each error type shows its own string resource as a short toast and logs the underlying
        // exception's message under TAG; unknown types reuse the unexpected-error text.
        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                Toast.makeText(context, getString(R.string.channel_detail_source_error_message), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "TYPE_SOURCE: " + error.getSourceException().getMessage());
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                Toast.makeText(context, getString(R.string.channel_detail_renderer_error_message), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "TYPE_RENDERER: " + error.getRendererException().getMessage());
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                Toast.makeText(context, getString(R.string.channel_detail_unexpected_error_message), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                break;
            default:
                Toast.makeText(context, getString(R.string.channel_detail_unexpected_error_message), Toast.LENGTH_SHORT).show();
                Log.e(TAG, "TYPE_UNKNOWN: " + error.getCause().getMessage());
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Back leads to cnallsdetay whatever who_page holds, after the default handling finishes
        // this screen.
        super.onBackPressed();
        startActivity(new Intent(Playeri.this, cnallsdetay.class));
        finish();

    }
}
