/*
 * Pairs one ticket with a sent count. The count defaults to 0 when the no-argument constructor is
 * used.
 */
package tech.lanbelix.mrblack.domain.models.ticketing;

public class TicketContainer {

    public TicketTO getTicket() {
        return ticket;
    }

    public void setTicket(TicketTO ticket) {
        this.ticket = ticket;
    }

    public int getSentCount() {
        return sentCount;
    }

    public void setSentCount(int sentCount) {
        this.sentCount = sentCount;
    }

    private TicketTO ticket;
    private int sentCount;

    public TicketContainer() {
    }

    /**
     * Sets both values at once; the ticket may be null, since nothing here checks it.
     */
    public TicketContainer(TicketTO ticket, int sentCount) {
        this.ticket = ticket;
        this.sentCount = sentCount;
    }

}
