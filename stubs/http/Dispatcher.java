// Stands in for the dispatcher of the HTTP client shaded into the embedded GDT Action SDK (okhttp's Dispatcher):
// only the async call and its task, as ad.core.UiTask reads them.
package http;

public final class Dispatcher {
    public static final class AsyncCall {
        public final okhttp3.Call call;

        public AsyncCall(okhttp3.Call call) {
            this.call = call;
        }

        public static final class AsyncCallTask {
            public final AsyncCall outer;

            public AsyncCallTask(AsyncCall outer) {
                this.outer = outer;
            }
        }
    }
}
