// Stand-in: the Firebase transport runtime's ClientHealthMetricsStore (not served), only the member the code
// calls: report = recordLogEventDropped.
package metrics;

public interface ClientHealthMetricsStore {
    void report(long eventsDropped, LogEventDropped.Reason reason, String logSource);
}
