// Stands in for the embedded GDT Action SDK's tracker of its own action-handling events; the stand-in sends none.
package tracking;

import org.json.JSONObject;

import storage.ActionRecord;

public final class EventTracker {
    public static void track(int event, ActionRecord action, JSONObject attributes, Object extra) {
    }
}
