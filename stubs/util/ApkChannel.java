// Stands in for the embedded GDT Action SDK's APK channel reader: the channel it read, and whether it did. The
// stand-in finds no channel in the APK.
package util;

import java.io.File;

public final class ApkChannel {
    public static boolean loaded;
    public static String channel;

    public static String read(File apk) {
        return null;
    }
}
