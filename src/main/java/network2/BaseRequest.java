package network2;

import http.HttpRequestSpec;

/**
 * Subclasses fill headerBuilder and url; url stays null until set.
 */
public abstract class BaseRequest<T extends BaseRequest> {
    public final HttpRequestSpec.Builder headerBuilder = new HttpRequestSpec.Builder();
    public String url;
}
