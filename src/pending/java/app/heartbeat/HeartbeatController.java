/*
 * Reports, for a given tag, whether a per-tag heartbeat and a shared global heartbeat are due,
 * encoded as one int. The constructor wraps a context-backed storage provider, and
 * getHeartbeatCode asks that storage twice with the same timestamp, once for the tag and once for
 * the "fire-global" key. HeartbeatRegistrar builds instances from a dependency container, and
 * HeartbeatThreadFactory names threads for the executor built here.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import components.ContextStorageProvider;
import components.LazyValue;
import providers.ValueProvider;

public class HeartbeatController implements HeartbeatCodeProvider {
    public static final int DEFAULT_FLAG;
    public ValueProvider<HeartbeatStorage> heartbeatStorage;

    static {
        DEFAULT_FLAG = 0;
    }

    public HeartbeatController(Context context, Set<HeartbeatConsumer> consumers) {
        // The storage is reached only through heartbeatStorage.get(), which getHeartbeatCode calls
        // on each check.
        LazyValue lazyStorage = new LazyValue(new ContextStorageProvider(context));
        new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartbeatThreadFactory.INSTANCE);
        this.heartbeatStorage = lazyStorage;
    }

    @Override
    public int getHeartbeatCode(String tag) {
        boolean sdkHeartbeat;
        boolean globalHeartbeat;
        // One timestamp is taken so that both due checks judge the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        sdkHeartbeat = this.heartbeatStorage.get().isHeartbeatDue(tag, currentTimeMillis);
        HeartbeatStorage storage = this.heartbeatStorage.get();
        // Only the global check holds the storage's monitor, so it is serialized against other
        // code that locks the same storage object.
        synchronized (storage) {
            globalHeartbeat = storage.isHeartbeatDue("fire-global", currentTimeMillis);
        }
        // Example: tag due and global due gives 4; global due only gives 3; tag due only gives 2;
        // neither due gives 1.
        if (sdkHeartbeat && globalHeartbeat) {
            return 4;
        }
        if (globalHeartbeat) {
            return 3;
        }
        return sdkHeartbeat ? 2 : 1;
    }
}
