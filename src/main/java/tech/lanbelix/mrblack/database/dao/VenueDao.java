package tech.lanbelix.mrblack.database.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import tech.lanbelix.mrblack.domain.models.Venue;

/**
 * The stored venue list (table venue), kept for offline use. The implementation is the
 * checked-in VenueDao_Impl, so Room generates nothing for this interface.
 */
public interface VenueDao {

    /** INSERT OR REPLACE of every venue, in one transaction. */
    Completable insert(List<? extends Venue> item);

    Completable update(List<? extends Venue> item);

    /** DELETE FROM venue */
    Completable clearVenues();

    /** SELECT * FROM venue */
    Single<List<Venue>> getVenues();
}
