// Stands in for the embedded GDT Action SDK's request task: told the response or the error of its call.
package task;

import android.os.Handler;
import android.os.Looper;

import http.HttpResponse;

public abstract class Task {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean callbackOnMainThread;

    public abstract void onResponse(HttpResponse response);

    public abstract void onError(Throwable error);
}
