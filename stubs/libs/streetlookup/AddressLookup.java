// Stand-in for the street address lookup SDK that the app's imports name (not served by the
// registry): the address to look up, with only the setters the app calls.
package streetlookup;

public class AddressLookup {
    private String address1;
    private String address2;
    private String city;
    private String province;
    private String country;
    private String postalCode;

    public void setAddress1(String address1) { this.address1 = address1; }

    public void setAddress2(String address2) { this.address2 = address2; }

    public void setCity(String city) { this.city = city; }

    public void setProvince(String province) { this.province = province; }

    public void setCountry(String country) { this.country = country; }

    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
}
