/*
 * Resolves the views of the end-of-game dialog by id in the constructor. These are the title,
 * score and best-score texts, three star images, the replay, close and share buttons, and two ad
 * containers.
 */
package app.piano.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellenia.pianoelencodebia.R;

/**
 * Binding of dialog_finish.
 */
public class LevelResultDialogBinding extends ViewDataBinding {
    public final TextView titleText, scoreText, bestScoreText;
    public final ImageView star1, star2, star3;
    /**
     * These are typed as plain View, so code that adds a banner to adView or fbView must cast it
     * to ViewGroup first, as the tests do.
     */
    public final View replayButton, closeButton, shareButton, adView, fbView;

    public LevelResultDialogBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.titleText);
        scoreText = root.findViewById(R.id.scoreText);
        bestScoreText = root.findViewById(R.id.bestScoreText);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        replayButton = root.findViewById(R.id.replayButton);
        closeButton = root.findViewById(R.id.closeButton);
        shareButton = root.findViewById(R.id.shareButton);
        adView = root.findViewById(R.id.adView);
        fbView = root.findViewById(R.id.fbView);
    }
}
