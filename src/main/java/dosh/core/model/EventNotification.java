/*
 * Gson-mapped notification payload: the JSON keys body, cashback and logo fill the matching String
 * fields, which stay null when a key is absent.
 */
package dosh.core.model;

import com.google.gson.annotations.SerializedName;

public class EventNotification {

    @SerializedName("body")
    private String body;

    @SerializedName("cashback")
    private String cashback;

    @SerializedName("logo")
    private String logo;

    public String getBody() {
        return this.body;
    }

    public String getCashback() {
        return this.cashback;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
