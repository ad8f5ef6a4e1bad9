/*
 * Checks the quit screen reached by pressing back on the main screen, and its three buttons. Rate
 * opens the market URI for the app, or the web store page when only a browser resolves. Share
 * sends the app name followed by the page link as plain text, and exit finishes the screen.
 * Started intents are read from Robolectric's record rather than launched.
 */
package com.pellenia.pianoelencodebia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class QuitActivityTest extends AppTestBase {
    /**
     * Share appends this link directly to the app name, with no separator between them.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.pellenia.pianoelencodebia";

    @Test
    public void backOpensTheQuitScreenWhoseButtonsRateShareAndExit() {
        // Consent is saved beforehand, so the main screen starts without waiting on the consent
        // answer.
        MyApps.putBooleanPref("ads_consent", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(QuitActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the recorded intent, so QuitActivity receives exactly what MainActivity sent.
        QuitActivity quit = Robolectric.buildActivity(QuitActivity.class, opened).setup().get();
        quit.findViewById(R.id.rateButton).performClick();
        assertEquals("market://details?id=com.pellenia.pianoelencodebia", shadowOf(quit).getNextStartedActivity().getDataString());
        quit.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(quit).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(quit.getString(R.string.app_name) + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        quit.findViewById(R.id.exitButton).performClick();
        assertTrue(quit.isFinishing());
    }

    @Test
    public void rateOpensTheWebPageWhenNoStoreAppAnswers() {
        QuitActivity quit = Robolectric.buildActivity(QuitActivity.class).setup().get();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only the web URL resolves, to a fake browser. With checkActivities on, starting the
        // market URI fails to resolve, and rate is expected to fall back to the web page.
        shadowOf(quit.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        quit.findViewById(R.id.rateButton).performClick();
        assertEquals(STORE_PAGE, shadowOf(quit).getNextStartedActivity().getDataString());
    }
}
