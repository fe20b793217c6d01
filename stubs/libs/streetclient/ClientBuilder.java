// Stand-in for the street address lookup SDK that the app's imports name (not served by the
// registry): builds the lookup client.
package streetclient;

public class ClientBuilder {
    private final Credentials credentials;

    public ClientBuilder(Credentials credentials) {
        this.credentials = credentials;
    }

    public Client build() {
        return new Client(credentials);
    }
}
