// Stand-in for the StartApp network-test SDK around IspInfoProvider (not served by the registries here).
// The base URL is the setting "networktest.baseurl"; unset, no lookup can be made.
package com.startapp.networkTest;

public class NetworkTestConfig {
    private static final NetworkTestConfig instance = new NetworkTestConfig();

    public static NetworkTestConfig getInstance() {
        return instance;
    }

    public String getBaseUrl() {
        return System.getProperty("networktest.baseurl", "");
    }
}
