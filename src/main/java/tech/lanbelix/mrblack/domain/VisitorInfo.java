/*
 * Holds a guest's identity, contact and address data together with visit and spending statistics,
 * all as plain fields with no logic between them. Dates stay as text and are never parsed here,
 * and counters are stored as sent, not computed from one another. Two fields start at 0 instead of
 * null. The constructor that takes a search result copies its id into both id fields and fills
 * only name and photo.
 */
package tech.lanbelix.mrblack.domain;

import java.io.Serializable;

/**
 * A guest of the venue with the statistics of their visits (dates are yyyy-MM-dd).
 */
public class VisitorInfo implements Serializable {
    /**
     * The search constructor puts the same value here and in guestInfoId; code that sets them
     * apart must set both.
     */
    private Long id;
    private Long guestInfoId;
    /**
     * fullName is not built from firstName and lastName, and setting one does not update the
     * others.
     */
    private String fullName;
    private String firstName;
    private String lastName;
    private String userpic;
    private String phoneNumber;
    private String email;
    private String companyName;
    private String address;
    private String city;
    private String state;
    private String country;
    private String zip;
    private String birthday;
    private Short rating = 0; // a guest not yet rated
    /**
     * totalSpent and avgSpent are stored as whole numbers; no code here works out the average from
     * the total or from the visit count.
     */
    private Integer totalSpent;
    private Integer avgSpent;
    private Integer totalReservations;
    private Integer totalVisits = 0; // a guest the venue has not seen yet
    /**
     * The BS and GL visit counts are kept apart from totalVisits, and no code here adds them up or
     * keeps them in step with it.
     */
    private Integer bsVisits;
    private Integer glVisits;
    /**
     * Reservation counts per type sit beside totalReservations with no check that they add up to
     * it.
     */
    private Integer bsReservations;
    private Integer glReservations;
    /**
     * Kept as text; the class never parses these dates, so a malformed value is only found by
     * whoever reads it.
     */
    private String firstVisitDate;
    private String lastVisitDate;
    /**
     * One last-reservation date per type, BS and GL, with no combined last date.
     */
    private String lastBSReservationDate;
    private String lastGLReservationDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getGuestInfoId() {
        return guestInfoId;
    }

    public void setGuestInfoId(Long guestInfoId) {
        this.guestInfoId = guestInfoId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Short getRating() {
        return rating;
    }

    /**
     * Accepts null, which removes the 0 default that the field initializer gives.
     */
    public void setRating(Short rating) {
        this.rating = rating;
    }

    public Integer getTotalSpent() {
        return totalSpent;
    }

    public void setTotalSpent(Integer totalSpent) {
        this.totalSpent = totalSpent;
    }

    public Integer getAvgSpent() {
        return avgSpent;
    }

    public void setAvgSpent(Integer avgSpent) {
        this.avgSpent = avgSpent;
    }

    public Integer getTotalReservations() {
        return totalReservations;
    }

    public void setTotalReservations(Integer totalReservations) {
        this.totalReservations = totalReservations;
    }

    public Integer getTotalVisits() {
        return totalVisits;
    }

    /**
     * Accepts null, which removes the 0 default that the field initializer gives.
     */
    public void setTotalVisits(Integer totalVisits) {
        this.totalVisits = totalVisits;
    }

    public Integer getBsVisits() {
        return bsVisits;
    }

    public void setBsVisits(Integer bsVisits) {
        this.bsVisits = bsVisits;
    }

    public Integer getGlVisits() {
        return glVisits;
    }

    public void setGlVisits(Integer glVisits) {
        this.glVisits = glVisits;
    }

    public Integer getBsReservations() {
        return bsReservations;
    }

    public void setBsReservations(Integer bsReservations) {
        this.bsReservations = bsReservations;
    }

    public Integer getGlReservations() {
        return glReservations;
    }

    public void setGlReservations(Integer glReservations) {
        this.glReservations = glReservations;
    }

    public String getFirstVisitDate() {
        return firstVisitDate;
    }

    public void setFirstVisitDate(String firstVisitDate) {
        this.firstVisitDate = firstVisitDate;
    }

    public String getLastVisitDate() {
        return lastVisitDate;
    }

    public void setLastVisitDate(String lastVisitDate) {
        this.lastVisitDate = lastVisitDate;
    }

    public String getLastBSReservationDate() {
        return lastBSReservationDate;
    }

    public void setLastBSReservationDate(String lastBSReservationDate) {
        this.lastBSReservationDate = lastBSReservationDate;
    }

    public String getLastGLReservationDate() {
        return lastGLReservationDate;
    }

    public void setLastGLReservationDate(String lastGLReservationDate) {
        this.lastGLReservationDate = lastGLReservationDate;
    }

    /**
     * Leaves rating and totalVisits at 0 and every other field null.
     */
    public VisitorInfo() {
    }

    /**
     * A guest picked from a guest search: its id and name.
     */
    public VisitorInfo(SearchUserInfo item) {
        // The search result's id is Long like this field, so it is assigned as is, with no
        // narrowing as in UserInfo.
        this.id = item.getId();
        // Both id fields get the same value because a search result carries only one id.
        this.guestInfoId = item.getId();
        this.fullName = item.getName();
        // Contact, address and statistics fields stay null, while rating and totalVisits keep
        // their 0, since field initializers run before this constructor body.
        this.userpic = item.getUserpic();
    }
}
