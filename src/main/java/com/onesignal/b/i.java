/*
 * Builds the JSON body for an indirect outcome event. It takes the event parameters' JSON, adds
 * the app id and device type, and passes it with the callback to c.a. If a JSONException occurs,
 * it is logged through a.a and the callback is never handed on.
 */
package com.onesignal.b;

import com.onesignal.Ka;
import com.onesignal.Lb;

import org.json.JSONException;
import org.json.JSONObject;

class i extends e_2 {
    i(Ka logger, b_2 store, com.onesignal.b.a.b_2 service) {
        super(logger, store, service);
    }

    @Override
    public void a(String appId, int deviceType, com.onesignal.b.b.b_2 eventParams, Lb callback) {
        JSONObject json;
        try {
            json = eventParams.f();
            json.put("app_id", appId);
            json.put("device_type", deviceType);
            c.a(json, callback);
        } catch (JSONException e) {
            a.a("Generating indirect outcome:JSON Failed.", e);
        }
    }
}
