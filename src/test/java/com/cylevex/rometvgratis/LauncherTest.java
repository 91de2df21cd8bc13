/*
 * Checks the launcher screen under Robolectric: its three labelled buttons, the banner view placed
 * in its container, and where each button and a shown interstitial send the user. Each test reads
 * the started intent from Robolectric's shadow, since no activity is really launched. Opening
 * another screen from the launcher is expected to finish it, and the description page's back press
 * is expected to start the launcher again.
 */
package com.cylevex.rometvgratis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cylevex.rometvgratis.descriptioncontent.descrcptionpage;
import com.cylevex.rometvgratis.italycanalls.cnallsdetay;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts from a newly created,
     * started and resumed launcher.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so a second call sees the
     * one after; with nothing queued it gives null and this line throws.
     */
    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsThreeButtonsAndABanner() {
        assertEquals("Start", ((Button) activity.findViewById(R.id.button)).getText().toString());
        assertEquals("Info", ((Button) activity.findViewById(R.id.button2)).getText().toString());
        assertEquals("Rate", ((Button) activity.findViewById(R.id.button3)).getText().toString());
        LinearLayout container = activity.findViewById(R.id.bannerunityadsContainerr);
        // Only the first child is checked, so the banner must be the container's first view.
        assertTrue(container.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void startOpensTheChannelMenuAndFinishes() {
        activity.findViewById(R.id.button).performClick();
        assertEquals(cnallsdetay.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoOpensTheDescriptionWhoseBackReturnsToTheLauncher() {
        activity.findViewById(R.id.button2).performClick();
        assertEquals(descrcptionpage.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());

        // The description page is built on its own, because the launcher only queued an intent for
        // it and Robolectric starts nothing from that intent.
        descrcptionpage page = Robolectric.buildActivity(descrcptionpage.class).setup().get();
        page.onBackPressed();
        Intent back = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aShownInterstitialLeadsToTheDescription() {
        // The ad is shown directly, without any click, and the launcher is still expected to open
        // the description page and finish.
        UnityAds.show(activity, "Interstitial_Android");
        assertEquals(descrcptionpage.class.getName(), nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStorePage() {
        activity.findViewById(R.id.button3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.cylevex.rometvgratis", intent.getDataString());
    }
}
