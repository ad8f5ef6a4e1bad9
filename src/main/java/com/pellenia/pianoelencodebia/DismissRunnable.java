/*
 * Dismisses the replay listener's dialog when run; DialogDismissClickListener posts it 50 ms after
 * resetting the tile view.
 */
package com.pellenia.pianoelencodebia;

class DismissRunnable implements Runnable {
    final DialogDismissClickListener listener;

    DismissRunnable(DialogDismissClickListener dialogDismissClickListener) {
        this.listener = dialogDismissClickListener;
    }

    public void run() {
        this.listener.dialog.dismiss();
    }
}
