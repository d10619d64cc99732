// Adapter: the Firebase transport runtime's SynchronizationGuard under the name the code uses (k5 is
// obfuscated); `Request` is its CriticalSection (`execute`). Hands on to the stand-in in synchronization/.
package k5;

import synchronization.SynchronizationGuard;

public interface ApiClient extends SynchronizationGuard {
    interface Request<T> extends SynchronizationGuard.CriticalSection<T> {
    }
}
