/*
 * Report model holding four lists plus current and comparison totals for guests, reservations,
 * minimums and live spend. Every accessor only reads or writes its field, and nothing is computed.
 * Although the class extends BaseObservable and some getters carry @Bindable, no setter calls
 * notifyPropertyChanged, so bound views pick up a new value only when the binding is evaluated
 * again. Fields are declared after their accessors, with liveSpend and the compare fields at the
 * end.
 */
package tech.lanbelix.mrblack.domain.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.SearchUserInfo;

public class ResosReportPoint extends BaseObservable{

    public List<ReservationInfo> getReservations() {
        return reservations;
    }

    public void setReservations(List<ReservationInfo> reservations) {
        // Keeps the caller's list reference and makes no copy, so later edits to that list show
        // through getReservations.
        this.reservations = reservations;
    }

    public List<SearchUserInfo> getEmployees() {
        return employees;
    }

    public void setEmployees(List<SearchUserInfo> employees) {
        this.employees = employees;
    }

    public List<Promoter> getPromoters() {
        return promoters;
    }

    public void setPromoters(List<Promoter> promoters) {
        this.promoters = promoters;
    }

    /**
     * Venues are held as Promoter elements, the same element type as promoters.
     */
    public List<Promoter> getVenues() {
        return venues;
    }

    public void setVenues(List<Promoter> venues) {
        this.venues = venues;
    }

    private List<ReservationInfo> reservations;
    private List<SearchUserInfo> employees;
    private List<Promoter> promoters;
    private List<Promoter> venues;


    /**
     * These primitive counters default to 0 and minimums defaults to 0.0, so their getters return
     * a number even if the setter was never called.
     */
    private int countGuests;
    private int countReservations;
    private int minimumsSum;
    private double minimums;

    @Bindable
    public int getCountGuests() {
        return countGuests;
    }

    public void setCountGuests(int countGuests) {
        this.countGuests = countGuests;
    }

    @Bindable
    public int getCountReservations() {
        return countReservations;
    }

    public void setCountReservations(int countReservations) {
        this.countReservations = countReservations;
    }

    @Bindable
    public int getMinimumsSum() {
        return minimumsSum;
    }

    public void setMinimumsSum(int minimumsSum) {
        this.minimumsSum = minimumsSum;
    }

    public double getMinimums() {
        return minimums;
    }

    public int getCompareCountGuests() {
        return compareCountGuests;
    }

    public void setCompareCountGuests(int compareCountGuests) {
        this.compareCountGuests = compareCountGuests;
    }

    public int getCompareCountReservations() {
        return compareCountReservations;
    }

    public void setCompareCountReservations(int compareCountReservations) {
        this.compareCountReservations = compareCountReservations;
    }

    public void setMinimums(double minimums) {
        this.minimums = minimums;
    }

    @Bindable
    public double getLiveSpend() {
        return liveSpend;
    }

    public int getCompareMinimumsSum() {
        return compareMinimumsSum;
    }

    public void setCompareMinimumsSum(int compareMinimumsSum) {
        this.compareMinimumsSum = compareMinimumsSum;
    }

    public int getCompareLiveSpend() {
        return compareLiveSpend;
    }

    public void setCompareLiveSpend(int compareLiveSpend) {
        this.compareLiveSpend = compareLiveSpend;
    }

    public void setLiveSpend(double liveSpend) {
        this.liveSpend = liveSpend;
    }

    public double getCompareMinimums() {
        return compareMinimums;
    }

    public void setCompareMinimums(double compareMinimums) {
        this.compareMinimums = compareMinimums;
    }

    private double liveSpend;

    /**
     * Each compare field shadows the field of the same name without the prefix. compareLiveSpend
     * is an int while liveSpend is a double, so a fractional value must be cast by the caller
     * before setCompareLiveSpend.
     */
    private int compareCountGuests;
    private int compareCountReservations;
    private int compareMinimumsSum;
    private int compareLiveSpend;
    private double compareMinimums;
  }
