package app.socket;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Closes a socket once its timeout has elapsed.
 */
public final class TimedOutSocketCloser extends okio.AsyncTimeout {

        /** The socket to close */
        public final Socket socket;

        /**
         * Create a timed out socket closer for the specified socket.
         *
         * @param socket the socket to close
         */
        public TimedOutSocketCloser(Socket socket) {
            // The socket is stored as given and closed only when timedOut() runs.
            this.socket = socket;
        }

        /**
         * Closes the socket. An AssertionError is only logged when it is a known socket failure.
         */
        @Override
        public void timedOut() {
            try {
                // Close failures are logged rather than thrown, so the timeout path always returns
                // normally for ordinary exceptions.
                socket.close();
            } catch (Exception error) {
                java.util.logging.Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + socket, error);
            } catch (AssertionError error) {
                // Only AssertionErrors that okio classifies as socket failures are logged;
                // any other AssertionError is rethrown unchanged.
                if (!okio.Okio.isAndroidGetsocknameError(error)) {
                    throw error;
                }
                java.util.logging.Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + socket, error);
            }
        }

        /**
         * Always returns a {@link SocketTimeoutException} to indicate a timeout occurred.
         *
         * @param cause the cause to attach, may be null
         * @return an {@link IOException}
         */
        @Override
        public IOException newTimeoutException(IOException cause){
            SocketTimeoutException ste = new SocketTimeoutException("timeout");
            if (cause != null) {
                // initCause is allowed once per throwable; the fresh exception has no cause yet,
                // and a null cause is simply not attached.
                ste.initCause(cause);
            }
            return ste;
        }
    }
