// Adapter: the ads SDK's logger under the name the banner item uses (log = error with a throwable); hands on to
// the SDK stand-in's common.AdsLogger.
package ads.internal;

public final class Logger2 {
    private Logger2() {
    }

    public static void log(String message, Throwable error) {
        common.AdsLogger.error(message, error);
    }
}
