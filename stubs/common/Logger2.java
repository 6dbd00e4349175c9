// Stands in for the embedded GDT Action SDK's log and collection helpers used by ActionReporter.
package common;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Logger2 {
    private static final String TAG = "gdt_action";

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void critical(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** The stand-in keeps no server time offset. */
    public static long currentRevisedTimeMillis() {
        return System.currentTimeMillis();
    }

    /** Splits a list into lists of at most 50. */
    public static List<List> partition(List list) {
        ArrayList<List> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 50) {
            parts.add(list.subList(i, Math.min(i + 50, list.size())));
        }
        return parts;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }
}
