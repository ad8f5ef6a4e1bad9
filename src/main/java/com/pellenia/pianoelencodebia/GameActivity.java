/*
 * Runs one song's game screen. The LevelData passed in the launching Intent under "music" is
 * loaded into the tile view, which calls back here through TileView.TileViewListener. Score
 * updates refresh the text and progress bar and speed up the tiles. Game over shows a StartApp
 * interstitial, prepares the result dialog and animates a result banner whose end goes to
 * GameAnimatorListener. Pause, resume and destroy are forwarded to the tile view so that it
 * follows the activity lifecycle.
 */
package com.pellenia.pianoelencodebia;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.pellenia.pianoelencodebia.model.LevelData;
import com.pellenia.pianoelencodebia.support.DialogAdapterBase;
import com.pellenia.pianoelencodebia.support.TileView;
import com.startapp.sdk.adsbase.StartAppAd;

import app.piano.game.databinding.GameActivityBinding;
import app.piano.game.databinding.LevelResultDialogBinding;

public class GameActivity extends BaseActivity implements TileView.TileViewListener {
    GameActivityBinding binding;
    /**
     * The song being played, read from the Intent in onCreate and given its saved best score and
     * stars in onReset.
     */
    LevelData song;

    @Override
    public void slideOutBoard() {
        // Moves the board down by its own height over 500 ms, the reverse of the slide-in in
        // onReset.
        binding.board.animate().translationYBy(binding.board.getHeight()).setDuration(500).start();
    }

    /**
     * Created on the first game over and reused afterwards; only its listener is replaced for each
     * game.
     */
    DialogAdapterBase<LevelResultDialogBinding> resultDialog;
    /**
     * Pulse played on the score text at every update, built once in onCreate.
     */
    private ScaleAnimation scaleAnimation;

    @Override
    public void onReset() {
        // Best score and stars are keyed by the song's resource id, as the song list reads them;
        // both default to 0.
        song.bestScore = MyApps.getIntPref("best" + song.resourceId, 0);
        song.stars = MyApps.getIntPref("stars" + song.resourceId, 0);
        binding.titleText.setText(song.title);
        binding.bestScoreText.setText(String.format("Best Score: %s", song.bestScore));
        binding.progressBar.setProgress(0);
        binding.resultText.setVisibility(View.INVISIBLE);
        binding.resultText.setScaleX(1);
        binding.resultText.setScaleY(1);
        binding.resultText.setAlpha(1);
        // Parks the board at the root's bottom edge, so the next line's upward move of one board
        // height brings it back into view.
        binding.board.setY(binding.getRoot().getBottom());
        binding.board.animate().translationYBy(-binding.board.getHeight()).setDuration(500).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        // The interstitial is created and loaded here so it can be shown at game over; loading is
        // skipped when an ad is already ready.
        if (startAppAd == null)
            startAppAd = new StartAppAd(this);
        if (!startAppAd.isReady())
            startAppAd.loadAd();
        // Scales from 1.5 times size down to normal size around the view's centre, over 500 ms.
        scaleAnimation = new ScaleAnimation(1.5f, 1, 1.5f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        // song must be set before loadSong below, which reads its resource id and speed.
        song = getIntent().getParcelableExtra("music");

        // The overlay starts hidden, and its action button is handled by OverlayCloseListener.
        binding.overlayView.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(new OverlayCloseListener(this));

        binding.tileView.loadSong(song.resourceId, song.speed, R.drawable.img_tile, this);
    }

    protected RelativeLayout gameLayout, bannerLayout;

    @Override
    protected void onDestroy() {
        // The tile view is released before the superclass tears the activity down.
        binding.tileView.release();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    @Override
    protected void onPause() {
        // The tile view is paused before the superclass call and, in onResume, resumed after it.
        binding.tileView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tileView.resume();
    }

    @Override
    public void checkFinishing() {
        if (isFinishing()) {
        }
    }
    private StartAppAd startAppAd;
    @Override
    public void onScoreUpdated(int score, int percentComplete) {
        binding.scoreText.setText(String.valueOf(score));
        binding.scoreText.startAnimation(scaleAnimation);
        binding.progressBar.setProgress(percentComplete);
        // Every score update speeds the tiles up, so the game gets faster as the score grows.
        binding.tileView.accelerate(0.5f, 9);
    }

    @Override
    public void onGameOver(int score, int percentComplete, boolean error) {
        // startAppAd is non-null here because onCreate always creates it.
        startAppAd.showAd();
        if (resultDialog == null)
            resultDialog = DialogAdapterBase.create(this, R.style.AppTheme, R.layout.dialog_finish);
        // A new LevelResultDialog carries this game's score, progress and error flag each time.
        resultDialog.setListener(new LevelResultDialog(this, score, percentComplete, error));
        // An error above 70 percent shows "SO CLOSE!", any other error "GAME OVER!", and a
        // finish without error "GOOD JOB!".
        binding.resultText.setText(error ? percentComplete > 70 ? "SO CLOSE!" : "GAME OVER!" : "GOOD JOB!");
        // The result text grows by 2 in each axis and fades to transparent over 2.5 s, and
        // GameAnimatorListener is told when the animation ends. onReset sets scale and alpha back
        // to 1.
        binding.resultText.animate().setListener(new GameAnimatorListener(this)).scaleXBy(2).scaleYBy(2).alpha(0).setDuration(2500).start();

    }
}
