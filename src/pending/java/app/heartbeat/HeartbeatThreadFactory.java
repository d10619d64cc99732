/*
 * Supplies threads for the heartbeat executor, each given the same fixed name so it can be
 * recognized in thread dumps.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory {
    public static final HeartbeatThreadFactory INSTANCE = new HeartbeatThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        // Reading the field makes sure HeartbeatController is initialized.
        int flag = HeartbeatController.DEFAULT_FLAG;
        // Every thread gets the same name, and the runnable is passed through unchanged.
        return new Thread(runnable, "heartbeat-information-executor");
    }
}
