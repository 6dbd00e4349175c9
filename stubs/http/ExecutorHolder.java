// Stands in for a per-call helper of the HTTP client shaded into the embedded GDT Action SDK; the stand-in call
// needs nothing from it.
package http;

public final class ExecutorHolder {
    public ExecutorHolder(ExecutorPool pool) {
    }
}
