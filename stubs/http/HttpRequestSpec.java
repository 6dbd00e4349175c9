// Stands in for the request class of the HTTP client shaded into the embedded GDT Action SDK (not served by a
// registry): what network2.JsonPostRequest builds.
package http;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequestSpec {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final ByteArrayBody body;

    public HttpRequestSpec(Builder builder) {
        url = builder.url;
        method = builder.method;
        headers = builder.headers;
        body = builder.body;
    }

    public static final class Builder {
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String method;
        public ByteArrayBody body;
        public String url;
    }
}
