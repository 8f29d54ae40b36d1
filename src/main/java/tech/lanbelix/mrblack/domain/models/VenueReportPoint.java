/*
 * Report container grouping top-ranked reservation and user lists with two spend reports and two
 * guest-list reports, one current and one for comparison. Every accessor stores or returns its
 * field as given, with no copies, derived values or change notifications, even though the class
 * extends BaseObservable.
 */
package tech.lanbelix.mrblack.domain.models;

import androidx.databinding.BaseObservable;

import java.util.List;

import tech.lanbelix.mrblack.domain.ReservationInfo;

public class VenueReportPoint extends BaseObservable{

    /**
     * List fields stay null until set, so callers must handle a missing list as well as an empty
     * one.
     */
    private List<ReservationInfo> topReservations;
    private List<TopUserInfo> topCustomers;
    /**
     * The booked-by lists are set separately, and nothing here keeps the gender, female and male
     * lists consistent with topBookedBy.
     */
    private List<TopUserInfo> topBookedBy;
    private List<TopUserInfo> topBookedByGender;
    private List<TopUserInfo> topBookedByFemale;
    private List<TopUserInfo> topBookedByMale;

    /**
     * Each report is paired with a compare counterpart of the same type; the two are set
     * independently, so either may be null while the other is present.
     */
    private SpendReport spendReport;
    private SpendReport compareSpendReport;


    private GuestListReport guestList;
    private GuestListReport compareGuestList;

    public List<ReservationInfo> getTopReservations() {
        return topReservations;
    }

    public void setTopReservations(List<ReservationInfo> topReservations) {
        this.topReservations = topReservations;
    }

    public List<TopUserInfo> getTopCustomers() {
        return topCustomers;
    }

    public void setTopCustomers(List<TopUserInfo> topCustomers) {
        this.topCustomers = topCustomers;
    }

    public List<TopUserInfo> getTopBookedBy() {
        return topBookedBy;
    }

    public void setTopBookedBy(List<TopUserInfo> topBookedBy) {
        this.topBookedBy = topBookedBy;
    }

    public List<TopUserInfo> getTopBookedByGender() {
        return topBookedByGender;
    }

    public void setTopBookedByGender(List<TopUserInfo> topBookedByGender) {
        this.topBookedByGender = topBookedByGender;
    }

    public List<TopUserInfo> getTopBookedByFemale() {
        return topBookedByFemale;
    }

    public void setTopBookedByFemale(List<TopUserInfo> topBookedByFemale) {
        this.topBookedByFemale = topBookedByFemale;
    }

    public List<TopUserInfo> getTopBookedByMale() {
        return topBookedByMale;
    }

    public void setTopBookedByMale(List<TopUserInfo> topBookedByMale) {
        this.topBookedByMale = topBookedByMale;
    }

    public SpendReport getSpendReport() {
        return spendReport;
    }

    /**
     * Stores the reference, so later changes to the passed SpendReport are seen through
     * getSpendReport.
     */
    public void setSpendReport(SpendReport spendReport) {
        this.spendReport = spendReport;
    }

    public SpendReport getCompareSpendReport() {
        return compareSpendReport;
    }

    public void setCompareSpendReport(SpendReport compareSpendReport) {
        this.compareSpendReport = compareSpendReport;
    }

    public GuestListReport getGuestList() {
        return guestList;
    }

    public void setGuestList(GuestListReport guestList) {
        this.guestList = guestList;
    }

    public GuestListReport getCompareGuestList() {
        return compareGuestList;
    }

    public void setCompareGuestList(GuestListReport compareGuestList) {
        this.compareGuestList = compareGuestList;
    }
}
