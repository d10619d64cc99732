// Stand-in: a Crashlytics session report (Firebase Crashlytics is not served), only the members
// the code calls.
package reports;

import java.io.File;

public class SessionReport {
    private final String sessionId;
    private final File reportFile;

    public SessionReport(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public String getSessionId() {
        return sessionId;
    }

    public File getReportFile() {
        return reportFile;
    }
}
