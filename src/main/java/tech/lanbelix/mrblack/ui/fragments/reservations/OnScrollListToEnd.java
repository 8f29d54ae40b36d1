package tech.lanbelix.mrblack.ui.fragments.reservations;

/**
 * Told when a reservations list has been scrolled to its last row.
 */
public interface OnScrollListToEnd {
    void onEndScroll();
}
