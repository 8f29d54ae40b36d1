package tech.lanbelix.mrblack.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import tech.lanbelix.mrblack.database.dao.VenueDao;
import tech.lanbelix.mrblack.database.dao.VenueDao_Impl;
import tech.lanbelix.mrblack.domain.converter.DataConverters;
import tech.lanbelix.mrblack.domain.models.Venue;

/**
 * The app's Room database ("mr_black.db", built in MrBlackApplication). Room generates only
 * AppDatabase_Impl: the DAO getter is concrete and hands out the checked-in VenueDao_Impl.
 */
@Database(entities = {Venue.class}, version = 1, exportSchema = false)
@TypeConverters(DataConverters.class)
public abstract class AppDatabase extends RoomDatabase {

    private volatile VenueDao venueDao;

    public VenueDao venueDao() {
        if (venueDao == null) {
            synchronized (this) {
                if (venueDao == null) {
                    venueDao = new VenueDao_Impl(this);
                }
            }
        }
        return venueDao;
    }
}
