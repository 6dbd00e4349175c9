// Stands in for the embedded GDT Action SDK's upload payload: the device info, the actions, their encryption
// (as the config request's) and a SHA-256 signature.
package action.reporter;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.List;

import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payload.RequestBodies;
import storage.ActionRecord;

public final class PayloadBuilder {
    public static JSONObject buildInfo() throws JSONException {
        return new JSONObject().put("device_id", AppConfig.getInstance().getDeviceId());
    }

    public static JSONArray buildActions(List<ActionRecord> actions) throws JSONException {
        JSONArray array = new JSONArray();
        for (ActionRecord action : actions) {
            array.put(new JSONObject().put("action_type", action.actionType).put("action_time", action.actionTime)
                    .put("unique_id", action.uniqueId).putOpt("action_param", action.actionParams));
        }
        return array;
    }

    public static String encrypt(JSONObject json, SecretKey key) throws GeneralSecurityException {
        return RequestBodies.encrypt(json, key);
    }

    public static String sign(String data) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes(StandardCharsets.UTF_8));
        return String.format("%064x", new BigInteger(1, digest));
    }
}
