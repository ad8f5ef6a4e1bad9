// Stand-in for the OneSignal push SDK (a push service, not rebuilt here). The base of the
// outcome-events repositories: a logger, a cache and the service that sends the requests.
package com.onesignal.b;

import com.onesignal.Ka;
import com.onesignal.Lb;

public abstract class e_2 {
    protected final Ka a;
    protected final com.onesignal.b.a.b_2 c;

    public e_2(Ka logger, b_2 cache, com.onesignal.b.a.b_2 service) {
        a = logger;
        c = service;
    }

    public abstract void a(String appId, int deviceType, com.onesignal.b.b.b_2 params, Lb callback);
}
