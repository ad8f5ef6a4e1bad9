/*
 * Provides the shared base for the app's full-screen activities. onCreate applies the theme and
 * window flags, runInitTask runs an InitRunnable at once, and helper methods share the app, open a
 * store page and build banner ads. MyApps.adsType picks the ad network: createAdMobBanner acts
 * only for "ad" and createFacebookBanner only for "fb". Both return null once the activity is
 * finishing, so topLayout and bottomLayout, which hold their results, can be null.
 */
package com.pellenia.pianoelencodebia;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public abstract class BaseActivity extends AppCompatActivity {
	private String tag = MainActivity.class.getSimpleName();
	protected RelativeLayout topLayout;
	protected RelativeLayout bottomLayout;

	/**
	 * savedInstance is not read; initRunnable runs synchronously on the calling thread before this
	 * method returns.
	 */
	protected void runInitTask(Bundle savedInstance, InitRunnable initRunnable) {
		initRunnable.run();
	}

	// Setup step that ends by checking whether the activity is finishing
	public class InitRunnable implements Runnable {
		/**
		 * Subclasses such as MainSetupTask do their own setup first and call super.run() last, so
		 * the finishing check comes after setup.
		 */
		@Override
		public void run() {
			checkFinishing();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		// The theme and the no-title feature must be set before super.onCreate and before any
		// content view, because requestWindowFeature throws once content has been added.
		setTheme(R.style.AppTheme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstance);
	}

	protected void checkFinishing() {
		if (isFinishing()) {
		}
	}

	public void shareApp() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		// The message embeds the app name and a store link built from getPackageName, so it always
		// points at the installed package id.
		sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hai, let's play " + getString(R.string.app_name) + ". Download now on Google Play! https://play.google.com/store/apps/details?id=" + getPackageName());
		startActivity(Intent.createChooser(sharingIntent, "Share"));
	}

	/**
	 * Opens the store page of the given package in the store app, or on the web when no store app
	 * answers.
	 */
	public void openStorePage(String packageName) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
		}
	}

	public RelativeLayout createAdMobBanner(View bottomView) {
		if (this.isFinishing()) {
			return null;
		}
		RelativeLayout adContainer = new RelativeLayout(this);
		// The request configuration is read from the global one, changed and set back on every
		// call, so it affects all later AdMob requests, not only this banner.
		RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();

		builder.setTagForChildDirectedTreatment(0);
		builder.setMaxAdContentRating("MA");
		MobileAds.setRequestConfiguration(builder.build());

		if (MyApps.adsType.equals("ad")) {
			com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
			adView.setAdUnitId(MyApps.adBanner);
			adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
			MobileAds.initialize(getApplication(), new AdLoadListener(this));
			Bundle extras = new Bundle();
			extras.putInt("rdp", 1);
			extras.putString("IABUSPrivacy_String", "1---");
			AdRequest.Builder request = new AdRequest.Builder();
			request.addNetworkExtrasBundle(AdMobAdapter.class, extras);

			request.addTestDevice("YOUR_ADMOB_TEST_DEVICE_ID");
			adView.loadAd(request.build());
			adView.setAdListener(new BannerAdListener(this, bottomView, adView));
		}
		// In every case where the activity is not finishing, a new empty container is returned;
		// the AdView itself goes to BannerAdListener together with bottomView.
		return adContainer;
	}

	/**
	 * The parameter bottomLayout shadows the field of the same name, and only the parameter is
	 * used here.
	 */
	public RelativeLayout createFacebookBanner(View bottomLayout) {
		if (this.isFinishing()) {
			return null;
		}
		RelativeLayout relativeLayout = new RelativeLayout(this);
		if (MyApps.adsType.equals("fb")) {
			AudienceNetworkAds.initialize(this);
			AdView adView = new AdView(this, MyApps.fbBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			AdSettings.addTestDevice("YOUR_FACEBOOK_TEST_DEVICE_HASH");
			adView.loadAd();
			adView.setAdListener(new FacebookBannerListener(this, bottomLayout, adView));
		}
		return relativeLayout;
	}
}
