/*
 * Looks up the main screen's song RecyclerView and its two RelativeLayout containers by id when
 * constructed, and exposes them as typed final fields.
 */
package app.piano.game.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenia.pianoelencodebia.R;

/**
 * Binding of activity_main.
 */
public class MainActivityBinding extends ViewDataBinding {
    public final RecyclerView songList;
    public final RelativeLayout adView, fbView;

    public MainActivityBinding(View root) {
        super(root);
        songList = root.findViewById(R.id.songList);
        adView = root.findViewById(R.id.adView);
        fbView = root.findViewById(R.id.fbView);
    }
}
