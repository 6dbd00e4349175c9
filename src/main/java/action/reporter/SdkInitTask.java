/*
 * Performs one-time SDK initialization, guarded by the static AppConfig.initialized flag. It makes
 * sure a random device id is persisted, starts the device-identifier library with a fixed app id,
 * starts background handler threads that fetch device identifiers, collects device ids, records
 * the system user agent, and reads the APK channel once under a class lock, reporting each outcome
 * as a numbered event. It then posts message 5 to the ActionReporter worker. A failure in the
 * identifier library is reported as event 3502 and does not stop the later steps.
 */
package action.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONObject;

import app.fingerprint.TaidInitializer;
import app.fingerprint.TaidVersion;
import base.Logger2;
import base.StringUtils;
import callback.InitCallback;
import device.DeviceIds;
import device.DeviceInfoProvider;
import device.OaidTask;
import device.OpenDeviceIdTask;
import stats.EventTracker;
import util.ApkChannel;
import util.SdkProperties;

public final class SdkInitTask implements Runnable {
    public final AppConfig appConfig;

    public SdkInitTask(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public final void run() {
        if (!AppConfig.initialized) {
            AppConfig config = this.appConfig;
            Context context = config.context;
            config.getDeviceId();
            // A new id is only written when none is stored; a UUID's 36 characters minus its 4
            // hyphens give a 32-character hex id.
            if (StringUtils.isEmpty(config.getDeviceId())) {
                String deviceId = UUID.randomUUID().toString().replaceAll("-", "");
                SharedPreferences.Editor edit = context.getApplicationContext().getSharedPreferences("com.qq.gdt.action.DeviceIdPref", Context.MODE_PRIVATE).edit();
                edit.putString("device_id", deviceId);
                // apply() writes in the background, so this thread is not blocked by disk I/O.
                edit.apply();
            }
            Context sdkContext = this.appConfig.context;
            String propertyValue = SdkProperties.value;
            new HandlerThread("appwaid").start();
            try {
                String.format("initTAIDSDK versionInfo:%s", TaidVersion.get());
                // A null context is only logged, and the library is still started with it.
                if (sdkContext == null) {
                    Logger2.error("init aid context is null");
                }
                InitCallback callback = new InitCallback();
                TaidInitializer.Builder builder = new TaidInitializer.Builder(sdkContext, callback);
                builder.provider = new DeviceInfoProvider(sdkContext);
                builder.appId = 105548;
                int resultCode = new TaidInitializer(builder).init();
                // A nonzero result is reported with its errorCode added to the base parameters; a
                // thrown error below is reported under the same event without that field.
                if (resultCode != 0) {
                    JSONObject params = DeviceIds.baseEventParams();
                    params.put("errorCode", resultCode);
                    EventTracker.report(3502, null, params, null);
                }
            } catch (Throwable e) {
                Logger2.error("GDTAction初始化失败，ErrorCode:02，请联系广点通运营");
                EventTracker.report(3502, null, DeviceIds.baseEventParams(), null);
            }
            HandlerThread oaidThread = new HandlerThread("oaid");
            oaidThread.start();
            // The looper thread keeps running after run() returns, and its handler stays reachable
            // through a static field.
            DeviceIds.oaidHandler = new Handler(oaidThread.getLooper());
            if (sdkContext != null) {
                // The task holds the application context only weakly, so it does not keep that
                // context alive.
                DeviceIds.oaidHandler.postDelayed(new OaidTask(new WeakReference<>(sdkContext.getApplicationContext()), sdkContext), 0L);
            }
            HandlerThread openIdThread = new HandlerThread("openDeviceIdentifier");
            openIdThread.start();
            Handler handler = DeviceIds.openIdHandler = new Handler(openIdThread.getLooper());
            if (sdkContext != null) {
                handler.postDelayed(new OpenDeviceIdTask(sdkContext), 0L);
            }
            if (sdkContext != null) {
                DeviceIds.collect(sdkContext, true);
                DeviceIds.collect(sdkContext);
            }
            this.appConfig.userAgent = System.getProperty("http.agent");
            Context apkContext = this.appConfig.context;
            // The class lock makes concurrent runs read the APK at most once at a time; loaded is
            // set only after a successful read, even an empty one, so a read that throws leaves
            // the channel to be retried on a later run.
            synchronized (ApkChannel.class) {
                if (!ApkChannel.loaded && TextUtils.isEmpty(ApkChannel.channel)) {
                    EventTracker.report(2900, null, null, null);
                    if (apkContext == null) {
                        EventTracker.report(2901, null, null, null);
                    } else {
                        try {
                            File file = new File(apkContext.getApplicationInfo().sourceDir);
                            if (!file.exists()) {
                                // A missing APK file reports 2905 and leaves loaded false.
                                EventTracker.report(2905, null, null, null);
                            } else {
                                ApkChannel.channel = ApkChannel.read(file);
                                ApkChannel.loaded = true;
                                if (!TextUtils.isEmpty(ApkChannel.channel)) {
                                    EventTracker.report(2902, null, null, null);
                                } else {
                                    EventTracker.report(2903, null, null, null);
                                }
                            }
                        } catch (Exception e) {
                            EventTracker.report(2904, null, null, null);
                        }
                        // Reported on every path once the context is non-null, after the outcome
                        // event.
                        EventTracker.report(2906, null, null, null);
                    }
                }
            }
            ActionReporter reporter = ActionReporter.getInstance(this.appConfig.context);
            Message message = Message.obtain();
            message.what = 5;
            // Message 5 goes to the reporter's worker, so the work it starts runs there and not on
            // this thread.
            reporter.worker.post(message);
        }
        // Set on every run, so any later run skips the whole body.
        AppConfig.initialized = true;
    }
}
