package tech.lanbelix.mrblack.domain;

/**
 * The venue's seating places as the backend lists them.
 */
public class SeatingPlaceList {
}
