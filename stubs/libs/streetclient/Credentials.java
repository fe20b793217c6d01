// Stand-in for the street address lookup SDK that the app's imports name (not served by the
// registry): the account id and token of the lookup service.
package streetclient;

public class Credentials {
    final String id;
    final String token;

    public Credentials(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
