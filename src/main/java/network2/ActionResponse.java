package network2;

import http.HttpRequestSpec;

/**
 * Wraps the request spec that JsonPostRequest.buildRequest produces.
 */
public final class ActionResponse {
    public final HttpRequestSpec request;

    public ActionResponse(HttpRequestSpec request) {
        this.request = request;
    }
}
