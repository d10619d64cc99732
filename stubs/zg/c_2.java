// Stand-in for the Trialy trial client (not served by Maven) under the obfuscated name the DI definitions use.
// The trial service always refuses: every check and every start answers at once that the trial is over, so no
// trial is granted and none runs.
package zg;

import android.content.Context;

public class c_2 {
    /** The status Trialy gives when a product's trial is over: nothing is granted. */
    public static final int STATUS_TRIAL_OVER = 4;

    public c_2(Context context, String appKey) {
    }

    public void checkTrial(String sku, d_2 callback) {
        callback.a(STATUS_TRIAL_OVER, 0L, sku);
    }

    public void startTrial(String sku, d_2 callback) {
        callback.a(STATUS_TRIAL_OVER, 0L, sku);
    }
}
