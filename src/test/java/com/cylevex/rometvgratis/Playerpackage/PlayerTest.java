/*
 * Drives PlayerDetails and Playeri under Robolectric against the feed server that
 * FeedServerProcess runs. PlayerDetails gets a channel through two string-array extras: a name
 * followed by stream URLs, and the same name followed by their types. Playeri is built with no
 * intent and reads the static CHANNEL_KEY and CHANNEL_TYPE, while the screen PlayerDetails goes
 * back to depends on the static who_page, so tests set these fields themselves before building a
 * screen. Source failures arrive later from a loader thread, so tests wait on that thread or on a
 * toast before asserting.
 */
package com.cylevex.rometvgratis.Playerpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.cylevex.rometvgratis.FeedServerProcess;
import com.cylevex.rometvgratis.MainActivity;
import com.cylevex.rometvgratis.R;
import com.cylevex.rometvgratis.italycanalls.Canalenazionale;
import com.cylevex.rometvgratis.italycanalls.Radionazionale;
import com.cylevex.rometvgratis.italycanalls.cnallsdetay;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends FeedServerProcess {
    /**
     * Both files are served from the scratch feed copy, and the tests expect them to read without
     * error as HLS and DASH respectively.
     */
    private static final String HLS = "https://tvlist.example/sample.m3u8";
    private static final String DASH = "https://tvlist.example/sample.mpd";

    private static PlayerDetails chooser(Intent intent) {
        return Robolectric.buildActivity(PlayerDetails.class, intent).setup().get();
    }

    /**
     * Rows pair index i+1 of each array, so row 0 is the HLS stream and row 1 the DASH one, as the
     * first test checks.
     */
    private static Intent chooserIntent() {
        return new Intent().putExtra("channelname", new String[] {"Canale Uno", HLS, DASH})
                .putExtra("channelname1", new String[] {"Canale Uno", "m3u8", "mpd"});
    }

    /**
     * The statics are set before setup runs onCreate; the returned controller lets a test drive
     * later lifecycle steps itself.
     */
    private static ActivityController<Playeri> play(String url, String type) {
        Playeri.CHANNEL_KEY = url;
        Playeri.CHANNEL_TYPE = type;
        return Robolectric.buildActivity(Playeri.class).setup();
    }

    /** Waits until the player has read its source, and any error has reached the screen. */
    private static void awaitSource() throws Exception {
        // The stub player reads its source on a thread with this name, so no live thread of that
        // name means the read has ended.
        idleUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("ExoPlayer:Loader")));
    }

    /**
     * Clearing the shadow's toast record at the end means the next assertToast or assertNull sees
     * only toasts raised after this one.
     */
    private static void assertToast(int message) throws Exception {
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(message),
                ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    @Test
    public void chooserListsTheStreamsAndOpensTheTappedOne() {
        // The tapped row is expected to copy who_page to Playeri.who_page, checked at the end of
        // this test.
        PlayerDetails.who_page = 1;
        PlayerDetails activity = chooser(chooserIntent());
        assertEquals("Canale Uno", ((TextView) activity.findViewById(R.id.textView2)).getText().toString());
        ListView listView = activity.findViewById(R.id.listview);
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Trasmissione TV 1", ((TextView) listView.getAdapter().getView(1, null, listView)
                .findViewById(R.id.textView)).getText().toString());

        Intent intent = tapRow(activity, 1);
        assertEquals(Playeri.class.getName(), intent.getComponent().getClassName());
        assertEquals(DASH, Playeri.CHANNEL_KEY);
        assertEquals("mpd", Playeri.CHANNEL_TYPE);
        assertEquals(1, Playeri.who_page);
    }

    @Test
    public void chooserBackOpensTheListThatWhoPageNames() {
        // The array index is the who_page value: 0 expects cnallsdetay, 1 Canalenazionale and 2
        // Radionazionale.
        Class<?>[] targets = {cnallsdetay.class, Canalenazionale.class, Radionazionale.class};
        for (int page = 0; page < 3; page++) {
            PlayerDetails.who_page = page;
            PlayerDetails activity = chooser(chooserIntent());
            activity.onBackPressed();
            assertEquals(targets[page].getName(), nextStarted(activity));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void playerPreparesItsStreamInLandscapeAndLetsGoOnStop() throws Exception {
        ActivityController<Playeri> controller = play(HLS, "m3u8");
        Playeri activity = controller.get();
        // Setup is expected to lock the player to landscape and keep the screen on; stopping it is
        // expected to undo both, as checked below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        awaitSource();
        // No toast means the playlist was read without a source error.
        assertNull(ShadowToast.getLatestToast());

        controller.pause().stop();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A second player is built with the DASH stream while the first is stopped; its controller
        // is not kept because only its error state is checked.
        play(DASH, "mpd");
        awaitSource();
        assertNull(ShadowToast.getLatestToast());

        activity = play(HLS, "m3u8").get();
        // Back from the player is expected to open cnallsdetay and finish the player.
        activity.onBackPressed();
        assertEquals(cnallsdetay.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    /** Shows an interstitial and returns the screens that its listeners open. */
    private static List<String> showAd(Activity activity) {
        UnityAds.show(activity, "Interstitial_Android");
        List<String> opened = new ArrayList<>();
        // Drains every intent the shadow has queued, so each call returns only the screens that
        // this show started.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            opened.add(intent.getComponent().getClassName());
        }
        return opened;
    }

    @Test
    public void aDestroyedScreenNoLongerAnswersAds() {
        // Screens of three classes are built and destroyed after the chooser; the second show must
        // give the same list as the first, so none of them may answer the ad.
        PlayerDetails details = chooser(chooserIntent());
        List<String> opened = showAd(details);
        assertTrue(opened.contains(Playeri.class.getName()));
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, cnallsdetay.class, PlayerDetails.class)) {
            Robolectric.buildActivity(screen, chooserIntent()).setup().pause().stop().destroy();
        }
        assertEquals(opened, showAd(details));
    }

    @Test
    public void aPlayerThatComesBackReadsItsStreamAgain() throws Exception {
        // The missing file gets a 404 from the feed server, which the stub data source turns into
        // a source error.
        ActivityController<Playeri> controller = play("https://tvlist.example/missing.m3u8", "m3u8");
        assertToast(R.string.channel_detail_source_error_message);
        // After stop, restart and resume the player is expected to read its stream again, so the
        // same error is toasted a second time; assertToast has already cleared the first.
        controller.pause().stop().restart().resume();
        assertToast(R.string.channel_detail_source_error_message);
    }

    @Test
    public void playerErrorsAreToastedByType() throws Exception {
        play("https://tvlist.example/missing.m3u8", "m3u8");
        assertToast(R.string.channel_detail_source_error_message);

        Playeri activity = play(HLS, "m3u8").get();
        // Waiting for the load first keeps a late source error from this player from being toasted
        // in place of the ones checked below.
        awaitSource();
        // onPlayerError is called directly because the stub loader only ever reports TYPE_SOURCE,
        // so renderer and unexpected errors can only be produced here.
        activity.onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_RENDERER,
                new IllegalStateException("decoder")));
        assertToast(R.string.channel_detail_renderer_error_message);
        activity.onPlayerError(new ExoPlaybackException(ExoPlaybackException.TYPE_UNEXPECTED,
                new IllegalStateException("bug")));
        assertToast(R.string.channel_detail_unexpected_error_message);
    }

    @Test
    public void aChannelFromTheFeedPlaysThroughTheChooser() throws Exception {
        // The first TV row is carried through the chooser's first row, which should set
        // CHANNEL_KEY to the HLS URL; the player is then built from that static state alone.
        Canalenazionale list = Robolectric.buildActivity(Canalenazionale.class).setup().get();
        loadedList(list);
        PlayerDetails details = chooser(tapRow(list, 0));
        tapRow(details, 0);
        assertEquals(HLS, Playeri.CHANNEL_KEY);

        Robolectric.buildActivity(Playeri.class).setup();
        awaitSource();
        assertNull(ShadowToast.getLatestToast());
    }
}
