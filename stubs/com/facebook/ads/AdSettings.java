// Stand-in for the Audience Network SDK (an ad service, not rebuilt here).
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
