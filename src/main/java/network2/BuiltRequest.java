/*
 * Wraps one finished HttpRequestSpec produced by JsonPostRequest.buildRequest.
 */
package network2;

import http.HttpRequestSpec;

public final class BuiltRequest {
    public final HttpRequestSpec request;

    public BuiltRequest(HttpRequestSpec request) {
        this.request = request;
    }
}
