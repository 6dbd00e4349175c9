// Stands in for the embedded GDT Action SDK's key parser: a Base64 AES key.
package util;

import android.util.Base64;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SecretKeyUtils {
    public static SecretKey fromString(String key) {
        return new SecretKeySpec(Base64.decode(key, Base64.DEFAULT), "AES");
    }
}
