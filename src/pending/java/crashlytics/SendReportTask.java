/*
 * A Callable that, when report sending is enabled, queues report work on the executor taken from
 * the settings bundle.
 */
package crashlytics;

import concurrency.ExecutorHolder;
import concurrency.ParcelableBundle;
import concurrency.ReportRunnable;
import concurrency.ReportWork;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import settings.SettingsProvider;

import tasks.TaskCompletionSource;

public class SendReportTask implements Callable {
    public final SettingsProvider reportBuilder;
    public final boolean sendReports;
    public final ParcelableBundle settings;

    /**
     * When sendReports is false, nothing is queued. Otherwise the ReportWork and a new
     * TaskCompletionSource are handed to the executor, and call returns null at once without
     * waiting for the work to run.
     */
    @Override
    public Object call() {
        boolean z = this.sendReports;
        if (z) {
            ParcelableBundle settingsBundle = this.settings;
            SettingsProvider settingsProvider = this.reportBuilder;
            Executor executor = settingsBundle.executor;
            ReportWork reportWork = new ReportWork(settingsBundle, settingsProvider);
            ExecutorService executorService = ExecutorHolder.executorService;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            executor.execute(new ReportRunnable(reportWork, taskCompletionSource));
            return null;
        }
        return null;
    }

    public SendReportTask(boolean z, ParcelableBundle settingsBundle, SettingsProvider settingsProvider) {
        this.sendReports = z;
        this.settings = settingsBundle;
        this.reportBuilder = settingsProvider;
    }
}
