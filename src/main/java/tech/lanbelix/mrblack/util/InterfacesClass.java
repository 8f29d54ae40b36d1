package tech.lanbelix.mrblack.util;

import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;

public class InterfacesClass {

    /**
     * An item of the ticket lists.
     */
    public interface TicketModel {
        TicketTO getTicket();
    }

    /**
     * Told whether a list has items to show.
     */
    public interface RecyclerVisibilityManager {
        void manageVisibility(boolean visible);
    }
}
