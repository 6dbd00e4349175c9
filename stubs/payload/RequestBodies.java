// Stands in for the embedded GDT Action SDK's request bodies: the config request's parameters, and AES with the
// installed key, Base64 encoded.
package payload;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

import action.reporter.AppConfig;

public final class RequestBodies {
    public static JSONObject build() throws JSONException {
        AppConfig config = AppConfig.getInstance();
        return new JSONObject().put("id", config.userActionSetId).put("device_id", config.getDeviceId());
    }

    public static String encrypt(JSONObject json, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] sealed = cipher.doFinal(json.toString().getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }
}
