package com.pellenia.pianoelencodebia;

import android.view.View;

/**
 * Closes the overlay that GameAnimatorListener makes visible when an animation starts, reaching it
 * through GameActivity's binding.
 */
class OverlayCloseListener implements View.OnClickListener {
    final GameActivity activity;

    OverlayCloseListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    /**
     * Hides the overlay and then starts the game.
     */
    public void onClick(View view) {
        this.activity.binding.overlayView.setVisibility(View.GONE);
        this.activity.binding.tileView.startPlaying();
    }
}
