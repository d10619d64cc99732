// Stand-in for the Trialy result callback (not served by Maven) under the obfuscated name: a(status,
// seconds of trial left, sku).
package zg;

public interface d_2 {
    void a(int status, long timeRemaining, String sku);
}
