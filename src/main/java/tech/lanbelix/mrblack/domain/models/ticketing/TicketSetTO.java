/*
 * Groups ticket containers under an Integer id, together with a user and guest info.
 * EventTicketItemTO.domeComparator sorts by this id first, so it must not be null there.
 */
package tech.lanbelix.mrblack.domain.models.ticketing;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.domain.SearchUserInfo;

public class TicketSetTO {
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<TicketContainer> getTickets() {
        // Returns a new copy, so callers cannot change the stored list; it throws if tickets was
        // never set.
        return new ArrayList<>( tickets );
    }

    public void setTickets(List<TicketContainer> tickets) {
        // Stores a copy of the argument, so later changes by the caller do not leak in; a null
        // list throws.
        this.tickets = new ArrayList<>(tickets);
    }

    public SearchUserInfo getUser() {
        return user;
    }

    public void setUser(SearchUserInfo user) {
        this.user = user;
    }

    public GuestInfoTO getGuestInfo() {
        return guestInfo;
    }

    public void setGuestInfo(GuestInfoTO guestInfo) {
        this.guestInfo = guestInfo;
    }

    private Integer id;

    private List<TicketContainer> tickets;

    private SearchUserInfo user;
    private GuestInfoTO guestInfo;

}
