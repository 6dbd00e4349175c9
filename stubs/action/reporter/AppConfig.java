// Stands in for the embedded GDT Action SDK's configuration: the context, the action set id and the key that the
// SDK's tasks read.
package action.reporter;

import android.content.Context;

import javax.crypto.SecretKey;

public final class AppConfig {
    public static volatile AppConfig instance;
    public static volatile boolean initialized;
    public static boolean logDisabled;
    public final Context context;
    public final String userActionSetId;
    public String userAgent;
    public SecretKey secretKey;

    public AppConfig(Context context, String userActionSetId) {
        this.context = context;
        this.userActionSetId = userActionSetId;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /** The id SdkInitTask stores. */
    public String getDeviceId() {
        return context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.DeviceIdPref", 0)
                .getString("device_id", null);
    }
}
