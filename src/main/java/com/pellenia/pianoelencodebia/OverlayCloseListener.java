package com.pellenia.pianoelencodebia;

import android.view.View;

class OverlayCloseListener implements View.OnClickListener {
    final GameActivity activity;

    OverlayCloseListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    /**
     * Hides the overlay (8 is View.GONE) and then starts the game.
     */
    public void onClick(View view) {
        this.activity.binding.overlayView.setVisibility(8);
        this.activity.binding.tileView.startPlaying();
    }
}
