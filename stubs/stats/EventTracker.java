// Stands in for the embedded GDT Action SDK's reporter of its own setup events; the stand-in sends none.
package stats;

import org.json.JSONObject;

public final class EventTracker {
    public static void report(int event, Object action, JSONObject attributes, Object extra) {
    }
}
