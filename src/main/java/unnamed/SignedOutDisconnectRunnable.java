/*
 * Runnable that disconnects the session's client, passing a message made of the API client's class
 * name and a signed-out note.
 */
package unnamed;

public final class SignedOutDisconnectRunnable implements Runnable {
   public final SignOutState state;

   public SignedOutDisconnectRunnable(SignOutState state) {
      this.state = state;
   }

   @Override
   public final void run() {
      ConnectionController.ConnectionSession session = this.state.session;
      session.client.disconnect(session.apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
   }
}
