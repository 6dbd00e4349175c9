// Stands in for the response of the HTTP client shaded into the embedded GDT Action SDK.
package http;

import okhttp3.ResponseBody;

public final class HttpResponse {
    public final int code;
    public final ResponseBody body;

    HttpResponse(int code, ResponseBody body) {
        this.code = code;
        this.body = body;
    }
}
