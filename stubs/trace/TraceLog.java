// Stands in for the embedded GDT Action SDK's request trace log.
package trace;

import android.util.Log;

public final class TraceLog {
    public static void log(String message) {
        Log.d("gdt_action", message);
    }
}
