// Stand-in for the StartApp network-test SDK around IspInfoProvider (not served by the registries here).
package com.startapp.networkTest.data;

public class IspInfo {
    public String AutonomousSystemNumber = "";
    public String AutonomousSystemOrganization = "";
    public String IpAddress = "";
    public String IspName = "";
    public String IspOrganizationalName = "";
    public boolean SuccessfulIspLookup;
}
