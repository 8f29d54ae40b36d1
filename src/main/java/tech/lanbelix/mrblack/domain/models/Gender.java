/*
 * Two constants, FEMALE and MALE, with no fields or behaviour.
 */
package tech.lanbelix.mrblack.domain.models;

public enum Gender {
    FEMALE,
    MALE
}
