package com.pellenia.pianoelencodebia;

import android.os.Bundle;

/**
 * Carries MainActivity and its saved-state bundle; when run, it hands a new MainSetupTask to
 * runInitTask, which runs that task at once.
 */
class MainLayoutRunnable implements Runnable {
    final Bundle bundle;
    final MainActivity activity;

    MainLayoutRunnable(MainActivity mainActivity, Bundle bundle) {
        this.activity = mainActivity;
        this.bundle = bundle;
    }

    public void run() {
        this.activity.runInitTask(this.bundle, new MainSetupTask(this));
    }
}
