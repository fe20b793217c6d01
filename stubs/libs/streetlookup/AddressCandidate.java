// Stand-in for the street address lookup SDK that the app's imports name (not served by the
// registry): an address the lookup suggests, with only the members the app calls.
package streetlookup;

public class AddressCandidate {
    private String addressLine1;

    public String getAddressLine1() {
        return addressLine1;
    }

    /** Checks how the candidate matches the lookup; the stand-in has nothing to check. */
    public void checkMatch() {
    }

    /** Loads the candidate's details from the service; the stand-in has no service to ask. */
    public void fetchDetails() {
    }
}
