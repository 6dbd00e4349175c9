// Stands in for the embedded GDT Action SDK's properties value; the stand-in has none.
package util;

public final class SdkProperties {
    public static String value;
}
