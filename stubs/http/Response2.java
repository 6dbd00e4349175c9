// Stands in for the response of the HTTP client shaded into the embedded GDT Action SDK (okhttp's Response), as
// ad.core.UiTask hands it on.
package http;

public final class Response2 {
}
