// Stands in for the embedded GDT Action SDK's action upload client: its failure callback.
package report;

import java.util.List;

public final class ReportClient {
    public interface ResponseCallback {
        void onFailure(String errorMessage, int errorCode, int requestStatusCode, List actionReports);
    }
}
