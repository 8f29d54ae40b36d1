/*
 * A receipt for a paid deposit: the venue's name and logo, the payer's email and phone, the date
 * and time, the Stripe charge id, and the charge details in ChargeInfo. It holds these values with
 * plain getters and setters. Unlike several sibling models it is not Serializable, so it cannot be
 * passed by Java serialization the way they can.
 */
package tech.lanbelix.mrblack.domain.models;

/**
 * The receipt of a paid deposit.
 */
public class PrepaymentChargeInfo {
    private String venueName;
    private String venueLogoUrl;
    private String email;
    private String phoneNumber;
    /**
     * Date and time arrive as separate strings, not as one parsed timestamp.
     */
    private String date;
    private String time;
    /**
     * The charge's identifier at Stripe, kept as an opaque string.
     */
    private String stripeChargeId;
    private ChargeInfo chargeInfo;

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueLogoUrl() {
        return venueLogoUrl;
    }

    public void setVenueLogoUrl(String venueLogoUrl) {
        this.venueLogoUrl = venueLogoUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStripeChargeId() {
        return stripeChargeId;
    }

    public void setStripeChargeId(String stripeChargeId) {
        this.stripeChargeId = stripeChargeId;
    }

    public ChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    public void setChargeInfo(ChargeInfo chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

}
