// Stands in for the embedded GDT Action SDK's device id collection; the stand-in collects no ids.
package device;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

public final class DeviceIds {
    public static Handler oaidHandler;
    public static Handler openIdHandler;

    public static JSONObject baseEventParams() {
        return new JSONObject();
    }

    public static void collect(Context context, boolean refresh) {
    }

    public static void collect(Context context) {
    }
}
