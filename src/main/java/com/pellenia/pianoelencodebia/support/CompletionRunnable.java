package com.pellenia.pianoelencodebia.support;

/**
 * Ends the game as won once the song has finished.
 */
class CompletionRunnable implements Runnable {
    final TileView tileView;

    CompletionRunnable(TileView tileView) {
        this.tileView = tileView;
    }

    @Override
    public void run() {
        // Set first so that gameOver is already true while endGame runs.
        tileView.gameOver = true;
        tileView.endGame(false);
    }
}
