// Stands in for the embedded GDT Action SDK's upload settings: how often the reporter flushes, and which action
// types it sends at once. The fetched config may set both ("flushIntervalMillis", "flushActionTypes").
package action.reporter;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSession {
    private static volatile AdSession instance;
    public volatile long flushIntervalMillis = 60_000L;
    public final Set<String> flushActionTypes = new CopyOnWriteArraySet<>();

    public static AdSession getInstance(Context context) {
        if (instance == null) {
            synchronized (AdSession.class) {
                if (instance == null) {
                    instance = new AdSession();
                }
            }
        }
        return instance;
    }

    public void applyConfig(JSONObject conf) {
        flushIntervalMillis = conf.optLong("flushIntervalMillis", flushIntervalMillis);
        JSONArray types = conf.optJSONArray("flushActionTypes");
        if (types != null) {
            flushActionTypes.clear();
            for (int i = 0; i < types.length(); i++) {
                flushActionTypes.add(types.optString(i));
            }
        }
    }
}
