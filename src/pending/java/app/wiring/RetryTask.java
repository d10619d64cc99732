/*
 * A guarded critical section that schedules the next upload attempt for a transport context;
 * DispatchRunnable uses it when no connected network is found.
 */
package app.wiring;

import synchronization.SynchronizationGuard;
import transport.TransportContext;

public final class RetryTask implements SynchronizationGuard.CriticalSection
{
    public final Uploader owner;
    public final TransportContext transportContext;
    public final int attempt;

    @Override
    public final Object execute()
    {
        final Uploader impl = owner;
        final TransportContext context = transportContext;
        final int retry = attempt;
        // The attempt is incremented, so a task built with attempt 0 schedules attempt 1.
        impl.workScheduler.schedule(context, retry + 1);
        return null;
    }

    public RetryTask(Uploader owner, TransportContext transportContext, int attempt)
    {
        this.owner = owner;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }
}
