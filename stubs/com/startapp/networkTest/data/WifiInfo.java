// Stand-in for the StartApp network-test SDK around IspInfoProvider (not served by the registries here).
package com.startapp.networkTest.data;

public class WifiInfo {
    public String WifiBSSID_Full = "";
}
