// Stand-in for Google Pay's TapAndPay SDK (see ../TapAndPay.java): the card holder's address.
package com.google.android.gms.tapandpay.issuer;

/**
 * The builder fills one private UserAddress in place, and build returns that same object, so a
 * setter called after build changes the address already handed out.
 */
public class UserAddress {
    public String name;
    public String address1;
    public String address2;
    public String locality;
    public String administrativeArea;
    public String countryCode;
    public String postalCode;
    public String phoneNumber;

    private UserAddress() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final UserAddress address = new UserAddress();

        public Builder setName(String name) {
            address.name = name;
            return this;
        }

        public Builder setAddress1(String address1) {
            address.address1 = address1;
            return this;
        }

        public Builder setAddress2(String address2) {
            address.address2 = address2;
            return this;
        }

        public Builder setLocality(String locality) {
            address.locality = locality;
            return this;
        }

        public Builder setAdministrativeArea(String administrativeArea) {
            address.administrativeArea = administrativeArea;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            address.countryCode = countryCode;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            address.postalCode = postalCode;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            address.phoneNumber = phoneNumber;
            return this;
        }

        public UserAddress build() {
            return address;
        }
    }
}
