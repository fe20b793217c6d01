// Stand-in for the street address lookup SDK that the app's imports name (streetclient,
// streetlookup, streeterrors; not served by the registry): the failure of a lookup.
package streeterrors;

public class LookupException extends Exception {
    public LookupException(String message) {
        super(message);
    }
}
