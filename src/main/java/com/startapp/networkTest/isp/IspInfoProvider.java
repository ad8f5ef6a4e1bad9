/*
 * Looks up the device's ISP details from a web service and caches them. fetchIspInfo sends a GET
 * to the configured base URL plus "ispinfo" and parses the body into an IspResponse. It copies
 * that response's sanitized fields into a new IspInfo. The result is stored under the Wi-Fi BSSID,
 * or as the default entry when no Wi-Fi info is given. Callers reach the shared cache through
 * getInstance.
 */
package com.startapp.networkTest.isp;

import com.startapp.networkTest.NetworkTestConfig;
import com.startapp.networkTest.data.IspInfo;
import com.startapp.networkTest.data.WifiInfo;
import com.startapp.networkTest.net.WebApiClient;
import com.startapp.networkTest.utils.TextUtils;
import com.startapp.sdk.network.http.HttpResult;
import com.startapp.common.parser.ResponseParser;

import java.io.IOException;
import java.util.HashMap;

public class IspInfoProvider {
    private static IspInfoProvider instance = null;
    
    private boolean ispLookupDone;
    private boolean wifiLookupDone;
    private IspInfo defaultIspInfo;
    /**
     * Keyed by the full BSSID, so a repeat lookup on the same access point replaces the earlier
     * entry.
     */
    private HashMap<String, IspInfo> ispInfoByBssid;

    static {
        IspInfoProvider.class.getSimpleName();
    }
    
    private IspInfoProvider(){
        this.ispLookupDone = false;
        this.wifiLookupDone = false;
        this.ispInfoByBssid = new HashMap<String, IspInfo>();
    }
    
    /**
     * Creates the instance lazily on the first call; later calls return that same object.
     */
    public static IspInfoProvider getInstance() {
        if(instance == null) {
            instance = new IspInfoProvider();
        } 
        return instance;
    }
    
    /**
     * The returned IspInfo is never null. On an empty body, a null parse result or an IOException,
     * it is a fresh IspInfo with SuccessfulIspLookup left at its default, and nothing is cached.
     */
    public final IspInfo fetchIspInfo(WifiInfo wifiInfo) {
        IspInfo ispInfo = new IspInfo();
        
        try {
            String url = NetworkTestConfig.getInstance().getBaseUrl() + "ispinfo";
            HttpResult httpResponse = WebApiClient.request(WebApiClient.RequestMethod.GET, url);
            if (httpResponse.body.length() > 0) {
                // parse response
                IspResponse ispResponse = ResponseParser.parse(httpResponse.body, IspResponse.class);
                if (ispResponse != null) {
                    // fill IspInfo
                    ispInfo.AutonomousSystemNumber = TextUtils.sanitize(ispResponse.AutonomousSystemNumber);
                    ispInfo.AutonomousSystemOrganization = TextUtils.sanitize(ispResponse.AutonomousSystemOrganization);
                    ispInfo.IpAddress = TextUtils.sanitize(ispResponse.IpAddress);
                    ispInfo.IspName = TextUtils.sanitize(ispResponse.IspName);
                    ispInfo.IspOrganizationalName = TextUtils.sanitize(ispResponse.IspOrganizationalName);
                    // Set only after every field is copied, so only a parsed response is marked as
                    // a successful lookup.
                    ispInfo.SuccessfulIspLookup = true;
                    
                    // save IspInfo
                    if(wifiInfo != null) {
                        // Locks the map so concurrent lookups for different access points don't
                        // interleave their writes to the HashMap.
                        synchronized(this.ispInfoByBssid) {
                            this.ispInfoByBssid.put(wifiInfo.WifiBSSID_Full, ispInfo);
                        }
                    } else {
                        this.defaultIspInfo = ispInfo;
                    }

                }
            }
        } catch (IOException e) {
        	new StringBuilder("getIspInfo: ").append(e.getMessage());
        }
        
        return ispInfo;
    }
}
