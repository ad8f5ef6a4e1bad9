// Stand-in for the AdMob mediation adapter (an ad service, not rebuilt here): it only names the
// adapter that network extras are meant for.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
