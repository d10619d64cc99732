// Stand-in: the Firebase transport runtime's LogEventDropped (client health metrics, not served); the code
// also names its Reason g5.ErrorCodes.Reason. number is the value stored in log_event_dropped.reason.
package metrics;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        public final int number;

        Reason(int number) {
            this.number = number;
        }
    }
}
