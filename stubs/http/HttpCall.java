// Stands in for the call of the HTTP client shaded into the embedded GDT Action SDK: sends the request through
// OkHttp, to the host SdkHost names.
package http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpCall {
    private final HttpRequestSpec spec;
    private final NetworkExecutor client;

    public HttpCall(ExecutorHolder holder, HttpRequestSpec spec, NetworkExecutor client) {
        this.spec = spec;
        this.client = client;
    }

    public HttpResponse execute() throws IOException {
        Request.Builder builder = new Request.Builder().url(SdkHost.apply(spec.url));
        for (Map.Entry<String, String> header : spec.headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        builder.method(spec.method, RequestBody.create(spec.body.bytes));
        Response response = client.http.newCall(builder.build()).execute();
        return new HttpResponse(response.code(), response.body());
    }
}
