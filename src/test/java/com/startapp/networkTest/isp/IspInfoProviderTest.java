/*
 * Tests IspInfoProvider against a JDK HttpServer on a loopback port. The server is started once
 * for the class and answers /ispinfo with the current static body. Before each test the
 * networktest.baseurl system property is set to that server, and the tests check the IspInfo that
 * fetchIspInfo returns.
 */
package com.startapp.networkTest.isp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.startapp.networkTest.data.IspInfo;
import com.startapp.networkTest.data.WifiInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class IspInfoProviderTest {
    private static HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread writes it.
     */
    private static volatile String body;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 takes the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ispinfo", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // In HttpServer a length of -1 means no body, while 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pointAtServer() {
        // Reset before every test because the failure test points the property at a closed port.
        System.setProperty("networktest.baseurl", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @Test
    public void theLookupFillsTheSanitisedFields() {
        // The IP carries a leading space and a trailing newline, and the ISP name holds a tab. The
        // expected values have these removed, while the inner space of "Example Org" stays.
        body = "{\"AutonomousSystemNumber\":\"64500\",\"AutonomousSystemOrganization\":\"Example Org\","
                + "\"IpAddress\":\" 203.0.113.7\\n\",\"IspName\":\"Example\\tISP\",\"IspOrganizationalName\":\"Example Ltd\"}";
        WifiInfo wifi = new WifiInfo();
        wifi.WifiBSSID_Full = "00:11:22:33:44:55";
        IspInfo info = IspInfoProvider.getInstance().fetchIspInfo(wifi);
        assertTrue(info.SuccessfulIspLookup);
        assertEquals("64500", info.AutonomousSystemNumber);
        assertEquals("Example Org", info.AutonomousSystemOrganization);
        assertEquals("203.0.113.7", info.IpAddress);
        assertEquals("ExampleISP", info.IspName);
        assertEquals("Example Ltd", info.IspOrganizationalName);
    }

    @Test
    public void anEmptyBodyOrAnUnreachableServerGivesAFailedLookup() throws Exception {
        body = "";
        // An empty body is expected to fail the lookup, and a null WifiInfo is accepted.
        assertFalse(IspInfoProvider.getInstance().fetchIspInfo(null).SuccessfulIspLookup);
        int closedPort;
        // The port is bound and then released when the try block ends, so nothing is likely to
        // listen there and the connection should be refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("networktest.baseurl", "http://localhost:" + closedPort + "/");
        assertFalse(IspInfoProvider.getInstance().fetchIspInfo(null).SuccessfulIspLookup);
    }
}
