/*
 * Observable data-binding model for reservation report totals and their item list. Getters expose
 * the primitive int fields as boxed Integer, and setters unbox their argument before notifying
 * bound views with a literal property id. The paired booked and actual fields are independent;
 * nothing here derives one from the other.
 */
package tech.lanbelix.mrblack.domain.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;

public class ReportReservationPoint extends BaseObservable {

    @Bindable
    public ArrayList<EODReservationInfo> getReservationItems() {
        return reservationItems;
    }

    /**
     * Stores the list reference as given, so later changes made to that list are not announced to
     * bound views.
     */
    public void setReservationItems(ArrayList<EODReservationInfo> reservationItems) {
        this.reservationItems = reservationItems;
        notifyPropertyChanged(32);
    }

    @Bindable
    public Integer getResosBooked() {
        return resosBooked;
    }

    /**
     * Passing null throws NullPointerException when it is unboxed into the int field.
     */
    public void setResosBooked(Integer resosBooked) {
        this.resosBooked = resosBooked;
        notifyPropertyChanged(34);
    }

    @Bindable
    public Integer getResosActual() {
        return resosActual;
    }

    public void setResosActual(Integer resosActual) {
        this.resosActual = resosActual;
        notifyPropertyChanged(33);
    }

    @Bindable
    public Integer getGuestsBooked() {
        return guestsBooked;
    }

    public void setGuestsBooked(Integer guestsBooked) {
        this.guestsBooked = guestsBooked;
        notifyPropertyChanged(18);
    }

    @Bindable
    public Integer getGuestsActual() {
        return guestsActual;
    }

    public void setGuestsActual(Integer guestsActual) {
        this.guestsActual = guestsActual;
        notifyPropertyChanged(17);
    }

    @Bindable
    public Integer getSpentBooked() {
        return spentBooked;
    }

    public void setSpentBooked(Integer spentBooked) {
        this.spentBooked = spentBooked;
        notifyPropertyChanged(37);
    }

    @Bindable
    public Integer getSpentActual() {
        return spentActual;
    }

    public void setSpentActual(Integer spentActual) {
        this.spentActual = spentActual;
        notifyPropertyChanged(36);
    }


    //region Members
    ArrayList<EODReservationInfo> reservationItems;
    /**
     * The counters are primitive ints that default to 0, so the getters return 0, never null,
     * before any setter runs. They are package-private and can be written directly, which bypasses
     * change notification.
     */
    int resosBooked;
    int resosActual;
    int guestsBooked;
    int guestsActual;
    int spentActual;
    int spentBooked;
    //endregion

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}
