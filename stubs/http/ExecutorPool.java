// Stands in for the dispatcher of the HTTP client shaded into the embedded GDT Action SDK: the executor that runs
// asynchronous calls.
package http;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorPool {
    public final Executor executor = Executors.newCachedThreadPool();
}
