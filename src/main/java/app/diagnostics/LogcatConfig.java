/*
 * Holds this process's id as text and a logcat command that dumps the current log once and exits,
 * in threadtime format.
 */
package app.diagnostics;

public final class LogcatConfig {

    public static final String processId = Integer.toString(android.os.Process.myPid());
    public static final String[] logcatCommand  = new String[] {
            "logcat",
            "-d",
            "-v",
            "threadtime"
    };

}
