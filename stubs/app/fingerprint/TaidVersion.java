// Stands in for the TAID SDK's version info.
package app.fingerprint;

public final class TaidVersion {
    public static String get() {
        return "stand-in";
    }
}
