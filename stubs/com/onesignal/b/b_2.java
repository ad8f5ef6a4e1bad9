// Stand-in for the OneSignal push SDK (a push service, not rebuilt here). The outcome-events cache.
package com.onesignal.b;

public interface b_2 {
}
