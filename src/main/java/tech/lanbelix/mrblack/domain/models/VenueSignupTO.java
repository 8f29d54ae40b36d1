/*
 * Holds the fields of a signup request as a mutable bean. Each private field has a plain getter
 * and setter with no checks, so whatever a caller sets is exactly what is read back. Every field
 * starts as null until it is set, and nothing here is derived or validated.
 */
package tech.lanbelix.mrblack.domain.models;

/**
 * A new promoter company to register.
 */
public class VenueSignupTO {
    /**
     * Every String field accepts null and empty text alike. No format of the phone number, postal
     * code, email or links is checked here.
     */
    private String name;
    private String phoneNumber;
    private String address;
    private String unit;
    private String city;
    private String state;
    private String country;
    private String postalCode;
    private String email;
    private String website;
    private String facebookPage;
    private String logoUrl;
    /**
     * This is a boxed Boolean, so it has three states: null when never set, or true or false. A
     * caller that unboxes getIndividual into a primitive boolean gets a NullPointerException while
     * it is still null.
     */
    private Boolean individual;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFacebookPage() {
        return facebookPage;
    }

    public void setFacebookPage(String facebookPage) {
        this.facebookPage = facebookPage;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public Boolean getIndividual() {
        return individual;
    }

    public void setIndividual(Boolean individual) {
        this.individual = individual;
    }

}
