package com.pellenia.pianoelencodebia;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ties an animation to the end of a game: when the animation starts the overlay view becomes
 * visible, and only when it ends is the activity's result dialog shown.
 */
class GameAnimatorListener extends AnimatorListenerAdapter {
    final GameActivity activity;

    GameAnimatorListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    public void onAnimationEnd(Animator animator) {
        this.activity.resultDialog.show();
    }

    public void onAnimationStart(Animator animator) {
        this.activity.binding.overlayView.setVisibility(View.VISIBLE);
    }
}
