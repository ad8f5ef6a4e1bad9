package com.pellenia.pianoelencodebia;

import android.content.DialogInterface;

import app.piano.game.databinding.LevelResultDialogBinding;
import com.pellenia.pianoelencodebia.support.DialogAdapterBase;

/**
 * Fills the end-of-level dialog and saves progress. levelIndex is shown as the score, and stars is
 * the value checked against the thresholds.
 */
class LevelResultDialog extends DialogAdapterBase.DialogHolder<LevelResultDialogBinding> {
    final GameActivity activity;
    final boolean isBonus;
    final int levelIndex;
    final int stars;

    LevelResultDialog(GameActivity gameActivity, int levelIndex, int stars, boolean isBonus) {
        this.activity = gameActivity;
        this.levelIndex = levelIndex;
        this.stars = stars;
        this.isBonus = isBonus;
    }

    @Override
    public void onShow(DialogInterface dialogInterface, LevelResultDialogBinding levelResultDialogBinding) {
        levelResultDialogBinding.titleText.setText(this.activity.song.title);
        levelResultDialogBinding.scoreText.setText(String.valueOf(this.levelIndex));
        // The best score never goes down. For example, a stored best of 120 and a score of 90
        // shows and saves 120.
        int max = Math.max(this.activity.song.bestScore, this.levelIndex);
        levelResultDialogBinding.bestScoreText.setText(String.format("Best Score: %s", new Object[]{Integer.valueOf(max)}));
        levelResultDialogBinding.star1.setImageResource(R.drawable.ic_star_border);
        levelResultDialogBinding.star2.setImageResource(R.drawable.ic_star_border);
        levelResultDialogBinding.star3.setImageResource(R.drawable.ic_star_border);
        // Thresholds are strict: above 5 gives one star, above 55 two, and above 85 three, except
        // in bonus where the maximum is two. Exactly 55 earns one star.
        int earnedStars = 1;
        if (this.stars > 5) {
            levelResultDialogBinding.star1.setImageResource(R.drawable.ic_star_fill);
        } else {
            earnedStars = 0;
        }
        if (this.stars > 55) {
            earnedStars = 2;
            levelResultDialogBinding.star2.setImageResource(R.drawable.ic_star_fill);
        }
        if (this.stars > 85 && !this.isBonus) {
            earnedStars = 3;
            levelResultDialogBinding.star3.setImageResource(R.drawable.ic_star_fill);
        }
        // The saved stars never drop below the stored count. Keys use resourceId, matching what
        // the list adapter reads.
        MyApps.putIntPref("stars" + this.activity.song.resourceId, Math.max(this.activity.song.stars, earnedStars));
        MyApps.putIntPref("best" + this.activity.song.resourceId, max);
        levelResultDialogBinding.replayButton.setOnClickListener(new DialogDismissClickListener(this, dialogInterface));
        levelResultDialogBinding.closeButton.setOnClickListener(new DialogCancelClickListener(this, dialogInterface));
        levelResultDialogBinding.shareButton.setOnClickListener(new ShareClickListener2(this));
        GameActivity gameActivity = this.activity;
        // Banners are rebuilt into the dialog's ad slots, and the returned containers replace the
        // activity's fields.
        gameActivity.bannerLayout = gameActivity.createAdMobBanner(levelResultDialogBinding.adView);
        GameActivity gameActivity2 = this.activity;
        gameActivity2.gameLayout = gameActivity2.createFacebookBanner(levelResultDialogBinding.fbView);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Cancelling the dialog also leaves the game screen through back handling.
        this.activity.onBackPressed();
    }
}
