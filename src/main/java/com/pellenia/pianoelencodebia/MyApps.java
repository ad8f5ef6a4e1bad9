/*
 * Application class holding app-wide state. Its static fields are filled from a remote JSON config
 * and a block check, and it wraps the default SharedPreferences. onCreate stores the preferences
 * and starts the AdMob and OneSignal SDKs. When a network is up, it also launches both fetch tasks
 * in the background and sleeps the main thread for 3 seconds. The tasks are not awaited, so each
 * field keeps its default until the matching task has written it. The preference helpers catch
 * every exception and fall back to the default.
 */
package com.pellenia.pianoelencodebia;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyApps extends Application {


    /**
     * These config strings start empty and are overwritten by FirebaseConfigTask only when an
     * entry for this package is found.
     */
    public static String moveUser = "";
    public static String adsType = "";
    public static int showAds;
    public static String fbBanner = "";
    public static String fbInter = "";
    /**
     * The app's own package name, set in onCreate and compared with each config entry's
     * package_name.
     */
    static String packageName;
    public static String adBanner = "";
    public static String adInter = "";
    public static String starsAppId = "";
    public static String admobAppId = "";
    public static String movePackage = "";
    public static String stDisplay = "";
    public static String popupIconUrl = "";
    public static String popupTitle = "";
    public static String popupMessage = "";
    /**
     * The raw "check" string from the block check; blocked is set true only when it equals
     * "block".
     */
    public static String checkResult = "";

    public static boolean blocked;

    /**
     * Null until onCreate runs; helper calls made before then throw inside their try blocks and
     * return the default.
     */
    private static SharedPreferences prefs;
    private static MyApps instance;

    public static int sessionCount = 0;

    public static int getIntPref(String key, int def) {
        try {
            return prefs.getInt(key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    /**
     * apply writes asynchronously. Failures, including prefs still being null, are printed and
     * dropped.
     */
    public static void putIntPref(String key, int val) {
        try {
            prefs.edit().putInt(key, val).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        packageName = getApplicationContext().getPackageName();

        MobileAds.initialize(this, MyApps.admobAppId);

        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);

        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        // Both tasks run off the main thread. The 3-second sleep blocks startup but does not wait
        // for either task to finish.
        if (isNetworkAvailable()) {
            new BlockCheckTask().execute();
            new FirebaseConfigTask().execute();
            SystemClock.sleep(3000);
        }
    }


    public static boolean getBooleanPref(String key, boolean def) {
        try {
            return prefs.getBoolean(key, def);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    public static void putBooleanPref(String key, boolean val) {
        try {
            prefs.edit().putBoolean(key, val).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when there is an active network that is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo i = conMgr.getActiveNetworkInfo();
        if (i == null || !i.isConnectedOrConnecting())
            return false;
        else
            return true;
    }


    /**
     * Downloads the config JSON and finds each entry in its "data" array whose package_name
     * matches this app. The values of a matching entry are copied into the static fields.
     */
    private class FirebaseConfigTask extends AsyncTask<Void, Void, Void> {

        InputStream in;
        String response = "";

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The config.url system property, when set, replaces the default URL.
                URL url = new URL(System.getProperty("config.url", "https://app-config.example/.json"));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                in = conn.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(in));
                String line = "";
                // Loops until readLine returns null, and that final null is appended to the
                // response as the text "null".
                while (line != null) {
                    line = rd.readLine();
                    response += line;
                }
                rd.close();
                conn.disconnect();
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray data = json.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // The scan does not stop at the first match, so when there are duplicates
                        // the last matching entry's values win.
                        if (packageName.equals(data.getJSONObject(i).getString("package_name"))) {

                            moveUser = data.getJSONObject(i).getString("moveuser");
                            movePackage = data.getJSONObject(i).getString("move_pack");
                            stDisplay = data.getJSONObject(i).getString("st_display");
                            popupTitle = data.getJSONObject(i).getString("pp_titlepopup");
                            popupIconUrl = data.getJSONObject(i).getString("pp_iconpopup");
                            popupMessage = data.getJSONObject(i).getString("pp_messagepopup");
                            starsAppId = data.getJSONObject(i).getString("id_starstapp");
                            // getInt throws JSONException when myads_show is missing or not
                            // numeric. That ends the scan, and the fields already read keep their
                            // new values.
                            showAds = data.getJSONObject(i).getInt("myads_show");
                            adsType = data.getJSONObject(i).getString("ads_games");

                            // Example: ads_games "ad" fills adBanner and adInter, "fb" fills
                            // fbBanner and fbInter, and any other value fills neither.
                            if (adsType.equals("ad")) {
                                adBanner = data.getJSONObject(i).getString("ad_banner");
                                adInter = data.getJSONObject(i).getString("ad_inter");
                            } else if (adsType.equals("fb")) {
                                fbBanner = data.getJSONObject(i).getString("fb_banner");
                                fbInter = data.getJSONObject(i).getString("fb_inter");
                            }


                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }


    }

    /**
     * Fetches the block-check JSON and sets blocked from its data.check value.
     */
    private static class BlockCheckTask extends AsyncTask<Void, Void, Void> {
        InputStream in;
        String response = "";

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The blockcheck.url system property, when set, replaces the default URL.
                URL url = new URL(System.getProperty("blockcheck.url", "https://block-check.example/pianocik.php"));
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                in = conn.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(in));
                String line = "";
                while (line != null) {
                    line = rd.readLine();
                    response += line;
                }
                rd.close();
                conn.disconnect();

                Log.e("Data : ", response);


                try {

                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.getJSONObject("data");


                    checkResult = data.getString("check");

                    // Example: "block" sets blocked to true, and "ok" or any other string sets it
                    // to false. If the request or parsing fails, blocked stays at its previous
                    // value, which starts as false.
                    if (checkResult.equals("block"))
                        blocked = true;
                    else
                        blocked = false;


                } catch (JSONException e1) {
                    e1.printStackTrace();
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

}
