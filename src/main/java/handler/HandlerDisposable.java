/*
 * Cancels a posted task: dispose removes the runnable from the host's handler, and does nothing
 * once it has run.
 */
package handler;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerHost host;
    public final Runnable task;

    public HandlerDisposable(HandlerHost host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void dispose() {
        host.handler.removeCallbacks(task);
    }
}
