/*
 * Wraps one Client; newBuilder returns a new Client with both redirect flags copied, so changing
 * the copy leaves the wrapped one as it was.
 */
package unnamed;

public final class ClientConfig {
    public final Client client;

    public ClientConfig(Client client) {
        this.client = client;
    }

    public Client newBuilder() {
        Client copy = new Client();
        copy.followRedirects = client.followRedirects;
        copy.followSslRedirects = client.followSslRedirects;
        return copy;
    }
}
