package com.pellenia.pianoelencodebia;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.piano.game.databinding.LevelItemBinding;
import com.pellenia.pianoelencodebia.model.LevelData;
import com.pellenia.pianoelencodebia.support.RecyclerAdapter;

/**
 * Builds MainActivity's home screen. It sets the data-bound layout, caches the loading and ad
 * container views, fills the song list through LevelListAdapter, requests both banner types, and
 * ends with InitRunnable's finishing check.
 */
class MainSetupTask extends BaseActivity.InitRunnable {
    final MainLayoutRunnable outer;

    MainSetupTask(MainLayoutRunnable mainLayoutRunnable) {
        // InitRunnable is an inner class of BaseActivity, so it needs an enclosing instance, and
        // this qualified super call supplies the MainActivity.
        mainLayoutRunnable.activity.super();
        this.outer = mainLayoutRunnable;
    }

    public void run() {
        MainActivity mainActivity = this.outer.activity;
        // This must come before findViewById and any use of binding below, because the views exist
        // only after the content is set.
        mainActivity.binding = DataBindingUtil.setContentView(mainActivity, R.layout.activity_main);
        mainActivity.startLogoSpin();
        mainActivity.loadingLayout = mainActivity.findViewById(R.id.homepiano);
        mainActivity.adViewLayout = mainActivity.findViewById(R.id.adView);
        mainActivity.fbViewLayout = mainActivity.findViewById(R.id.fbView);
        // When moveUser is "yes", the loading view is hidden and the forced update popup is shown,
        // but setup goes on, so the list and banners are still built.
        if (MyApps.moveUser.equals("yes")) {
            mainActivity.loadingLayout.setVisibility(View.GONE);
            mainActivity.showForcedUpdatePopup();
        }
        RecyclerAdapter.AdapterListener<LevelData, LevelItemBinding> adapter = new LevelListAdapter(this, R.layout.holder_item, mainActivity.loadSongs());
        adapter.addClickableViewId(R.id.card_view2);
        mainActivity.adapterListener = adapter;
        mainActivity.adapter = new RecyclerAdapter();
        mainActivity.adapter.addListener(mainActivity.adapterListener);
        mainActivity.binding.songList.setLayoutManager(new LinearLayoutManager(mainActivity));
        mainActivity.binding.songList.setHasFixedSize(true);
        mainActivity.binding.songList.setAdapter(mainActivity.adapter);
        mainActivity.topLayout = mainActivity.createAdMobBanner(mainActivity.binding.adView);
        mainActivity.bottomLayout = mainActivity.createFacebookBanner(mainActivity.binding.fbView);
        super.run();
    }
}
