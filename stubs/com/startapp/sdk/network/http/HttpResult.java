// Stand-in for the StartApp SDK's HTTP result (not served by the registries here).
package com.startapp.sdk.network.http;

public class HttpResult {
    public final String body;

    public HttpResult(String body) {
        this.body = body;
    }
}
