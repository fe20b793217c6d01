// Stand-in for the street address lookup SDK that the app's imports name (not served by the
// registry). The lookup service itself is not rebuilt: every lookup fails with LookupException, so
// callers take their "could not validate" path.
package streetclient;

import java.util.List;

import streeterrors.LookupException;
import streetlookup.AddressCandidate;
import streetlookup.AddressLookup;

public class Client {
    private final Credentials credentials;

    Client(Credentials credentials) {
        this.credentials = credentials;
    }

    public List<AddressCandidate> send(AddressLookup lookup) throws LookupException {
        throw new LookupException("The street address lookup service is not available");
    }
}
