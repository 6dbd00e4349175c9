// Stands in for the embedded GDT Action SDK's string helpers used by ActionReporter.
package common;

import java.util.Locale;

public final class Keys {
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
