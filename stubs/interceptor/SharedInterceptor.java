// Stands in for an interceptor of the embedded GDT Action SDK's HTTP client; the stand-in client runs none.
package interceptor;

public final class SharedInterceptor {
}
