// Stand-in for Play Core's ReviewException (not served by Maven), under the name PageViewCountManager uses: the
// error code (-1 = the API is not available) and the error's kind.
package b8;

public final class a_2 extends RuntimeException {
    public final int errorCode;
    public final int kind;

    public a_2(int errorCode, int kind) {
        super("Review error " + errorCode + ": the in-app review API is not available.");
        this.errorCode = errorCode;
        this.kind = kind;
    }
}
