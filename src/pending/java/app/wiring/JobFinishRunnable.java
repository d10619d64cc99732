/*
 * Reports a scheduled job to its service as finished. Passing false to jobFinished tells the
 * system not to reschedule it.
 */
package app.wiring;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class JobFinishRunnable implements Runnable
{
    public final JobInfoSchedulerService service;
    public final JobParameters params;

    @Override
    public final void run()
    {
        service.jobFinished(params, false);
    }

    public JobFinishRunnable(JobInfoSchedulerService service, JobParameters params)
    {
        this.service = service;
        this.params = params;
    }
}
