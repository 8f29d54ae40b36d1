/*
 * Pairs a user id with a venue id as a value key. equals needs the same runtime class and both ids
 * equal, compared in a null-safe way, and hashCode hashes the same two fields, so the two methods
 * stay consistent in hash-based collections.
 */
package tech.lanbelix.mrblack.domain.models;

import java.io.Serializable;
import java.util.Objects;

/**
 * The key of a user's link to a venue.
 */
public class UserVenuePK implements Serializable {
    public Long userId;
    public Long venueId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserVenuePK that = (UserVenuePK) o;
        return Objects.equals(userId, that.userId) && Objects.equals(venueId, that.venueId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, venueId);
    }
}
