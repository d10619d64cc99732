// Stand-in: the listener a purchase flow hands its result to (library name the code uses; not
// served).
package results;

import policy.ExpiryPolicy;

public interface ResultListener {
    void onResult(ExpiryPolicy result);
}
