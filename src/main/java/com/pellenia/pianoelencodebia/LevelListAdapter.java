/*
 * Connects the saved song list to the RecyclerView rows and to game launches. Binding reads each
 * level's best score and star count from preferences into the LevelData item and draws them. A
 * click on card_view2 packs the tapped song into an Intent for GameActivity and passes it to
 * AdManager, which path depends on MyApps.adsType. The MainActivity is reached through
 * MainSetupTask and MainLayoutRunnable.
 */
package com.pellenia.pianoelencodebia;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import java.util.List;

import app.piano.game.databinding.LevelItemBinding;
import com.pellenia.pianoelencodebia.model.LevelData;
import com.pellenia.pianoelencodebia.support.RecyclerAdapter;
import com.pellenia.pianoelencodebia.util.AdManager;

class LevelListAdapter extends RecyclerAdapter.AdapterListener<LevelData, LevelItemBinding> {
    final MainSetupTask outer;

    LevelListAdapter(MainSetupTask mainSetupTask, int layoutId, List list) {
        super(layoutId, list);
        this.outer = mainSetupTask;
    }

    @Override
    protected void onBindItem(LevelItemBinding levelItemBinding, LevelData item, int position) {
        // Keys are built from the resource id, so resourceId 7 reads "best7" and "stars7";
        // LevelResultDialog writes the same keys, and a missing key yields 0.
        item.bestScore = MyApps.getIntPref("best" + item.resourceId, 0);
        item.stars = MyApps.getIntPref("stars" + item.resourceId, 0);
        levelItemBinding.titleText.setText(item.title);
        levelItemBinding.numberText.setText(String.valueOf(position + 1));
        levelItemBinding.bestScoreText.setText(String.format("Best Score: %s", item.bestScore));
        // All three stars are reset to the border icon first, because bound rows are reused and
        // could still show a previous item's filled stars.
        levelItemBinding.star1.setImageResource(R.drawable.ic_star_border);
        levelItemBinding.star2.setImageResource(R.drawable.ic_star_border);
        levelItemBinding.star3.setImageResource(R.drawable.ic_star_border);
        // The checks add up: stars 2 fills star1 and star2 and leaves star3 as a border, and any
        // value of 3 or more fills all three.
        if (item.stars >= 1) {
            levelItemBinding.star1.setImageResource(R.drawable.ic_star_fill);
        }
        if (item.stars >= 2) {
            levelItemBinding.star2.setImageResource(R.drawable.ic_star_fill);
        }
        if (item.stars >= 3) {
            levelItemBinding.star3.setImageResource(R.drawable.ic_star_fill);
        }
    }

    @Override
    protected void onItemClick(View view, LevelItemBinding levelItemBinding, LevelData levelData, int position) {
        if (view.getId() == R.id.card_view2) {
            Intent intent = new Intent(this.outer.outer.activity, GameActivity.class);
            // The item is taken again from the activity's adapterListener by position and cast to
            // Parcelable, so LevelData must be Parcelable or this throws ClassCastException.
            intent.putExtra("music", (Parcelable) this.outer.outer.activity.adapterListener.getItems().get(position));
            // "ad" goes to showInterstitial and "fb" to maybeShowInterstitial; for any other
            // adsType neither branch runs, and the intent is not used here.
            if (MyApps.adsType.equals("ad")) {
                AdManager.showInterstitial(this.outer.outer.activity, intent);
            } else if (MyApps.adsType.equals("fb")) {
                AdManager.maybeShowInterstitial(this.outer.outer.activity, intent);
            }
        }
    }
}
