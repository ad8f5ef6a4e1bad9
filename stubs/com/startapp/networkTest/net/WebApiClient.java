// Stand-in for the StartApp network-test SDK around IspInfoProvider (not served by the registries here).
package com.startapp.networkTest.net;

import com.startapp.sdk.network.http.HttpResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WebApiClient {

    public enum RequestMethod {
        GET
    }

    /**
     * Sends the request and reads the whole body; a failed connection or an error status throws.
     */
    public static HttpResult request(RequestMethod method, String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method.name());
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            return new HttpResult(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
