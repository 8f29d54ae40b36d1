package tech.lanbelix.mrblack.eventbus.events;

/**
 * Refresh requests between the ticket and promo screens.
 */
public class TicketEvents {

    public static class TicketRefreshEvent {
    }

    public static class PromoRefreshEvent {
    }
}
