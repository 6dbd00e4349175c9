// Stands in for the embedded GDT Action SDK's holder of the installed secret key.
package device;

public final class KeyHolder {
    public static volatile byte[] key;

    public static void setKey(byte[] key) {
        KeyHolder.key = key;
    }
}
