// The setting that points the embedded GDT Action SDK's two fixed hosts elsewhere (the local server in tests and
// the start). Null keeps each request's own host; a base such as "http://127.0.0.1:8080" replaces its scheme and
// host and keeps its path.
package http;

public final class SdkHost {
    public static volatile String base;

    static String apply(String url) {
        String base = SdkHost.base;
        return base == null ? url : base + url.substring(url.indexOf('/', url.indexOf("://") + 3));
    }
}
