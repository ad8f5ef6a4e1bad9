// Stand-in for the User Messaging Platform consent SDK (a consent service, not rebuilt here).
// Showing the form records consent and reports it dismissed on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // No form appears here; consent counts as given at once.
        information.prefs.edit().putBoolean("form_shown", true).commit();
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
