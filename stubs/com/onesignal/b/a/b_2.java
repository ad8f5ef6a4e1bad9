// Stand-in for the OneSignal push SDK (a push service, not rebuilt here). The outcome-events
// service that sends a request's JSON.
package com.onesignal.b.a;

import com.onesignal.Lb;

import org.json.JSONObject;

public interface b_2 {
    void a(JSONObject json, Lb callback);
}
