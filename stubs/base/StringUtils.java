// Stands in for the embedded GDT Action SDK's string helpers used by SdkInitTask and ConfigFetchTask.
package base;

import java.util.Locale;

public final class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
