package network2;

import http.HttpRequestSpec;

/**
 * Subclasses fill requestBuilder and url; url stays null until set.
 */
public abstract class BaseRequest<T extends BaseRequest> {
    public final HttpRequestSpec.Builder requestBuilder = new HttpRequestSpec.Builder();
    public String url;
}
