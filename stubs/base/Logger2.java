// Stands in for the embedded GDT Action SDK's error log used by SdkInitTask and ConfigFetchTask.
package base;

import android.util.Log;

public final class Logger2 {
    public static void error(String message) {
        Log.e("gdt_action", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("gdt_action", message, error);
    }
}
