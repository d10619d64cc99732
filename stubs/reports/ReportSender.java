// Stand-in: Crashlytics' report sender (Firebase Crashlytics is not served; it records nothing
// here), under the name the code uses.
package reports;

public class ReportSender {
}
