// Stands in for the embedded GDT Action SDK's configuration: the context, the action set id and the key that the
// SDK's tasks read.
package action.reporter;

import android.content.Context;
import android.os.Message;

import java.util.Collections;
import java.util.UUID;

import javax.crypto.SecretKey;

import storage.ActionRecord;

public final class AppConfig {
    public static volatile AppConfig instance;
    public static volatile boolean initialized;
    public static boolean logDisabled;
    public final Context context;
    public final String userActionSetId;
    public String userAgent;
    public SecretKey secretKey;

    /** The app's action set id and secret key (Base64): settings, empty until the app is given them. */
    public static volatile String actionSetId = "", appSecretKey = "";

    /** The SDK's start: its one-time set-up, then its config, on a worker thread. Nothing without a set id. */
    public static synchronized void start(Context context) {
        if (instance != null || actionSetId.isEmpty()) return;
        AppConfig config = instance = new AppConfig(context.getApplicationContext(), actionSetId);
        new Thread(() -> {
            new SdkInitTask(config).run();
            new ConfigFetchTask(config, appSecretKey).run();
        }).start();
    }

    /** Hands one of the app's actions to the reporter, which saves it and sends it in a batch. */
    public static void logAction(String actionType) {
        AppConfig config = instance;
        if (config == null) return;
        Message message = Message.obtain();
        message.what = 6;
        message.obj = Collections.singletonList(new ActionRecord(-1, UUID.randomUUID().toString(),
                UUID.randomUUID().toString(), actionType, System.currentTimeMillis(), 0, null, 0, 0));
        ActionReporter.getInstance(config.context).worker.post(message);
    }

    public AppConfig(Context context, String userActionSetId) {
        this.context = context;
        this.userActionSetId = userActionSetId;
    }

    public static AppConfig getInstance() {
        return instance;
    }

    /** The id SdkInitTask stores. */
    public String getDeviceId() {
        return context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.DeviceIdPref", Context.MODE_PRIVATE)
                .getString("device_id", null);
    }
}
