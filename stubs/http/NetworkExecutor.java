// Stands in for the client of the HTTP client shaded into the embedded GDT Action SDK; it sends through OkHttp.
package http;

import okhttp3.OkHttpClient;

public final class NetworkExecutor {
    public final ExecutorPool executor = new ExecutorPool();
    final OkHttpClient http = new OkHttpClient();

    public NetworkExecutor(Builder builder) {
    }

    public static final class Builder {
        // The stand-in client runs no interceptors.
        public void addInterceptor(Object interceptor) {
        }
    }
}
