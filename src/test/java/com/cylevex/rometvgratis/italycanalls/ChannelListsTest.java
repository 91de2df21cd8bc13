/*
 * Covers cnallsdetay, the two feed-backed lists Canalenazionale and Radionazionale, and
 * HttpHandler, against the scratch feed copy that FeedServerProcess restores before each test. The
 * lists fetch in the background, so tests wait with loadedList until an adapter is set, then read
 * rows through the adapter and tap them with tapRow. A tapped row is expected to start
 * PlayerDetails with a name-and-URLs array and a name-and-types array, and to set the static
 * PlayerDetails.who_page: 1 for the TV list, 2 for the radio list. A feed that can't be parsed or
 * fetched is expected to leave an empty list and a toast.
 */
package com.cylevex.rometvgratis.italycanalls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cylevex.rometvgratis.FeedServerProcess;
import com.cylevex.rometvgratis.HttpHandler;
import com.cylevex.rometvgratis.MainActivity;
import com.cylevex.rometvgratis.Playerpackage.PlayerDetails;
import com.cylevex.rometvgratis.R;
import com.unity3d.ads.UnityAds;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelListsTest extends FeedServerProcess {

    /**
     * Builds a fresh row view for index i, with no view to reuse, and reads the text of its
     * kanal_adapter_button.
     */
    private static String rowText(ListView listView, int i) {
        ListAdapter adapter = listView.getAdapter();
        return ((TextView) adapter.getView(i, null, listView)
                .findViewById(R.id.kanal_adapter_button)).getText().toString();
    }

    @Test
    public void menuOpensEachListAndBackOpensTheLauncher() {
        // Each check uses a new cnallsdetay, since a screen that has opened a list is expected to
        // finish.
        cnallsdetay menu = Robolectric.buildActivity(cnallsdetay.class).setup().get();
        menu.findViewById(R.id.button4).performClick();
        assertEquals(Canalenazionale.class.getName(), nextStarted(menu));
        assertTrue(menu.isFinishing());

        menu = Robolectric.buildActivity(cnallsdetay.class).setup().get();
        menu.findViewById(R.id.button5).performClick();
        assertEquals(Radionazionale.class.getName(), nextStarted(menu));

        menu = Robolectric.buildActivity(cnallsdetay.class).setup().get();
        menu.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted(menu));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aShownInterstitialOpensTheListTheMenuChose() {
        // m is set to 0, 1 and 2 in turn; the expected list is Canalenazionale for 0 and 1 and
        // Radionazionale for 2.
        Class<?>[] targets = {Canalenazionale.class, Canalenazionale.class, Radionazionale.class};
        for (int m = 0; m < 3; m++) {
            cnallsdetay menu = Robolectric.buildActivity(cnallsdetay.class).setup().get();
            menu.m = m;
            // gecis is read from the screen and passed as the placement id, so the show reaches
            // that screen's own listener.
            UnityAds.show(menu, menu.gecis);
            assertEquals(targets[m].getName(), nextStarted(menu));
            assertTrue(menu.isFinishing());
        }
    }

    @Test
    public void tvListShowsTheFeedAndOpensAChannelsStreams() throws Exception {
        Canalenazionale activity = Robolectric.buildActivity(Canalenazionale.class).setup().get();
        ListView listView = loadedList(activity);
        // The sample italiachan.json is expected to give three rows, with Canale Uno first and
        // Canale Tre last.
        assertEquals(3, listView.getAdapter().getCount());
        assertEquals("Canale Uno", rowText(listView, 0));
        assertEquals("Canale Tre", rowText(listView, 2));

        Intent intent = tapRow(activity, 0);
        assertEquals(PlayerDetails.class.getName(), intent.getComponent().getClassName());
        // Each array begins with the name, and the URLs and their types follow in matching order;
        // the radio case below lists the mpd URL first, so the order comes from the feed entry.
        assertArrayEquals(new String[] {"Canale Uno", "https://tvlist.example/sample.m3u8",
                "https://tvlist.example/sample.mpd"}, intent.getStringArrayExtra("channelname"));
        assertArrayEquals(new String[] {"Canale Uno", "m3u8", "mpd"},
                intent.getStringArrayExtra("channelname1"));
        assertEquals(1, PlayerDetails.who_page);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void radioListShowsTheFeedAndOpensAStationsStreams() throws Exception {
        Radionazionale activity = Robolectric.buildActivity(Radionazionale.class).setup().get();
        ListView listView = loadedList(activity);
        assertEquals(2, listView.getAdapter().getCount());
        assertEquals("Radio Due", rowText(listView, 1));

        Intent intent = tapRow(activity, 1);
        assertEquals(PlayerDetails.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new String[] {"Radio Due", "https://tvlist.example/sample.mpd",
                "https://tvlist.example/sample.m3u8"}, intent.getStringArrayExtra("channelname"));
        assertArrayEquals(new String[] {"Radio Due", "mpd", "m3u8"},
                intent.getStringArrayExtra("channelname1"));
        assertEquals(2, PlayerDetails.who_page);
    }

    @Test
    public void badOrMissingFeedsAreToastedAndBackOpensTheMenu() throws Exception {
        // Non-JSON in the TV feed is expected to give an empty list and the parse-error toast;
        // resetFeeds puts the sample back before the next test.
        Files.writeString(dir.resolve("italiachan.json"), "<html>not json</html>");
        Canalenazionale tv = Robolectric.buildActivity(Canalenazionale.class).setup().get();
        assertEquals(0, loadedList(tv).getAdapter().getCount());
        assertEquals("Json parsing error: ", ShadowToast.getTextOfLatestToast());

        // With the radio feed deleted the server answers 404, so HttpHandler returns null and the
        // list is expected to toast the fetch failure instead.
        Files.delete(dir.resolve("italianradio.json"));
        Radionazionale radio = Robolectric.buildActivity(Radionazionale.class).setup().get();
        assertEquals(0, loadedList(radio).getAdapter().getCount());
        assertEquals("Couldn't get json from server. Check LogCat for possible errors!",
                ShadowToast.getTextOfLatestToast());

        // Back from either list is expected to open cnallsdetay, even after a failed fetch.
        tv.onBackPressed();
        assertEquals(cnallsdetay.class.getName(), nextStarted(tv));
        radio.onBackPressed();
        assertEquals(cnallsdetay.class.getName(), nextStarted(radio));
        assertTrue(radio.isFinishing());
    }

    @Test
    public void httpHandlerReturnsTheBodyOrNull() throws Exception {
        HttpHandler handler = new HttpHandler();
        // makeServiceCall puts a newline after each line it reads, so this equality holds only if
        // the sample ends with a newline and uses \n line ends.
        assertEquals(Files.readString(dir.resolve("italianradio.json")),
                handler.makeServiceCall("https://tvlist.example/italianradio.json"));
        // The 404 for this path makes getInputStream throw an IOException, which makeServiceCall
        // logs and turns into null.
        assertNull(handler.makeServiceCall("https://tvlist.example/missing.json"));
    }
}
