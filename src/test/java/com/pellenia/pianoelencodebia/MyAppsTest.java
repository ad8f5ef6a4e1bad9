/*
 * Re-runs the application's onCreate against answers set on ConfigServer, waits for the fetches,
 * then checks the static MyApps fields. fetch clears the ad and moveUser fields first, so the
 * values seen come from that fetch. restoreAnswers puts the shipped answers back for later tests.
 */
package com.pellenia.pianoelencodebia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyAppsTest extends AppTestBase {
    /**
     * Captured when the test instance is created, before this test changes the static answers.
     */
    private final String shippedConfig = ConfigServer.config, shippedBlock = ConfigServer.block;

    private void fetch(String config, String block) throws Exception {
        ConfigServer.config = config;
        ConfigServer.block = block;
        // Only these fields are cleared; the others keep their previous values until a fetch
        // writes them.
        MyApps.adsType = MyApps.adBanner = MyApps.adInter = MyApps.fbBanner = MyApps.fbInter = MyApps.moveUser = "";
        RuntimeEnvironment.getApplication().onCreate();
        ConfigServer.awaitFetches();
    }

    @After
    public void restoreAnswers() throws Exception {
        ConfigServer.config = shippedConfig;
        ConfigServer.block = shippedBlock;
    }

    @Test
    public void thisPackagesEntryFillsTheFieldsAndAnotherPackagesChangesNothing() throws Exception {
        fetch(shippedConfig, shippedBlock);
        assertEquals("ad", MyApps.adsType);
        assertEquals("stub-admob-banner", MyApps.adBanner);
        assertEquals("stub-admob-interstitial", MyApps.adInter);
        assertEquals("", MyApps.fbBanner);
        assertEquals("no", MyApps.moveUser);
        assertEquals("no", MyApps.stDisplay);
        assertEquals(3, MyApps.showAds);
        assertEquals("stub-startapp-id", MyApps.starsAppId);
        assertEquals("A new version of the game is ready.", MyApps.popupMessage);
    }

    @Test
    public void fbFillsTheAudienceNetworkIdsOnly() throws Exception {
        // Swaps only the ads_games value in the shipped answer. adBanner must stay empty, so the
        // fb type fills only the fb ids.
        fetch(shippedConfig.replace("\"ads_games\": \"ad\"", "\"ads_games\": \"fb\""), shippedBlock);
        assertEquals("fb", MyApps.adsType);
        assertEquals("stub-fb-banner", MyApps.fbBanner);
        assertEquals("stub-fb-interstitial", MyApps.fbInter);
        assertEquals("", MyApps.adBanner);
    }

    @Test
    public void blockSetsBlockedAndAnotherAnswerClearsIt() throws Exception {
        // blocked follows the check value of the latest answer, in both directions.
        fetch(shippedConfig, "{\"data\": {\"check\": \"block\"}}");
        assertTrue(MyApps.blocked);
        fetch(shippedConfig, "{\"data\": {\"check\": \"allow\"}}");
        assertFalse(MyApps.blocked);
    }
}
