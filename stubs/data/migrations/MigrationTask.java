// Stand-in: the Firebase transport runtime's ClientHealthMetricsStore (not served), under the name the
// code uses: `report` records dropped events (recordLogEventDropped), `execute` hands back what was
// recorded (loadClientMetrics).
package data.migrations;

import g5.ErrorCodes;

public interface MigrationTask {
    Object execute();

    void report(long count, ErrorCodes.Reason reason, String logSource);
}
