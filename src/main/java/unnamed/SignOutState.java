/*
 * A mutable public slot whose field stays null until it is set.
 */
package unnamed;

/** Holds the session that is being signed out (read by SignedOutDisconnectRunnable when it runs). */
public final class SignOutState {
    public ConnectionController.ConnectionSession session;
}
