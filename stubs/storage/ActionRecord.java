// Stands in for the embedded GDT Action SDK's user action: one row of its "actions" table.
package storage;

import org.json.JSONObject;

public final class ActionRecord {
    public long id;
    public final String sessionId;
    public final String uniqueId;
    public final String actionType;
    public final long actionTime;
    public final long revisedActionTime;
    public final JSONObject actionParams;
    public final int status;
    public final long actionLogId;

    public ActionRecord(long id, String sessionId, String uniqueId, String actionType, long actionTime,
            long revisedActionTime, JSONObject actionParams, int status, long actionLogId) {
        this.id = id;
        this.sessionId = sessionId;
        this.uniqueId = uniqueId;
        this.actionType = actionType;
        this.actionTime = actionTime;
        this.revisedActionTime = revisedActionTime;
        this.actionParams = actionParams;
        this.status = status;
        this.actionLogId = actionLogId;
    }
}
