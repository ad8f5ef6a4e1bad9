// Stand-in for the OneSignal push SDK (a push service, not rebuilt here). An outcome's parameters,
// held as JSON text.
package com.onesignal.b.b;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    private final String json;

    public b_2(String json) {
        this.json = json;
    }

    public JSONObject f() throws JSONException {
        return new JSONObject(json);
    }
}
