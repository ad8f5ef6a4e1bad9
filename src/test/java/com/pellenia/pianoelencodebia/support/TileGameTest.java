/*
 * Plays the first song in GameActivity by drawing the TileView to an offscreen canvas and sending
 * touch-down events at tile centres. Time moves only through idle and idleFor, so every delay in
 * the game is advanced explicitly. The song length set through ShadowMediaPlayer decides whether
 * the song can end by itself. Tests cover scoring, losing by a wrong tap or a missed row, winning
 * at the song's end, replay and the speed-up point.
 */
package com.pellenia.pianoelencodebia.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellenia.pianoelencodebia.AppTestBase;
import com.pellenia.pianoelencodebia.GameActivity;
import com.pellenia.pianoelencodebia.MyApps;
import com.pellenia.pianoelencodebia.R;
import com.pellenia.pianoelencodebia.model.LevelData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class TileGameTest extends AppTestBase {
    /**
     * Set by open; a second open replaces them, so later taps and text reads go to the new game.
     */
    GameActivity activity;
    TileView tiles;
    Canvas canvas;

    /**
     * Opens the first song; a song length of 0 registers no media, so MediaPlayer gives no player.
     */
    private void open(int songMillis) {
        // Every media source gets this duration and no preparation delay.
        if (songMillis > 0)
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(songMillis, 0));
        LevelData song = new LevelData();
        song.resourceId = R.raw.first_song;
        song.title = "First Song";
        song.speed = 5f;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("music", song);
        activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle();
        tiles = activity.findViewById(R.id.tileView);
        // A canvas the size of the laid-out view. Each tiles.draw moves the rows one frame, which
        // the missed-row loop and the speed test rely on.
        canvas = new Canvas(Bitmap.createBitmap(tiles.getWidth(), tiles.getHeight(), Bitmap.Config.ARGB_8888));
        // Drawn once before any tap, so the rows and their tile bounds are set.
        tiles.draw(canvas);
    }

    private void tap(int row, boolean filled) {
        // filled picks the tile at startIndex; otherwise it picks the next of the 4 columns,
        // wrapping, so startIndex 3 gives column 0.
        TileView.Row tapped = tiles.rows[row];
        RectF bounds = tapped.tiles[filled ? tapped.startIndex : (tapped.startIndex + 1) % 4].bounds;
        // A lone down event is enough to count as a tap; no up event is sent.
        tiles.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void startTapsScoreAndAWrongTapEndsWithTheResultDialog() {
        open(0);
        assertEquals("First Song", text(R.id.titleText));
        assertEquals("Best Score: 0", text(R.id.bestScoreText));
        View board = activity.findViewById(R.id.board);
        // The first filled tap scores 1; after 600 ms the board has slid down by its full height.
        tap(0, true);
        assertEquals("1", text(R.id.scoreText));
        idleFor(600);
        assertEquals(board.getHeight(), board.getTranslationY(), 0.5f);
        tap(1, true);
        // A second tap on the same row does not score again, so the count stays at 2.
        tap(1, true);
        assertEquals("2", text(R.id.scoreText));
        // An empty tile ends the game at once; the overlay and the dialog appear only after 3000
        // ms of looper time.
        tap(2, false);
        assertTrue(tiles.gameOver);
        idleFor(3000);
        assertEquals("GAME OVER!", text(R.id.resultText));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.overlayView).getVisibility());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals("First Song", text(result, R.id.titleText));
        assertEquals("2", text(result, R.id.scoreText));
        assertEquals("Best Score: 2", text(result, R.id.bestScoreText));
        // No best was stored before, so the game's 2 becomes the saved best.
        assertEquals(2, MyApps.getIntPref("best" + R.raw.first_song, 0));
        assertTrue(((ViewGroup) result.findViewById(R.id.adView)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void aMissedRowEndsTheGameAndTheDialogSharesOrCloses() {
        open(0);
        tap(0, true);
        // Only row 0 is tapped, so frames move the rows until one passes unplayed; 1000 frames
        // bounds the loop.
        for (int frame = 0; frame < 1000 && !tiles.gameOver; frame++)
            tiles.draw(canvas);
        assertTrue(tiles.gameOver);
        idleFor(3000);
        assertEquals("GAME OVER!", text(R.id.resultText));
        Dialog result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.shareButton).performClick();
        // Share goes through a chooser intent, and close finishes the game activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        result.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSongsEndWinsAndAnErrorLateInTheSongIsSoClose() {
        // A 1000 ms song: the idle covers the song plus the later delays before GOOD JOB is
        // expected.
        open(1000);
        tap(0, true);
        idleFor(1000 + 2000 + 3000);
        assertEquals("GOOD JOB!", text(R.id.resultText));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        open(1000);
        tap(0, true);
        // An error after 800 ms of a 1000 ms song, that is 80 percent, must show SO CLOSE with no
        // idle before the check.
        idleFor(800);
        tap(1, true);
        tap(2, false);
        assertEquals("SO CLOSE!", text(R.id.resultText));
    }

    @Test
    public void replayResetsToStartAndTheActionButtonHidesTheOverlayAndPlays() {
        open(0);
        tap(0, true);
        tap(1, false);
        idleFor(3000);
        Dialog result = ShadowDialog.getLatestDialog();
        // After 600 ms the replay has dismissed the dialog, cleared gameOver, reset the score and
        // returned the board to translation 0. The next draw marks a start tile in row 0.
        result.findViewById(R.id.replayButton).performClick();
        idleFor(600);
        assertFalse(result.isShowing());
        assertFalse(tiles.gameOver);
        assertEquals("0", text(R.id.scoreText));
        View board = activity.findViewById(R.id.board);
        assertEquals(0, board.getTranslationY(), 0.5f);
        tiles.draw(canvas);
        assertTrue(tiles.rows[0].tiles[tiles.rows[0].startIndex].startTile);

        View overlay = activity.findViewById(R.id.overlayView);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // The overlay stays visible until actionButton hides it; after that, a tap on row 1 scores
        // 1.
        activity.findViewById(R.id.actionButton).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        tap(1, true);
        assertEquals("1", text(R.id.scoreText));
    }

    @Test
    public void aReplayedGameSpeedsUpAgainAtTheSameProgressStep() {
        // frameSteps[2] is how far row 2 moves in one frame at the start, and frameSteps[0] and
        // [1] are the same step after the wait in each game. The later step must be larger and
        // equal in both games, so replay has to reset the speed-up progress.
        open(60000);
        float[] frameSteps = new float[3];
        for (int game = 0; game < 2; game++) {
            tap(0, true);
            float top = tiles.rows[2].top;
            tiles.draw(canvas);
            frameSteps[2] = tiles.rows[2].top - top;
            // 9% of the song, the first step, where the tiles speed up.
            idleFor(5700);
            tap(1, true);
            top = tiles.rows[2].top;
            tiles.draw(canvas);
            frameSteps[game] = tiles.rows[2].top - top;
            tap(2, false);
            idleFor(3000);
            // Replays, waits for the reset, and draws once so the rows are laid out before the
            // next game's first tap.
            ShadowDialog.getLatestDialog().findViewById(R.id.replayButton).performClick();
            idleFor(600);
            tiles.draw(canvas);
        }
        assertTrue(frameSteps[0] > frameSteps[2]);
        assertEquals(frameSteps[0], frameSteps[1], 0.01f);
    }
}
