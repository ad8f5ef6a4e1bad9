// Stand-in for the OneSignal push SDK (a push service, not rebuilt here). A callback that the SDK
// hands on with each request.
package com.onesignal;

public interface Lb {
}
