// Stands in for the embedded GDT Action SDK's action upload request: an answer other than HTTP 200 with code 0,
// or no answer, is a failure of the whole batch.
package report;

import java.util.List;

import org.json.JSONObject;

import http.HttpResponse;
import storage.ActionRecord;
import task.Task;

public final class ReportRequest extends Task {
    private final List<ActionRecord> actions;
    private final ReportClient.ResponseCallback callback;

    public ReportRequest(List<ActionRecord> actions, long sendTime, ReportClient.ResponseCallback callback,
            String imeiHash) {
        this.actions = actions;
        this.callback = callback;
    }

    @Override
    public void onResponse(HttpResponse response) {
        int code = -1;
        String message;
        try {
            JSONObject result = new JSONObject(response.body.string());
            code = result.optInt("code", -1);
            message = result.optString("message");
        } catch (Exception e) {
            message = e.getMessage();
        }
        if (response.code != 200 || code != 0) {
            callback.onFailure(message, code, response.code, actions);
        }
    }

    @Override
    public void onError(Throwable error) {
        callback.onFailure(error.getMessage(), -1, -1, actions);
    }
}
