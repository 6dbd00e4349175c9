// Stands in for the embedded GDT Action SDK's runnable that hands a task its error on the main thread.
package task;

public final class CallbackRunnable implements Runnable {
    private final Task task;
    private final Throwable error;

    public CallbackRunnable(Task task, Throwable error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        task.onError(error);
    }
}
