package tech.lanbelix.mrblack.domain.models.ticketing;

/**
 * A page of an event date's ticket holders.
 */
public class UsersWithTickets {
}
