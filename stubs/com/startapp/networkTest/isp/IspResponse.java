// Stand-in for the StartApp network-test SDK around IspInfoProvider (not served by the registries here).
// The JSON answer of the ISP lookup.
package com.startapp.networkTest.isp;

public class IspResponse {
    public String AutonomousSystemNumber;
    public String AutonomousSystemOrganization;
    public String IpAddress;
    public String IspName;
    public String IspOrganizationalName;
}
