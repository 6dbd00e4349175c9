/*
 * Runs the SDK startup step that stores a version marker in a private preferences file, turns the
 * supplied key string into a SecretKey kept in AppConfig and KeyHolder, then asks the server for
 * remote configuration. The request wraps the encrypted parameters with platform and version
 * fields, is sent through the shared HTTP client, and any "conf" object found under "data" in the
 * reply is handed to AdSession. If setting the key fails, run() returns before any network call; a
 * failed fetch or an unreadable reply is logged or ignored, and initialization still finishes with
 * the AdSession call and the log line.
 */
package action.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;

import javax.crypto.SecretKey;

import org.json.JSONException;
import org.json.JSONObject;

import base.Logger2;
import base.StringUtils;
import device.KeyHolder;
import http.ExecutorHolder;
import http.HttpCall;
import http.HttpRequestSpec;
import http.HttpResponse;
import http.NetworkExecutor;
import network2.HttpClientManager;
import network2.JsonPostRequest;
import network2.PostRequestBuilder;
import payload.RequestBodies;
import trace.TraceLog;
import util.SecretKeyUtils;

public final class ConfigFetchTask implements Runnable {
    public final AppConfig appConfig;
    public final String keyString;

    public ConfigFetchTask(AppConfig appConfig, String keyString) {
        this.appConfig = appConfig;
        this.keyString = keyString;
    }

    @Override
    public final void run() {
        // The key must exist before the request body is encrypted, so any exception in this block
        // returns early and nothing is sent.
        try {
            SharedPreferences.Editor sdkInfoEditor = AppConfig.getInstance().context.getApplicationContext().getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE).edit();
            sdkInfoEditor.putString("f11874d335", "1.9.2");
            sdkInfoEditor.commit();
            // The key is stored both on this config and as raw encoded bytes in KeyHolder, so code
            // that reads either one sees the same key.
            this.appConfig.secretKey = SecretKeyUtils.fromString(this.keyString);
            KeyHolder.setKey(this.appConfig.secretKey.getEncoded());
        } catch (Exception e) {
            Logger2.error("GDTAction初始化失败，ErrorCode:01，请联系广点通运营" + e.getMessage());
            Logger2.error("GDTAction初始化失败，ErrorCode:01，请联系广点通运营" + e.getMessage());
            return;
        }
        String url = "https://a.gdt.qq.com/getSdkConf";
        // Fetch the remote SDK configuration and apply its "conf" section
        try {
            JSONObject params = RequestBodies.build();
            // The key is read back from the AppConfig singleton, so the key set above is only used
            // when appConfig is that same instance.
            SecretKey key = AppConfig.getInstance().secretKey;
            TraceLog.log(params.toString());
            String encrypted = RequestBodies.encrypt(params, key);
            JSONObject body = new JSONObject();
            body.putOpt("data", encrypted);
            body.putOpt("os", "Android");
            body.putOpt("sdkv", "1.9.2");
            body.putOpt("sdkvc", 85);
            TraceLog.log(body.toString());
            PostRequestBuilder builder = new PostRequestBuilder();
            builder.url = url;
            builder.body = body.toString().getBytes();
            JsonPostRequest request = builder.build();
            NetworkExecutor client = HttpClientManager.getInstance().client;
            HttpRequestSpec spec = request.buildRequest().request;
            // execute() hands back the response directly, so run() waits for the whole request
            // before it goes on.
            HttpResponse response = new HttpCall(new ExecutorHolder(client.executor), spec, client).execute();
            try {
                JSONObject result = new JSONObject(response.body.string());
                result.optInt("code", -3);
                result.optString("message", "Deserialize message error");
                // A reply with no "data", or "data" with no "conf", leaves the current
                // configuration unchanged.
                if (result.has("data")) {
                    JSONObject data = result.getJSONObject("data");
                    if (data.has("conf")) {
                        JSONObject conf = data.getJSONObject("conf");
                        AdSession.getInstance(AppConfig.getInstance().context).applyConfig(conf);
                    }
                }
            } catch (IOException | JSONException e) {
                // an unreadable response leaves the current configuration in place
            }
        } catch (Throwable e) {
            // Catching Throwable lets initialization carry on below even when the request or
            // encryption fails.
            Logger2.error(StringUtils.format("LaunchService launch(%s) exception", url), e);
        }
        // AdSession is created here even when no configuration was fetched.
        AdSession.getInstance(this.appConfig.context);
        if (!AppConfig.logDisabled) {
            Log.i("gdt_action", "GDTAction初始化成功（sdkv: 1.9.2, sdkvc: 85）");
        }
    }
}
