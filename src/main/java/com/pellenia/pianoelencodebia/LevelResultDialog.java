/*
 * When the dialog is shown, fills in title, score and best score, works out stars from
 * percentComplete, and saves both results to preferences. It then sets up the replay, close and
 * share buttons and asks the activity for banners in the dialog's own ad views. Cancelling the
 * dialog hands control back to the activity's back navigation.
 */
package com.pellenia.pianoelencodebia;

import android.content.DialogInterface;

import app.piano.game.databinding.LevelResultDialogBinding;
import com.pellenia.pianoelencodebia.support.DialogAdapterBase;

/**
 * Fills the end-of-level dialog and saves progress. score is shown, and percentComplete is the
 * value checked against the star thresholds.
 */
class LevelResultDialog extends DialogAdapterBase.DialogHolder<LevelResultDialogBinding> {
    final GameActivity activity;
    final boolean error;
    final int score;
    final int percentComplete;

    LevelResultDialog(GameActivity gameActivity, int score, int percentComplete, boolean error) {
        this.activity = gameActivity;
        this.score = score;
        this.percentComplete = percentComplete;
        this.error = error;
    }

    @Override
    public void onShow(DialogInterface dialogInterface, LevelResultDialogBinding levelResultDialogBinding) {
        levelResultDialogBinding.titleText.setText(this.activity.song.title);
        levelResultDialogBinding.scoreText.setText(String.valueOf(this.score));
        // The best score shown and saved can only rise: a previous best of 120 and a score of 90
        // both show and store 120.
        int max = Math.max(this.activity.song.bestScore, this.score);
        levelResultDialogBinding.bestScoreText.setText(String.format("Best Score: %s", max));
        levelResultDialogBinding.star1.setImageResource(R.drawable.ic_star_border);
        levelResultDialogBinding.star2.setImageResource(R.drawable.ic_star_border);
        levelResultDialogBinding.star3.setImageResource(R.drawable.ic_star_border);
        // Thresholds are strict: above 5 percent gives one star, above 55 two, and above 85 three,
        // except after an error, where the maximum is two. Exactly 55 earns one star.
        int earnedStars = 1;
        if (this.percentComplete > 5) {
            levelResultDialogBinding.star1.setImageResource(R.drawable.ic_star_fill);
        } else {
            earnedStars = 0;
        }
        if (this.percentComplete > 55) {
            earnedStars = 2;
            levelResultDialogBinding.star2.setImageResource(R.drawable.ic_star_fill);
        }
        // With percentComplete 90, an error stops the count at two stars, while no error gives
        // three.
        if (this.percentComplete > 85 && !this.error) {
            earnedStars = 3;
            levelResultDialogBinding.star3.setImageResource(R.drawable.ic_star_fill);
        }
        // The stored count keeps the better of the old and new results, so a replay that earns 1
        // after a saved 3 still stores 3.
        MyApps.putIntPref("stars" + this.activity.song.resourceId, Math.max(this.activity.song.stars, earnedStars));
        // The keys match the ones LevelListAdapter reads, so the list shows the new values when it
        // binds the row again.
        MyApps.putIntPref("best" + this.activity.song.resourceId, max);
        levelResultDialogBinding.replayButton.setOnClickListener(new DialogDismissClickListener(this, dialogInterface));
        levelResultDialogBinding.closeButton.setOnClickListener(new DialogCancelClickListener(this, dialogInterface));
        levelResultDialogBinding.shareButton.setOnClickListener(new DialogShareClickListener(this));
        // These calls replace the activity's bannerLayout and gameLayout on every show, and either
        // one is null if the activity is finishing.
        this.activity.bannerLayout = this.activity.createAdMobBanner(levelResultDialogBinding.adView);
        this.activity.gameLayout = this.activity.createFacebookBanner(levelResultDialogBinding.fbView);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
