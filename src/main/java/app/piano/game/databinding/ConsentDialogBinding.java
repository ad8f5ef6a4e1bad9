/*
 * Holds the accept and decline buttons of the consent dialog, each looked up once by id under the
 * root view given to the constructor.
 */
package app.piano.game.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pellenia.pianoelencodebia.R;

/**
 * Binding of dialog_consent.
 */
public class ConsentDialogBinding extends ViewDataBinding {
    public final View acceptButton, declineButton;

    public ConsentDialogBinding(View root) {
        super(root);
        acceptButton = root.findViewById(R.id.acceptButton);
        declineButton = root.findViewById(R.id.declineButton);
    }
}
