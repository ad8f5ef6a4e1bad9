/*
 * Home screen. It starts the StartApp SDK and the ads, asks the consent service for an update, and
 * may show a remotely configured update popup. The main layout is built by MainLayoutRunnable,
 * which runs at once when the stored "ads_consent" flag is true; otherwise it is handed to the
 * consent dialog through ConsentDialogHolder. loadSongs turns the raw resources into LevelItem
 * entries. The popup and consent helpers are called back from the listener classes this activity
 * wires up. Back opens QuitActivity and closes this screen.
 */
package com.pellenia.pianoelencodebia;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pellenia.pianoelencodebia.model.LevelData;
import com.pellenia.pianoelencodebia.support.DialogAdapterBase;
import com.pellenia.pianoelencodebia.support.RecyclerAdapter;
import com.pellenia.pianoelencodebia.util.AdConfig;
import com.pellenia.pianoelencodebia.util.AdManager;
import com.pellenia.pianoelencodebia.util.PausableRotateAnimation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.adsbase.StartAppSDK;

import app.piano.game.databinding.MainActivityBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Endless rotation of the logo, set up by startLogoSpin.
     */
    PausableRotateAnimation loadingAnimation;
    protected RelativeLayout topLayout, bottomLayout, adViewLayout, fbViewLayout;
    RoundedImageView logoImage;
    ConsentForm consentForm;
    RelativeLayout loadingLayout;

    ConsentInformation consentInformation;
    MainActivityBinding binding;
    RecyclerAdapter adapter;

    RecyclerAdapter.AdapterListener adapterListener;

    @Override
    public void onBackPressed() {
        // QuitActivity is started first and then this activity finishes, so pressing back leads to
        // the quit screen.
        startActivity(new Intent(getApplicationContext(), QuitActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the id written by MyApps' config task; until that task has stored it, the id is the
        // empty default.
        StartAppSDK.init(this, MyApps.starsAppId, true);
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The result and failure of the consent info request arrive later in these two listener
        // objects, each given this activity.
        consentInformation.requestConsentInfoUpdate(this, params, new ConsentInfoUpdateListener(this), new ConsentInfoFailureListener(this));
        AdManager.initAds(this);

        // blocked and stDisplay come from MyApps' background fetches. When blocked, stDisplay is
        // overwritten with "no"; otherwise a value of "yes" shows the dismissable update popup.
        if (MyApps.blocked) {
            MyApps.stDisplay = "no";
        } else {
            if (MyApps.stDisplay.equals("yes")) {
                showUpdatePopup();
            }
        }
        // Privacy flags read by the ads SDKs
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("gad_rdp", 1);
        editor.putString("IABUSPrivacy_String", "1---");
        editor.apply();
        showConsentThen(new MainLayoutRunnable(this, savedInstanceState));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter stays null until the main layout is built; once set, the list is redrawn on each
        // resume to show changes made while away.
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    /**
     * Same popup as showUpdatePopup, but not cancelable, so neither back nor an outside tap closes
     * it. The install button's click goes to ForcedUpdateInstallListener along with the dialog.
     */
    public void showForcedUpdatePopup() {
        Dialog dialog;
        dialog = new Dialog(MainActivity.this, R.style.Theme_AppCompat_Translucent);
        LayoutInflater inflater = getLayoutInflater();
        View dialog1 = inflater.inflate(R.layout.activity_popupbopet, null);
        dialog.setContentView(dialog1);
        dialog.setCancelable(false);
        ImageView rectIconimg = dialog1.findViewById(R.id.ic_icon);
        // The icon loads asynchronously from the remote URL, and the launcher icon is shown until
        // it arrives.
        RequestCreator k = Picasso.get().load(MyApps.popupIconUrl);
        k.placeholder(R.mipmap.ic_launcher);
        k.into(rectIconimg);
        TextView txttitle = dialog1.findViewById(R.id.txttitle);
        txttitle.setText(MyApps.popupTitle);
        TextView textdesc = dialog1.findViewById(R.id.textdesc);
        textdesc.setText(MyApps.popupMessage);

        TextView textinstall = dialog1.findViewById(R.id.text_innstal);
        textinstall.setOnClickListener(new ForcedUpdateInstallListener(this, dialog));

        dialog.show();
    }

    public List<LevelData> loadSongs() {
        List<LevelData> songList = new ArrayList<>();
        // Every public field of R.raw is treated as a song, in reflection order, which Java does
        // not guarantee to be stable.
        Field[] fileArray = R.raw.class.getFields();

        for (int i = 0; i < fileArray.length; i++) {

            try {
                // Skip entries that belong to the OneSignal library
                if (!fileArray[i].getName().startsWith("consumer_onesignal")) {
                    // Example: a field named my_song gets the display name "my song".
                    String fileName = fileArray[i].getName().replace("_", " ");
                    Log.e("data_error", fileName);

                    System.out.println(fileArray[i].getName());

                    // LevelItem receives the whole field array and the index. An
                    // IllegalAccessException from it is printed and skips only that entry.
                    songList.add(new LevelItem(this, fileArray, i, fileName));
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        System.out.println(songList);
        return songList;
    }

    /**
     * Declining saves nothing and closes the app, so the dialog is asked again on the next start.
     */
    public void onConsentDeclined() {
        finish();
    }

    /**
     * Form load and failure are delivered to these two listener objects, each given this activity.
     */
    public void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, new ConsentFormLoadListener(this), new ConsentFormFailureListener(this));
    }


    /**
     * Runs r at once when consent was stored before. Otherwise it shows the dialog_consent dialog
     * with r handed to ConsentDialogHolder and returns without running r here.
     */
    private void showConsentThen(Runnable r) {
        if (!MyApps.getBooleanPref("ads_consent", false)) {
            DialogAdapterBase.createCancelable(this, R.style.AppTheme, R.layout.dialog_consent, false, new ConsentDialogHolder(this, r)).show();
            return;
        }
        r.run();
    }


    public void startLogoSpin() {
        loadingAnimation = new PausableRotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn takes AdConfig.timeoutMillis, at constant speed and repeating with no end.
        loadingAnimation.setDuration(AdConfig.timeoutMillis);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        logoImage = findViewById(R.id.image);
        logoImage.startAnimation(loadingAnimation);
    }

    /**
     * Cancelable update popup filled from MyApps' remote title, message and icon URL. Its install
     * button goes to UpdateInstallListener along with the dialog.
     */
    public void showUpdatePopup() {
        Dialog dialog = new Dialog(MainActivity.this, R.style.Theme_AppCompat_Translucent);
        LayoutInflater inflater = getLayoutInflater();
        View dialog1 = inflater.inflate(R.layout.activity_popupbopet, null);
        dialog.setContentView(dialog1);
        dialog.setCancelable(true);
        ImageView rectIconimg = dialog1.findViewById(R.id.ic_icon);
        RequestCreator k = Picasso.get().load(MyApps.popupIconUrl);
        k.placeholder(R.mipmap.ic_launcher);

        k.into(rectIconimg);

        TextView txttitle = dialog1.findViewById(R.id.txttitle);
        txttitle.setText(MyApps.popupTitle);
        TextView textdesc = dialog1.findViewById(R.id.textdesc);
        textdesc.setText(MyApps.popupMessage);

        TextView textinstall = dialog1.findViewById(R.id.text_innstal);
        textinstall.setOnClickListener(new UpdateInstallListener(this, dialog));

        dialog.show();
    }
}
