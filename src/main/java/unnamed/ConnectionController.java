/*
 * Groups two connection types: Client takes a disconnect request with a reason string, and
 * ConnectionSession pairs one such client with the API client object it serves, both fixed at
 * construction.
 */
package unnamed;

/** Connection types SignedOutDisconnectRunnable uses. */
public final class ConnectionController {
    private ConnectionController() {}

    /** A connected client that can be told to disconnect, with the reason. */
    public interface Client {
        void disconnect(String reason);
    }

    /** A client and the API client it serves. */
    public static final class ConnectionSession {
        public final Client client;
        public final Object apiClient;

        public ConnectionSession(Client client, Object apiClient) {
            this.client = client;
            this.apiClient = apiClient;
        }
    }
}
