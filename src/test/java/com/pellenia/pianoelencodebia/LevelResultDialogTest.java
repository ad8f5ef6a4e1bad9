/*
 * Builds the result dialog for the third song through DialogAdapterBase with a LevelResultDialog
 * listener. It checks the filled stars and best score against the saved preferences. GameActivity
 * only serves as the dialog's owner, and no dialog is dismissed, so each result call adds another
 * open dialog.
 */
package com.pellenia.pianoelencodebia;

import static com.pellenia.pianoelencodebia.MainActivityTest.filledStars;
import static com.pellenia.pianoelencodebia.MainActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pellenia.pianoelencodebia.model.LevelData;
import com.pellenia.pianoelencodebia.support.DialogAdapterBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.piano.game.databinding.LevelResultDialogBinding;

public class LevelResultDialogTest extends AppTestBase {

    private GameActivity openSong() {
        LevelData song = new LevelData();
        song.resourceId = R.raw.third_song;
        song.title = "Third Song";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("music", song);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /**
     * Score, progress and the error flag go straight to LevelResultDialog; the returned decor view
     * is what filledStars and text search.
     */
    private View result(GameActivity activity, int score, int progress, boolean error) {
        DialogAdapterBase<LevelResultDialogBinding> dialog = DialogAdapterBase.create(activity, R.style.AppTheme, R.layout.dialog_finish);
        dialog.setListener(new LevelResultDialog(activity, score, progress, error));
        dialog.show();
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void starsFollowProgressWithAtMostTwoAfterAnError() {
        // The expected values are: progress 5 gives no star, 55 gives one, 56 gives two and 86
        // gives three. With an error, 90 still gives only two. The saved count is 2 after the
        // error result and 3 after the last one.
        GameActivity activity = openSong();
        assertEquals(0, filledStars(result(activity, 1, 5, false)));
        assertEquals(1, filledStars(result(activity, 1, 55, false)));
        assertEquals(2, filledStars(result(activity, 1, 56, false)));
        assertEquals(2, filledStars(result(activity, 1, 90, true)));
        assertEquals(2, MyApps.getIntPref("stars" + R.raw.third_song, 0));
        assertEquals(3, filledStars(result(activity, 1, 86, false)));
        assertEquals(3, MyApps.getIntPref("stars" + R.raw.third_song, 0));
    }

    @Test
    public void theBestScoreIsNeverLowered() {
        // A saved best of 120 beats the new score of 90. The dialog shows 90 as the score but
        // keeps 120 as the best, and the preference is not lowered.
        MyApps.putIntPref("best" + R.raw.third_song, 120);
        View dialog = result(openSong(), 90, 50, false);
        assertEquals("90", text(dialog, R.id.scoreText));
        assertEquals("Best Score: 120", text(dialog, R.id.bestScoreText));
        assertEquals(120, MyApps.getIntPref("best" + R.raw.third_song, 0));
    }
}
