// Stand-in: Crashlytics' CrashlyticsReportJsonTransform (not served; Crashlytics records nothing here),
// only named by the code.
package serialization;

public final class ReportJsonTransform {
}
