package com.pellenia.pianoelencodebia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import configserver.ConfigServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app as the manifest starts it, with the config served on this machine; each test begins
 * once MyApps' fetches have finished, so the fields it sets are not overwritten.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * One server per test class, started before any of its tests run.
     */
    @BeforeClass
    public static void serveConfig() throws Exception {
        ConfigServer.start();
    }

    @Before
    public void awaitConfig() throws Exception {
        // Subclass @Before methods run after this one, so values they write to MyApps fields are
        // not overwritten by a late fetch.
        ConfigServer.awaitFetches();
    }

    public static void idle() {
        // Runs every task already due on the main looper without moving the clock; idleFor
        // advances the clock by the given time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
