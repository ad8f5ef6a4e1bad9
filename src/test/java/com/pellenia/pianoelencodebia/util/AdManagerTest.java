/*
 * Robolectric tests of how tapping a song row opens the game under each ad setting. Each test sets
 * the static ad fields on MyApps and taps the first row's card. It then calls idle() where posted
 * work matters. Finally it reads the next started activity and checks that its song title matches
 * the row's title.
 */
package com.pellenia.pianoelencodebia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.pellenia.pianoelencodebia.AppTestBase;
import com.pellenia.pianoelencodebia.GameActivity;
import com.pellenia.pianoelencodebia.MainActivity;
import com.pellenia.pianoelencodebia.MyApps;
import com.pellenia.pianoelencodebia.R;
import com.pellenia.pianoelencodebia.model.LevelData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AdManagerTest extends AppTestBase {
    MainActivity activity;
    View row;

    @Before
    public void openSongList() {
        // Both values are written before the activity is built, so the activity sees consent
        // granted and a session count of zero when it starts.
        MyApps.putBooleanPref("ads_consent", true);
        MyApps.sessionCount = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The row is read only after idle(); getChildAt(0) gives null while the RecyclerView has
        // no laid-out children.
        row = ((RecyclerView) activity.findViewById(R.id.songList)).getChildAt(0);
    }

    /**
     * Robolectric removes the intent it returns, so each call gives the next start, or null once
     * none is left.
     */
    private Intent startedGame() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The intent must target GameActivity and carry, under "music", the LevelData whose title the
     * tapped row shows.
     */
    private void assertGameOfTappedSong(Intent game) {
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        LevelData song = game.getParcelableExtra("music");
        assertEquals(((TextView) row.findViewById(R.id.titleText)).getText().toString(), song.title);
    }

    @Test
    public void tappingASongOpensTheGameThroughTheConfiguredAdFlow() {
        MyApps.adsType = "ad";
        row.findViewById(R.id.card_view2).performClick();
        // With "ad", nothing has started before the looper runs.
        assertNull(startedGame());
        idle();
        assertGameOfTappedSong(startedGame());
        // The stub Google interstitial sets its loaded flag only in a posted task, so true here
        // means a load was requested and that task has run.
        assertTrue(AdManager.interstitialAd.isLoaded());

        MyApps.adsType = "fb";
        // With "fb" and showAds at 5, the game is expected at once, with no idle() call.
        MyApps.showAds = 5;
        row.findViewById(R.id.card_view2).performClick();
        assertGameOfTappedSong(startedGame());
    }

    @Test
    public void fromMyadsShowTapsOnTheLoadingDialogLeadsThroughTheInterstitial() {
        MyApps.adsType = "fb";
        MyApps.showAds = 2;
        row.findViewById(R.id.card_view2).performClick();
        assertGameOfTappedSong(startedGame());
        // At showAds 2 the first tap shows no dialog at all.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        row.findViewById(R.id.card_view2).performClick();
        // The second tap is expected to show a loading dialog and hold the game back until the
        // looper runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(startedGame());
        idle();
        assertFalse(loading.isShowing());
        assertGameOfTappedSong(startedGame());
        // Neither tap is expected to change the session count set in the setup.
        assertEquals(0, MyApps.sessionCount);
    }

    @Test
    public void aLoadErrorClosesTheLoadingDialogAndStartsTheGame() {
        Dialog loading = new Dialog(activity);
        loading.show();
        Intent game = new Intent(activity, GameActivity.class);
        // The listener is built directly with an empty placement id and a blank AdError; onError
        // alone must close the dialog and start the given intent.
        new InterstitialListener(activity, game, loading, new InterstitialAd(activity, "")).onError(null, new AdError());
        assertFalse(loading.isShowing());
        assertEquals(game, startedGame());
    }

    @Test
    public void withoutALoadedInterstitialTheGameStartsAtOnceAndAnotherAdsTypeStartsNothing() {
        MyApps.adsType = "ad";
        // A new stub interstitial has never loaded, so isLoaded() is false and the game is
        // expected to start without waiting.
        AdManager.interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        row.findViewById(R.id.card_view2).performClick();
        assertGameOfTappedSong(startedGame());

        // An ads type that matches neither "ad" nor "fb" starts no game, even after idle().
        MyApps.adsType = "";
        row.findViewById(R.id.card_view2).performClick();
        idle();
        assertNull(startedGame());
    }
}
