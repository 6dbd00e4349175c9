/*
 * Holds one Android Handler, fixed at construction, in a public final field.
 */
package handler;

import android.os.Handler;

public class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
