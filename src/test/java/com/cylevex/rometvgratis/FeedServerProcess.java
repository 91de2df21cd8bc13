package com.cylevex.rometvgratis;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs stubs/feed/FeedServer.java in its own JVM on a scratch copy of stubs/feed, which a test may
 * change (Robolectric's TLS provider breaks the JDK's server side inside the test JVM), for the
 * test classes that extend it, with the steps they share on the app's screens.
 */
public abstract class FeedServerProcess {
    private static final Path FEEDS = Paths.get("stubs", "feed");
    public static Path dir;
    private static Process process;

    @BeforeClass
    public static void start() throws IOException {
        dir = Files.createTempDirectory("feed");
        reset();
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java,
                "-Djavax.net.ssl.keyStore=" + System.getProperty("javax.net.ssl.trustStore"),
                "-Djavax.net.ssl.keyStorePassword=" + System.getProperty("javax.net.ssl.trustStorePassword"),
                FEEDS.resolve("FeedServer.java").toString(), dir.toString())
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        for (String line; (line = out.readLine()) != null; ) {
            if (line.contains("listening")) {
                return;
            }
            System.err.println(line);
        }
        fail("the feed server did not start");
    }

    /** Puts back the sample feeds and streams of stubs/feed before each test. */
    @Before
    public void resetFeeds() throws IOException {
        reset();
    }

    private static void reset() throws IOException {
        for (File file : FEEDS.toFile().listFiles()) {
            Files.copy(file.toPath(), dir.resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    @AfterClass
    public static void stop() {
        process.destroy();
    }

    public static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for a list screen's fetch to give its list an adapter. */
    public static ListView loadedList(Activity activity) throws InterruptedException {
        ListView listView = activity.findViewById(R.id.listview);
        idleUntil(() -> listView.getAdapter() != null);
        return listView;
    }

    /** Taps row i of the screen's list and returns the intent it started. */
    public static Intent tapRow(Activity activity, int i) {
        ListView listView = activity.findViewById(R.id.listview);
        listView.performItemClick(listView.getAdapter().getView(i, null, listView), i, i);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
