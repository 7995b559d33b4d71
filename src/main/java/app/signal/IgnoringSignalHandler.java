/*
 * Handles a signal by doing nothing; the stateless shared INSTANCE can serve every registration.
 */
package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class IgnoringSignalHandler implements SignalHandler {
    public static final IgnoringSignalHandler INSTANCE = new IgnoringSignalHandler();

    @Override
    public void handle(Signal signal) {
    }
}
