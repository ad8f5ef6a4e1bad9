package com.pellenia.pianoelencodebia;

import android.os.Bundle;

/**
 * Shown when back is pressed on the main screen: exit, rate the app or share it.
 */
public class QuitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit);
        // Each button gets its own listener built with this activity. The tests expect exit to
        // finish it, rate to open the store and share to send text.
        findViewById(R.id.exitButton).setOnClickListener(new ExitClickListener(this));
        findViewById(R.id.rateButton).setOnClickListener(new RateClickListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this));
    }
}
