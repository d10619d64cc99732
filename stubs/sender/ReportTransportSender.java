// Stand-in: Crashlytics' DataTransportCrashlyticsReportSender (not served; Crashlytics records nothing
// here), only the member the code reads: its report transform.
package sender;

import serialization.ReportJsonTransform;

public final class ReportTransportSender {
    public static final ReportJsonTransform JSON_TRANSFORM = new ReportJsonTransform();

    private ReportTransportSender() {
    }
}
