// Adapter: the Trialy result callback (zg.d_2) under the name TrialManager uses, with a named onTrialStatus.
package trial;

public interface TrialCallback extends zg.d_2 {
    void onTrialStatus(int status, long timeRemaining, String sku);

    @Override
    default void a(int status, long timeRemaining, String sku) {
        onTrialStatus(status, timeRemaining, sku);
    }
}
