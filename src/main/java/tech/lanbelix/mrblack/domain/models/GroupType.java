package tech.lanbelix.mrblack.domain.models;

/**
 * Guest-list group kind of a reservation, sent by constant name.
 */
public enum GroupType {
    NONE
}
