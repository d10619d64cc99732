// Stand-in: the Firebase transport runtime's SynchronizationGuard (not served), under the name the
// code uses; only what app/wiring calls. Runs a critical section directly.
package synchronization;

public interface SynchronizationGuard {
    <T> T runCriticalSection(CriticalSection<T> criticalSection);

    interface CriticalSection<T> {
        T execute();
    }
}
