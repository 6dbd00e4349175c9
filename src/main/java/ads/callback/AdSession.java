package ads.callback;

import android.util.SparseArray;

import java.util.function.Function;

// A GDT native ad's session as its listener reports to it: events go to eventHandler, clicks to clickHandler.
public class AdSession {
    public Function<SparseArray<Object>, Object> eventHandler;
    public Runnable clickHandler;

    public void handleClick() {
        if (clickHandler != null) clickHandler.run();
    }
}
