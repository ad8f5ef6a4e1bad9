/*
 * Launches MainActivity under Robolectric after plainConfig resets the static config fields; each
 * test then sets the fields or preferences it needs before launching. The tests cover consent, the
 * song rows and their saved scores, both update popups, banner placement per ad network, and the
 * privacy flags handed to the ads SDKs. launch drains the main looper so posted work finishes
 * before assertions; text and filledStars are also used by LevelResultDialogTest.
 */
package com.pellenia.pianoelencodebia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.ump.UserMessagingPlatform;
import com.pellenia.pianoelencodebia.util.AdConfig;
import com.pellenia.pianoelencodebia.util.AdManager;
import com.pellenia.pianoelencodebia.util.PausableRotateAnimation;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {

    @Before
    public void plainConfig() {
        // A superclass @Before runs first, so these values replace whatever the config fetches
        // wrote.
        MyApps.adsType = "";
        // Both popups start switched off; tests that need one set the field to yes before launch.
        MyApps.moveUser = MyApps.stDisplay = "no";
        MyApps.blocked = false;
        // The package the install buttons open; both popup tests expect it in the market URI.
        MyApps.movePackage = "com.example.next";
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A star counts as filled when its drawable was created from ic_star_fill. Robolectric's
     * drawable shadow records which resource id a drawable came from.
     */
    static int filledStars(View root) {
        int filled = 0;
        for (int id : new int[]{R.id.star1, R.id.star2, R.id.star3})
            if (shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill)
                filled++;
        return filled;
    }

    @Test
    public void firstLaunchAsksConsentThenListsEverySongWithItsSavedScore() {
        // Scores are preset before launch, so the row has to show the saved values rather than
        // defaults.
        MyApps.putIntPref("best" + R.raw.second_song, 42);
        MyApps.putIntPref("stars" + R.raw.second_song, 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        // No ads_consent preference exists yet, so the latest dialog is the consent dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.acceptButton).performClick();
        idle();
        assertFalse(consent.isShowing());
        assertTrue(MyApps.getBooleanPref("ads_consent", false));
        assertEquals(3, UserMessagingPlatform.getConsentInformation(activity).getConsentStatus());
        Animation spin = activity.findViewById(R.id.image).getAnimation();
        assertTrue(spin instanceof PausableRotateAnimation);
        assertEquals(AdConfig.timeoutMillis, spin.getDuration());

        RecyclerView list = activity.findViewById(R.id.songList);
        // All three songs fit on screen, so all three are children. Numbers must run 1 to 3 in
        // order, while Second Song is found by its title, not by its position.
        assertEquals(3, list.getChildCount());
        View second = null;
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), text(list.getChildAt(i), R.id.numberText));
            if (text(list.getChildAt(i), R.id.titleText).equals("Second Song"))
                second = list.getChildAt(i);
        }
        assertEquals("Best Score: 42", text(second, R.id.bestScoreText));
        assertEquals(2, filledStars(second));

        // The same row object is expected to show the new best after pause and resume. The change
        // therefore has to reach rows already on screen.
        MyApps.putIntPref("best" + R.raw.second_song, 50);
        controller.pause().resume();
        idle();
        assertEquals("Best Score: 50", text(second, R.id.bestScoreText));
    }

    @Test
    public void declineSavesNothingAndClosesTheApp() {
        // Declining must finish the activity and leave ads_consent absent, not stored as false.
        MainActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.declineButton).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("ads_consent"));
    }

    @Test
    public void blockedForcesTheUpdatePopupOff() {
        // blocked overrides stDisplay = yes: the field is reset to no and exactly one dialog is
        // shown.
        MyApps.blocked = true;
        MyApps.stDisplay = "yes";
        launch();
        assertEquals("no", MyApps.stDisplay);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theUpdatePopupShowsAndItsInstallOpensTheStoreAndCloses() {
        // The test expects the update popup first in the shown-dialog list. Unlike the forced
        // popup, its install button opens the market URI for movePackage and then dismisses it.
        MyApps.stDisplay = "yes";
        MyApps.popupTitle = "New version";
        MyApps.popupMessage = "Get it now";
        MainActivity activity = launch();
        Dialog popup = ShadowDialog.getShownDialogs().get(0);
        assertEquals("New version", text(popup.getWindow().getDecorView(), R.id.txttitle));
        assertEquals("Get it now", text(popup.getWindow().getDecorView(), R.id.textdesc));
        popup.findViewById(R.id.text_innstal).performClick();
        assertEquals("market://details?id=com.example.next", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void theForcedPopupHidesTheScreenAndStaysAfterInstall() {
        // Consent is already saved and moveUser is yes. The home content is expected to be GONE,
        // the popup not cancelable, and the popup still showing after install.
        MyApps.putBooleanPref("ads_consent", true);
        MyApps.moveUser = "yes";
        MainActivity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.homepiano).getVisibility());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(popup).isCancelable());
        popup.findViewById(R.id.text_innstal).performClick();
        assertEquals("market://details?id=com.example.next", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(popup.isShowing());
    }

    @Test
    public void bannersGoIntoTheirSlotsOnLoadAndAFailedLoadLeavesTheSlot() {
        // With adsType ad, only the adView slot gets a banner; with fb, only the fbView slot does.
        // In both cases a failure reported for a separate banner must leave the slot's existing
        // child in place.
        MyApps.putBooleanPref("ads_consent", true);
        MyApps.adsType = "ad";
        MainActivity activity = launch();
        // Consent is already saved, so no dialog appears at launch.
        assertNull(ShadowDialog.getLatestDialog());
        ViewGroup adSlot = activity.findViewById(R.id.adView);
        View banner = adSlot.getChildAt(0);
        assertTrue(banner instanceof com.google.android.gms.ads.AdView);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fbView)).getChildCount());
        new BannerAdListener(activity, adSlot, new com.google.android.gms.ads.AdView(activity)).onAdFailedToLoad(3);
        assertSame(banner, adSlot.getChildAt(0));

        MyApps.adsType = "fb";
        // A second activity in the same test picks up adsType fb, because the config fields are
        // static.
        activity = launch();
        ViewGroup fbSlot = activity.findViewById(R.id.fbView);
        banner = fbSlot.getChildAt(0);
        assertTrue(banner instanceof com.facebook.ads.AdView);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        new FacebookBannerListener(activity, fbSlot, new com.facebook.ads.AdView(activity, "", com.facebook.ads.AdSize.BANNER_HEIGHT_50)).onError(null, new com.facebook.ads.AdError());
        assertSame(banner, fbSlot.getChildAt(0));
    }

    @Test
    public void theLaunchSendsThePrivacyFlagsToTheAdsSdks() {
        // With consent saved and adsType ad, launch is expected to write gad_rdp and the privacy
        // string into the default preferences. It must also put the same two values into the
        // network extras of both the interstitial's and the banner's last request.
        MyApps.putBooleanPref("ads_consent", true);
        MyApps.adsType = "ad";
        MainActivity activity = launch();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(1, prefs.getInt("gad_rdp", 0));
        assertEquals("1---", prefs.getString("IABUSPrivacy_String", null));
        com.google.android.gms.ads.AdView banner = (com.google.android.gms.ads.AdView) ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
        for (AdRequest request : new AdRequest[]{AdManager.interstitialAd.getLastRequest(), banner.getLastRequest()}) {
            Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
            assertEquals(1, extras.getInt("rdp"));
            assertEquals("1---", extras.getString("IABUSPrivacy_String"));
        }
    }
}
