// Adapter: Timber (timber.log.Timber) under its obfuscated name. a is Timber's companion
// (Timber.Forest), whose members the code calls as a = d (debug message), b = w (warning
// message) and c = e (throwable).
package zj;

import timber.log.Timber;

public final class a_2 {
    public static final Forest a = new Forest();

    public static final class Forest {
        public void a(String message) {
            Timber.d(message);
        }

        public void b(String message) {
            Timber.w(message);
        }

        public void c(Throwable t) {
            Timber.e(t);
        }
    }
}
