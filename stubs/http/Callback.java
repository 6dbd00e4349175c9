// Stands in for the callback of the HTTP client shaded into the embedded GDT Action SDK (okhttp's Callback), as
// ad.core.UiTask hands it an async call's result.
package http;

import java.io.IOException;

public interface Callback {
    void onFailure(Dispatcher.AsyncCall call, IOException e);

    void onResponse(Dispatcher.AsyncCall call, Response2 response);
}
