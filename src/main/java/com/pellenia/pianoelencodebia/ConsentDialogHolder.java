/*
 * Binds the two buttons of the consent dialog when it is shown. It keeps the MainActivity and the
 * accept callback, which the button listeners reach through it.
 */
package com.pellenia.pianoelencodebia;

import android.content.DialogInterface;

import app.piano.game.databinding.ConsentDialogBinding;
import com.pellenia.pianoelencodebia.support.DialogAdapterBase;

class ConsentDialogHolder extends DialogAdapterBase.DialogHolder<ConsentDialogBinding> {
    final MainActivity activity;
    final Runnable onAccept;

    ConsentDialogHolder(MainActivity mainActivity, Runnable runnable) {
        this.activity = mainActivity;
        this.onAccept = runnable;
    }

    @Override
    public void onShow(DialogInterface dialogInterface, ConsentDialogBinding consentDialogBinding) {
        // New listeners are created on each onShow, so each one holds the dialogInterface of the
        // current showing when it dismisses.
        consentDialogBinding.acceptButton.setOnClickListener(new ConsentAcceptClickListener(this, dialogInterface));
        consentDialogBinding.declineButton.setOnClickListener(new ConsentDeclineClickListener(this, dialogInterface));
    }
}
