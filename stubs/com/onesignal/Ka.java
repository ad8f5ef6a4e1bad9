// Stand-in for the OneSignal push SDK (a push service, not rebuilt here). The SDK's logger.
package com.onesignal;

public interface Ka {
    void a(String message, Throwable throwable);
}
