package tech.lanbelix.mrblack.domain.models;

/**
 * Extra data about a ticket's guest.
 */
public class DomeGuestInfoTO {
}
