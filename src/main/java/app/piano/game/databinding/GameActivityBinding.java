/*
 * Looks up each view of the game screen by id once, in the constructor. Callers then reach the
 * board, the overlay, the texts, the progress bar and the tile view as typed final fields, without
 * searching the layout again.
 */
package app.piano.game.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pellenia.pianoelencodebia.R;
import com.pellenia.pianoelencodebia.support.TileView;

/**
 * Binding of activity_game.
 */
public class GameActivityBinding extends ViewDataBinding {
    public final View board, overlayView, actionButton;
    public final TextView titleText, bestScoreText, scoreText, resultText;
    public final ProgressBar progressBar;
    /**
     * The generic findViewById casts the result to TileView at run time. The layout must declare
     * that class at this id, or the constructor throws ClassCastException.
     */
    public final TileView tileView;

    public GameActivityBinding(View root) {
        super(root);
        board = root.findViewById(R.id.board);
        overlayView = root.findViewById(R.id.overlayView);
        actionButton = root.findViewById(R.id.actionButton);
        titleText = root.findViewById(R.id.titleText);
        bestScoreText = root.findViewById(R.id.bestScoreText);
        scoreText = root.findViewById(R.id.scoreText);
        resultText = root.findViewById(R.id.resultText);
        progressBar = root.findViewById(R.id.progressBar);
        tileView = root.findViewById(R.id.tileView);
    }
}
