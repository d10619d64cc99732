// Stand-in: the Firebase transport runtime's LogEventDropped (not served), under the name the code
// uses; `Reason` is why an event was dropped (Firebase's constants, its spelling).
package g5;

public final class ErrorCodes {
    private ErrorCodes() {
    }

    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
