/*
 * Resolves the views of one song-list row by id when it is constructed: three texts and three star
 * images that are filled for each song.
 */
package app.piano.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellenia.pianoelencodebia.R;

/**
 * Binding of holder_item, one row of the song list.
 */
public class LevelItemBinding extends ViewDataBinding {
    public final TextView titleText, numberText, bestScoreText;
    public final ImageView star1, star2, star3;

    /**
     * Each lookup searches only below root. A binding therefore belongs to one inflated row and
     * must be created once per row view.
     */
    public LevelItemBinding(View root) {
        super(root);
        titleText = root.findViewById(R.id.titleText);
        numberText = root.findViewById(R.id.numberText);
        bestScoreText = root.findViewById(R.id.bestScoreText);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
    }
}
