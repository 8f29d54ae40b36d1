/*
 * Groups the ticket items sent to one guest with that guest's info. It implements TicketModel but
 * holds no single ticket, so getTicket always returns null.
 */
package tech.lanbelix.mrblack.domain.models.ticketing;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.util.InterfacesClass;

public class MySentTicketTO implements InterfacesClass.TicketModel {
    private GuestInfoTO guestInfo;

    public List<EventTicketItemTO> getTicketItems() {
        return ticketItems;
    }

    public void setTicketItems(List<EventTicketItemTO> ticketItems) {
        // Keeps its own copy, so later changes to the caller's list do not show here; a null
        // argument throws.
        this.ticketItems = new ArrayList<>(ticketItems);
    }

    private List<EventTicketItemTO> ticketItems;

    public GuestInfoTO getGuestInfo() {
        return guestInfo;
    }

    public void setGuestInfo(GuestInfoTO guestInfo) {
        this.guestInfo = guestInfo;
    }

    @Override
    public TicketTO getTicket() {
        return null;
    }
}
