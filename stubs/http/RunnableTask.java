// Stands in for the asynchronous call runner of the HTTP client shaded into the embedded GDT Action SDK.
package http;

import task.Task;

public final class RunnableTask implements Runnable {
    private final HttpCall call;
    private final Task task;

    public RunnableTask(HttpCall call, Task task) {
        this.call = call;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.onResponse(call.execute());
        } catch (Throwable error) {
            task.onError(error);
        }
    }
}
