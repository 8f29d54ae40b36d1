/*
 * Stores and loads Venue rows in the SQLite table `venue` for the VenueDao interface. Each
 * operation is wrapped in an RxJava Completable or Single, so nothing touches the database until
 * something subscribes. The constructor builds three reusable statements on the shared
 * RoomDatabase: an insert-or-replace adapter, an update adapter keyed on id, and a delete-all
 * statement. insert, update and clearVenues each run one of these inside a transaction. Both
 * adapters write the same 78 columns in the same order, turning Booleans into 1/0 and list or map
 * fields into strings through one DataConverters instance. getVenues reads those columns back by
 * name and reverses the same conversions, so any column change must be mirrored in both queries,
 * both bind methods and the read loop.
 */
package tech.lanbelix.mrblack.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import tech.lanbelix.mrblack.domain.converter.DataConverters;
import tech.lanbelix.mrblack.domain.models.Venue;

/**
 * Implements VenueDao on top of one RoomDatabase. Every public operation returns a lazy Rx type
 * whose work runs on subscription, on whatever scheduler the caller subscribes with. The class
 * holds no per-call state of its own. Its fields are final and set once in the constructor: the
 * database, the three prepared statement holders and the converter. Each write runs inside a
 * database transaction, so concurrent callers rely on the database's own transaction handling
 * rather than on locking in this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VenueDao_Impl implements VenueDao {
  // Shared by all three statement holders and by every method. Transactions begin and end on it,
  // and getVenues queries through it. The same instance passed to the constructor is used for the
  // life of this object.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and its bind logic for one Venue. It is reused
  // across calls rather than recompiled, and insert() is its only caller here. Its column order,
  // from id at position 1 to ageVerification at 78, must match both its own bind method and the
  // update adapter's first 78 positions.
  private final EntityInsertionAdapter<Venue> __insertionAdapterOfVenue;

  // Holds the compiled UPDATE statement that rewrites every column of the row whose id matches the
  // venue's id. update() is its only caller. It binds 79 values: the 78 column values, then the id
  // again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Venue> __updateAdapterOfVenue;

  // One converter instance is shared by both bind methods and by the read loop in getVenues.
  // Values written by a toString method are therefore read back by its matching fromString method:
  // tags and preferredRoles, bar and floor-plan images, permissions, and promo companies. It is
  // created directly here rather than supplied from outside, which is why getRequiredConverters
  // can return an empty list.
  private final DataConverters __dataConverters = new DataConverters();

  // Holds the reusable `DELETE FROM venue` statement used by clearVenues. Acquiring and releasing
  // it lets repeated clears share one compiled statement instead of preparing the SQL on every
  // call.
  private final SharedSQLiteStatement __preparedStmtOfClearVenues;

  // Builds all three statement holders up front but compiles no SQL yet. Each holder prepares its
  // query only when first acquired, so constructing this DAO does no database work. The database
  // passed in must be the same one that owns the `venue` table, because every statement is tied to
  // it.
  public VenueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter for single Venue objects. createQuery supplies the SQL and bind fills the
    // 78 placeholders for one entity. insert(Iterable) then runs that pair once per list element
    // on a single reused statement.
    this.__insertionAdapterOfVenue = new EntityInsertionAdapter<Venue>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on the primary key or any unique constraint
        // is deleted and the new row written in its place, so inserting a venue whose id already
        // exists overwrites it instead of failing. The statement lists 78 columns and exactly 78
        // placeholders. Adding or removing a column means changing the list, the placeholder count
        // and bind together.
        return "INSERT OR REPLACE INTO `venue` (`id`,`fbPlaceId`,`coverUrl`,`logoUrl`,`venueType`,`name`,`address`,`capacity`,`timeZone`,`phoneNumber`,`city`,`state`,`country`,`countryCode`,`zip`,`unit`,`email`,`website`,`facebookPageUrl`,`shortName`,`embedFormTextColor`,`embedFormBGColor`,`embedFormReservationsType`,`individual`,`restaurantAddress`,`restaurantLogoUrl`,`restaurantUrl`,`restaurantName`,`tags`,`barImages`,`floorPlanImages`,`sendBSConfirmation`,`sendGLConfirmation`,`hasBS`,`activeUntilDate`,`active`,`locationCid`,`floorPlanUrl`,`barUrl`,`preferredRoles`,`permissions`,`promoCompanies`,`requestStatus`,`unreadNotifications`,`favorite`,`showMinSpend`,`showMinBottles`,`stripeFailedInvoiceId`,`lat`,`lng`,`stripeConnectId`,`showInGuestApp`,`favoriteFromDateTime`,`favoriteFromDate`,`favoriteFromTime`,`showPlans`,`billingEmail`,`remindTwoHours`,`remindThreeDays`,`requiredPhoneNumber`,`requiredEmail`,`currency`,`currencySymbol`,`posConfigured`,`ticketsFee`,`ticketsFeePercent`,`maxTicketsFee`,`ticketsTax`,`depositsTax`,`ticketsTerms`,`watchFeature`,`subscriptionStatus`,`subscriptionPlan`,`available`,`squareConnect`,`resConfirmMessage`,`resGlConfirmMessage`,`ageVerification`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one Venue by position. The placeholder index equals the column's place in the INSERT
      // list, so 1 is id, 8 is capacity, 24 is individual and 78 is ageVerification. A wrong index
      // silently stores a value in the neighbouring column rather than raising an error, as long
      // as the SQLite types are compatible.
      @Override
      public void bind(SupportSQLiteStatement stmt, Venue value) {
        // Each nullable field follows this shape. A null getter result binds SQL NULL explicitly;
        // otherwise the value is bound with the matching typed call. The explicit NULL matters
        // because the statement object is reused across entities, and the check also keeps a null
        // value away from the typed bind calls.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFbPlaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFbPlaceId());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverUrl());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getVenueType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVenueType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        // Capacity is an Integer widened to long by bindLong. getVenues reads it back with getInt,
        // so stored values are expected to fit in 32 bits.
        if (value.getCapacity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCapacity());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeZone());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountryCode());
        }
        if (value.getZip() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getZip());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUnit());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWebsite());
        }
        if (value.getFacebookPageUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFacebookPageUrl());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShortName());
        }
        if (value.getEmbedFormTextColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmbedFormTextColor());
        }
        if (value.getEmbedFormBGColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEmbedFormBGColor());
        }
        if (value.getEmbedFormReservationsType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmbedFormReservationsType());
        }
        // Booleans have no SQLite type, so each Boolean field goes through an Integer first. TRUE
        // becomes 1, FALSE becomes 0, and null stays null and binds NULL. For example,
        // getIndividual() returning FALSE binds 0 at position 24, while returning null binds NULL.
        // The read loop keeps that three-way distinction. The same pattern repeats for every
        // Boolean column below, each with its own pair of temporaries.
        final Integer _tmp;
        final Boolean _tmp_1 = value.getIndividual();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp);
        }
        if (value.getRestaurantAddress() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRestaurantAddress());
        }
        if (value.getRestaurantLogoUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRestaurantLogoUrl());
        }
        if (value.getRestaurantUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRestaurantUrl());
        }
        if (value.getRestaurantName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRestaurantName());
        }
        // The tags list is flattened to one string by the shared converter before binding. If the
        // converter returns null, NULL is stored. The same converter method is used for
        // preferredRoles at position 40, so both columns share one text format and both are read
        // back with stringToTagsList.
        final String _tmp_2;
        _tmp_2 = __dataConverters.tagsListToString(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        // Bar images and floor-plan images (position 31) both go through imageWithTitlesToString.
        // Each column holds one string for the whole collection, and getVenues decodes it with
        // stringToImageWithTitles.
        final String _tmp_3;
        _tmp_3 = __dataConverters.imageWithTitlesToString(value.getBarImages());
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dataConverters.imageWithTitlesToString(value.getFloorPlanImages());
        if (_tmp_4 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_4);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getSendBSConfirmation();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_5);
        }
        final Integer _tmp_7;
        final Boolean _tmp_8 = value.getSendGLConfirmation();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_7);
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = value.getHasBS();
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_10 ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_9);
        }
        // activeUntilDate is stored as the raw String the Venue holds. No date conversion happens
        // here, so whatever format the model carries is what the column keeps, and getVenues hands
        // back the same text.
        if (value.getActiveUntilDate() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getActiveUntilDate());
        }
        final Integer _tmp_11;
        final Boolean _tmp_12 = value.getActive();
        if (_tmp_12 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_12 ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_11);
        }
        if (value.getLocationCid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLocationCid());
        }
        if (value.getFloorPlanUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFloorPlanUrl());
        }
        if (value.getBarUrl() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getBarUrl());
        }
        // preferredRoles reuses the tags converter, so its column format is identical to the tags
        // column at position 29.
        final String _tmp_13;
        _tmp_13 = __dataConverters.tagsListToString(value.getPreferredRoles());
        if (_tmp_13 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_13);
        }
        // The permissions map becomes a single string through mapToString. getVenues restores it
        // with stringToMap, so the pair must stay inverse for permissions to survive a round trip.
        final String _tmp_14;
        _tmp_14 = __dataConverters.mapToString(value.getPermissions());
        if (_tmp_14 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_14);
        }
        // promoCompanies is flattened by promotionCompaniesToString. A null converter result
        // stores NULL, which the read loop passes back into stringToPromotionCompanies.
        final String _tmp_15;
        _tmp_15 = __dataConverters.promotionCompaniesToString(value.getPromoCompanies());
        if (_tmp_15 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_15);
        }
        if (value.getRequestStatus() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRequestStatus());
        }
        // unreadNotifications is a nullable Integer bound as long and read back with getInt. Null
        // stays NULL, so a missing count reads back as null rather than 0.
        if (value.getUnreadNotifications() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getUnreadNotifications());
        }
        final Integer _tmp_16;
        final Boolean _tmp_17 = value.getFavorite();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _tmp_17 ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_16);
        }
        final Integer _tmp_18;
        final Boolean _tmp_19 = value.getShowMinSpend();
        if (_tmp_19 == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _tmp_19 ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_18);
        }
        final Integer _tmp_20;
        final Boolean _tmp_21 = value.getShowMinBottles();
        if (_tmp_21 == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _tmp_21 ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, _tmp_20);
        }
        if (value.getStripeFailedInvoiceId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getStripeFailedInvoiceId());
        }
        // Latitude and longitude (position 50) are bound with bindDouble. On the read side
        // getVenues fetches them with getFloat into Float values.
        if (value.getLat() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindDouble(49, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindDouble(50, value.getLng());
        }
        if (value.getStripeConnectId() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getStripeConnectId());
        }
        final Integer _tmp_22;
        final Boolean _tmp_23 = value.getShowInGuestApp();
        if (_tmp_23 == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _tmp_23 ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_22);
        }
        // The three favoriteFrom fields at positions 53 to 55 are plain strings with no converter,
        // stored and returned exactly as the model holds them.
        if (value.getFavoriteFromDateTime() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getFavoriteFromDateTime());
        }
        if (value.getFavoriteFromDate() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getFavoriteFromDate());
        }
        if (value.getFavoriteFromTime() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getFavoriteFromTime());
        }
        final Integer _tmp_24;
        final Boolean _tmp_25 = value.getShowPlans();
        if (_tmp_25 == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _tmp_25 ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, _tmp_24);
        }
        if (value.getBillingEmail() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getBillingEmail());
        }
        final Integer _tmp_26;
        final Boolean _tmp_27 = value.getRemindTwoHours();
        if (_tmp_27 == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _tmp_27 ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, _tmp_26);
        }
        final Integer _tmp_28;
        final Boolean _tmp_29 = value.getRemindThreeDays();
        if (_tmp_29 == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _tmp_29 ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, _tmp_28);
        }
        final Integer _tmp_30;
        final Boolean _tmp_31 = value.getRequiredPhoneNumber();
        if (_tmp_31 == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _tmp_31 ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, _tmp_30);
        }
        final Integer _tmp_32;
        final Boolean _tmp_33 = value.getRequiredEmail();
        if (_tmp_33 == null) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _tmp_33 ? 1 : 0;
        }
        if (_tmp_32 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindLong(61, _tmp_32);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCurrency());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCurrencySymbol());
        }
        final Integer _tmp_34;
        final Boolean _tmp_35 = value.getPosConfigured();
        if (_tmp_35 == null) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _tmp_35 ? 1 : 0;
        }
        if (_tmp_34 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, _tmp_34);
        }
        // Positions 65 to 69 are nullable Doubles for ticket fee, fee percent, maximum fee, ticket
        // tax and deposit tax. Each binds with bindDouble and is read back with getDouble, so
        // values survive unchanged apart from NULL staying null.
        if (value.getTicketsFee() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindDouble(65, value.getTicketsFee());
        }
        if (value.getTicketsFeePercent() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindDouble(66, value.getTicketsFeePercent());
        }
        if (value.getMaxTicketsFee() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindDouble(67, value.getMaxTicketsFee());
        }
        if (value.getTicketsTax() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindDouble(68, value.getTicketsTax());
        }
        if (value.getDepositsTax() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindDouble(69, value.getDepositsTax());
        }
        if (value.getTicketsTerms() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getTicketsTerms());
        }
        final Integer _tmp_36;
        final Boolean _tmp_37 = value.getWatchFeature();
        if (_tmp_37 == null) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _tmp_37 ? 1 : 0;
        }
        if (_tmp_36 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindLong(71, _tmp_36);
        }
        if (value.getSubscriptionStatus() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getSubscriptionStatus());
        }
        if (value.getSubscriptionPlan() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getSubscriptionPlan());
        }
        final Integer _tmp_38;
        final Boolean _tmp_39 = value.getAvailable();
        if (_tmp_39 == null) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _tmp_39 ? 1 : 0;
        }
        if (_tmp_38 == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindLong(74, _tmp_38);
        }
        final Integer _tmp_40;
        final Boolean _tmp_41 = value.getSquareConnect();
        if (_tmp_41 == null) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _tmp_41 ? 1 : 0;
        }
        if (_tmp_40 == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindLong(75, _tmp_40);
        }
        if (value.getResConfirmMessage() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getResConfirmMessage());
        }
        if (value.getResGlConfirmMessage() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getResGlConfirmMessage());
        }
        // ageVerification is the 78th and last placeholder. It is bound with bindLong from the
        // model's value and read back with getShort, so stored values are expected to fit in a
        // short.
        if (value.getAgeVerification() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindLong(78, value.getAgeVerification());
        }
      }
    };
    // Update adapter for single Venue objects. handleMultiple runs its statement once per list
    // element and adds up the rows each execution changed.
    this.__updateAdapterOfVenue = new EntityDeletionOrUpdateAdapter<Venue>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation fail the current statement with an
        // exception instead of skipping or replacing. The 79 placeholders are the 78 SET values in
        // insert order plus the id in the WHERE clause. Only the row whose id equals the venue's
        // id is touched.
        return "UPDATE OR ABORT `venue` SET `id` = ?,`fbPlaceId` = ?,`coverUrl` = ?,`logoUrl` = ?,`venueType` = ?,`name` = ?,`address` = ?,`capacity` = ?,`timeZone` = ?,`phoneNumber` = ?,`city` = ?,`state` = ?,`country` = ?,`countryCode` = ?,`zip` = ?,`unit` = ?,`email` = ?,`website` = ?,`facebookPageUrl` = ?,`shortName` = ?,`embedFormTextColor` = ?,`embedFormBGColor` = ?,`embedFormReservationsType` = ?,`individual` = ?,`restaurantAddress` = ?,`restaurantLogoUrl` = ?,`restaurantUrl` = ?,`restaurantName` = ?,`tags` = ?,`barImages` = ?,`floorPlanImages` = ?,`sendBSConfirmation` = ?,`sendGLConfirmation` = ?,`hasBS` = ?,`activeUntilDate` = ?,`active` = ?,`locationCid` = ?,`floorPlanUrl` = ?,`barUrl` = ?,`preferredRoles` = ?,`permissions` = ?,`promoCompanies` = ?,`requestStatus` = ?,`unreadNotifications` = ?,`favorite` = ?,`showMinSpend` = ?,`showMinBottles` = ?,`stripeFailedInvoiceId` = ?,`lat` = ?,`lng` = ?,`stripeConnectId` = ?,`showInGuestApp` = ?,`favoriteFromDateTime` = ?,`favoriteFromDate` = ?,`favoriteFromTime` = ?,`showPlans` = ?,`billingEmail` = ?,`remindTwoHours` = ?,`remindThreeDays` = ?,`requiredPhoneNumber` = ?,`requiredEmail` = ?,`currency` = ?,`currencySymbol` = ?,`posConfigured` = ?,`ticketsFee` = ?,`ticketsFeePercent` = ?,`maxTicketsFee` = ?,`ticketsTax` = ?,`depositsTax` = ?,`ticketsTerms` = ?,`watchFeature` = ?,`subscriptionStatus` = ?,`subscriptionPlan` = ?,`available` = ?,`squareConnect` = ?,`resConfirmMessage` = ?,`resGlConfirmMessage` = ?,`ageVerification` = ? WHERE `id` = ?";
      }

      // Positions 1 to 78 repeat the insertion bind exactly, including the Boolean-to-1/0 and
      // converter steps. The two methods are separate copies, so a column change must be made in
      // both, and position 79 must stay last to match the WHERE placeholder.
      @Override
      public void bind(SupportSQLiteStatement stmt, Venue value) {
        // The id is also written as a SET value at position 1. Because the WHERE clause selects
        // the row by that same id, this rewrites the key with its existing value and leaves it
        // unchanged.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFbPlaceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFbPlaceId());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoverUrl());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogoUrl());
        }
        if (value.getVenueType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVenueType());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCapacity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCapacity());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeZone());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        if (value.getCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountryCode());
        }
        if (value.getZip() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getZip());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUnit());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getWebsite());
        }
        if (value.getFacebookPageUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFacebookPageUrl());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShortName());
        }
        if (value.getEmbedFormTextColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEmbedFormTextColor());
        }
        if (value.getEmbedFormBGColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEmbedFormBGColor());
        }
        if (value.getEmbedFormReservationsType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEmbedFormReservationsType());
        }
        // Same Boolean encoding as in the insertion bind: TRUE to 1, FALSE to 0, null to NULL. The
        // update stores exactly what an insert of the same Venue would.
        final Integer _tmp;
        final Boolean _tmp_1 = value.getIndividual();
        if (_tmp_1 == null) {
          _tmp = null;
        } else {
          _tmp = _tmp_1 ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, _tmp);
        }
        if (value.getRestaurantAddress() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRestaurantAddress());
        }
        if (value.getRestaurantLogoUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRestaurantLogoUrl());
        }
        if (value.getRestaurantUrl() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRestaurantUrl());
        }
        if (value.getRestaurantName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRestaurantName());
        }
        // Converter calls mirror the insertion bind, so a venue updated here is readable by
        // getVenues in the same way as one that was inserted.
        final String _tmp_2;
        _tmp_2 = __dataConverters.tagsListToString(value.getTags());
        if (_tmp_2 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __dataConverters.imageWithTitlesToString(value.getBarImages());
        if (_tmp_3 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dataConverters.imageWithTitlesToString(value.getFloorPlanImages());
        if (_tmp_4 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_4);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = value.getSendBSConfirmation();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, _tmp_5);
        }
        final Integer _tmp_7;
        final Boolean _tmp_8 = value.getSendGLConfirmation();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_7);
        }
        final Integer _tmp_9;
        final Boolean _tmp_10 = value.getHasBS();
        if (_tmp_10 == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _tmp_10 ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_9);
        }
        if (value.getActiveUntilDate() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getActiveUntilDate());
        }
        final Integer _tmp_11;
        final Boolean _tmp_12 = value.getActive();
        if (_tmp_12 == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _tmp_12 ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp_11);
        }
        if (value.getLocationCid() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLocationCid());
        }
        if (value.getFloorPlanUrl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getFloorPlanUrl());
        }
        if (value.getBarUrl() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getBarUrl());
        }
        final String _tmp_13;
        _tmp_13 = __dataConverters.tagsListToString(value.getPreferredRoles());
        if (_tmp_13 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_13);
        }
        // Permissions go through mapToString as on insert, keeping the column's format identical
        // whichever path last wrote the row.
        final String _tmp_14;
        _tmp_14 = __dataConverters.mapToString(value.getPermissions());
        if (_tmp_14 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_14);
        }
        final String _tmp_15;
        _tmp_15 = __dataConverters.promotionCompaniesToString(value.getPromoCompanies());
        if (_tmp_15 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_15);
        }
        if (value.getRequestStatus() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getRequestStatus());
        }
        if (value.getUnreadNotifications() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getUnreadNotifications());
        }
        final Integer _tmp_16;
        final Boolean _tmp_17 = value.getFavorite();
        if (_tmp_17 == null) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _tmp_17 ? 1 : 0;
        }
        if (_tmp_16 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_16);
        }
        final Integer _tmp_18;
        final Boolean _tmp_19 = value.getShowMinSpend();
        if (_tmp_19 == null) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _tmp_19 ? 1 : 0;
        }
        if (_tmp_18 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_18);
        }
        final Integer _tmp_20;
        final Boolean _tmp_21 = value.getShowMinBottles();
        if (_tmp_21 == null) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _tmp_21 ? 1 : 0;
        }
        if (_tmp_20 == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, _tmp_20);
        }
        if (value.getStripeFailedInvoiceId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getStripeFailedInvoiceId());
        }
        if (value.getLat() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindDouble(49, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindDouble(50, value.getLng());
        }
        if (value.getStripeConnectId() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getStripeConnectId());
        }
        final Integer _tmp_22;
        final Boolean _tmp_23 = value.getShowInGuestApp();
        if (_tmp_23 == null) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _tmp_23 ? 1 : 0;
        }
        if (_tmp_22 == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindLong(52, _tmp_22);
        }
        if (value.getFavoriteFromDateTime() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getFavoriteFromDateTime());
        }
        if (value.getFavoriteFromDate() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getFavoriteFromDate());
        }
        if (value.getFavoriteFromTime() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getFavoriteFromTime());
        }
        final Integer _tmp_24;
        final Boolean _tmp_25 = value.getShowPlans();
        if (_tmp_25 == null) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _tmp_25 ? 1 : 0;
        }
        if (_tmp_24 == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindLong(56, _tmp_24);
        }
        if (value.getBillingEmail() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getBillingEmail());
        }
        final Integer _tmp_26;
        final Boolean _tmp_27 = value.getRemindTwoHours();
        if (_tmp_27 == null) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _tmp_27 ? 1 : 0;
        }
        if (_tmp_26 == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindLong(58, _tmp_26);
        }
        final Integer _tmp_28;
        final Boolean _tmp_29 = value.getRemindThreeDays();
        if (_tmp_29 == null) {
          _tmp_28 = null;
        } else {
          _tmp_28 = _tmp_29 ? 1 : 0;
        }
        if (_tmp_28 == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindLong(59, _tmp_28);
        }
        final Integer _tmp_30;
        final Boolean _tmp_31 = value.getRequiredPhoneNumber();
        if (_tmp_31 == null) {
          _tmp_30 = null;
        } else {
          _tmp_30 = _tmp_31 ? 1 : 0;
        }
        if (_tmp_30 == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindLong(60, _tmp_30);
        }
        final Integer _tmp_32;
        final Boolean _tmp_33 = value.getRequiredEmail();
        if (_tmp_33 == null) {
          _tmp_32 = null;
        } else {
          _tmp_32 = _tmp_33 ? 1 : 0;
        }
        if (_tmp_32 == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindLong(61, _tmp_32);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getCurrency());
        }
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCurrencySymbol());
        }
        final Integer _tmp_34;
        final Boolean _tmp_35 = value.getPosConfigured();
        if (_tmp_35 == null) {
          _tmp_34 = null;
        } else {
          _tmp_34 = _tmp_35 ? 1 : 0;
        }
        if (_tmp_34 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindLong(64, _tmp_34);
        }
        if (value.getTicketsFee() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindDouble(65, value.getTicketsFee());
        }
        if (value.getTicketsFeePercent() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindDouble(66, value.getTicketsFeePercent());
        }
        if (value.getMaxTicketsFee() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindDouble(67, value.getMaxTicketsFee());
        }
        if (value.getTicketsTax() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindDouble(68, value.getTicketsTax());
        }
        if (value.getDepositsTax() == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindDouble(69, value.getDepositsTax());
        }
        if (value.getTicketsTerms() == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.getTicketsTerms());
        }
        final Integer _tmp_36;
        final Boolean _tmp_37 = value.getWatchFeature();
        if (_tmp_37 == null) {
          _tmp_36 = null;
        } else {
          _tmp_36 = _tmp_37 ? 1 : 0;
        }
        if (_tmp_36 == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindLong(71, _tmp_36);
        }
        if (value.getSubscriptionStatus() == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.getSubscriptionStatus());
        }
        if (value.getSubscriptionPlan() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getSubscriptionPlan());
        }
        final Integer _tmp_38;
        final Boolean _tmp_39 = value.getAvailable();
        if (_tmp_39 == null) {
          _tmp_38 = null;
        } else {
          _tmp_38 = _tmp_39 ? 1 : 0;
        }
        if (_tmp_38 == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindLong(74, _tmp_38);
        }
        final Integer _tmp_40;
        final Boolean _tmp_41 = value.getSquareConnect();
        if (_tmp_41 == null) {
          _tmp_40 = null;
        } else {
          _tmp_40 = _tmp_41 ? 1 : 0;
        }
        if (_tmp_40 == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindLong(75, _tmp_40);
        }
        if (value.getResConfirmMessage() == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.getResConfirmMessage());
        }
        if (value.getResGlConfirmMessage() == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.getResGlConfirmMessage());
        }
        // The 78th SET value ends the column list. The only placeholder after it is the WHERE id.
        if (value.getAgeVerification() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindLong(78, value.getAgeVerification());
        }
        // Binds the WHERE id. For a venue with id 42, 42 is bound at positions 1 and 79 and row 42
        // is rewritten in place. If the id is null, NULL is bound here. `id` = NULL is never true
        // in SQL, so the statement matches no row, changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindLong(79, value.getId());
        }
      }
    };
    // Holder for the delete-all statement. Unlike the adapters it binds nothing, because the query
    // has no placeholders.
    this.__preparedStmtOfClearVenues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every venue row is removed.
        final String _query = "DELETE FROM venue";
        return _query;
      }
    };
  }

  // Writes a whole list of venues as one unit. Nothing runs until the returned Completable is
  // subscribed, and every new subscription performs the insert again. An empty list opens and
  // commits an empty transaction and completes normally.
  @Override
  public Completable insert(final List<? extends Venue> item) {
    // fromCallable defers the work to subscription time. Returning null from a Callable<Void> is
    // how the Completable signals completion. Any exception thrown inside becomes an onError
    // signal for the subscriber.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the list all-or-nothing. setTransactionSuccessful is reached only
        // if every element was inserted. If any insert throws, the flag is never set and
        // endTransaction rolls back, so none of the list stays written.
        __db.beginTransaction();
        try {
          // Runs the INSERT OR REPLACE once per element on one reused statement. Two venues with
          // the same id in one list both execute, and the later one replaces the earlier, so the
          // last occurrence wins.
          __insertionAdapterOfVenue.insert(item);
          // Marks the work for commit. It must come after the insert and before endTransaction, or
          // the inserts would be rolled back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Always ends the transaction, committing if it was marked successful and rolling back
          // otherwise. It sits in finally so a failed insert cannot leave the transaction open on
          // the database.
          __db.endTransaction();
        }
      }
    });
  }

  // Rewrites existing venues by id as one unit. Work is deferred until subscription and repeated
  // on each subscription. Venues whose id has no row, or is null, change nothing and raise no
  // error. This method never adds rows; only insert creates them.
  @Override
  public Completable update(final List<? extends Venue> item) {
    // Same deferred Completable shape as insert. A thrown exception, such as a constraint
    // violation under OR ABORT, reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and executes the update for each element and returns the total
          // rows changed. That count is discarded here, so callers cannot tell a matched update
          // from one that hit no row.
          __updateAdapterOfVenue.handleMultiple(item);
          // Reached only if every update succeeded. An aborted update skips this line, and
          // endTransaction then undoes the updates already applied from the same list.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes every venue row when subscribed. Each subscription repeats the delete, and clearing an
  // already empty table completes normally.
  @Override
  public Completable clearVenues() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends.
        // Releasing earlier could hand the same compiled statement to another caller while this
        // delete is still using it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVenues.acquire();
        // Even a single delete runs in a transaction so it commits or rolls back as one step,
        // following the same pattern as insert and update.
        __db.beginTransaction();
        try {
          // Executes the delete. The returned count of removed rows is discarded.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Ends the transaction before the statement is released, matching the acquire order at
          // the start of the callable.
          __db.endTransaction();
          // Returns the statement to its holder for reuse. It sits in finally so a failed delete
          // does not keep the statement checked out.
          __preparedStmtOfClearVenues.release(_stmt);
        }
      }
    });
  }

  // Loads every venue as a list, emitted once per subscription. Each subscription runs a fresh
  // query, so the result reflects the table at that moment and is not updated afterwards.
  @Override
  public Single<List<Venue>> getVenues() {
    // With no ORDER BY, SQLite gives no guarantee about row order, so callers should not rely on
    // list position.
    final String _sql = "SELECT * FROM venue";
    // The query object is taken from a shared pool with room for 0 bind arguments, since the SQL
    // has no placeholders. It is returned to the pool only in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable when subscribed and emits its return value. The list built
    // below is never null, so an empty table yields an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<Venue>>() {
      @Override
      public List<Venue> call() throws Exception {
        // Runs the query on the shared database. The false flag asks for the cursor as returned
        // rather than a copied one, and null means no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop, so the order SELECT *
          // returns columns in does not matter. If a named column is absent from the table,
          // getColumnIndexOrThrow throws and the Single fails instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFbPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fbPlaceId");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfVenueType = CursorUtil.getColumnIndexOrThrow(_cursor, "venueType");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfFacebookPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookPageUrl");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfEmbedFormTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "embedFormTextColor");
          final int _cursorIndexOfEmbedFormBGColor = CursorUtil.getColumnIndexOrThrow(_cursor, "embedFormBGColor");
          final int _cursorIndexOfEmbedFormReservationsType = CursorUtil.getColumnIndexOrThrow(_cursor, "embedFormReservationsType");
          final int _cursorIndexOfIndividual = CursorUtil.getColumnIndexOrThrow(_cursor, "individual");
          final int _cursorIndexOfRestaurantAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantAddress");
          final int _cursorIndexOfRestaurantLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantLogoUrl");
          final int _cursorIndexOfRestaurantUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantUrl");
          final int _cursorIndexOfRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantName");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfBarImages = CursorUtil.getColumnIndexOrThrow(_cursor, "barImages");
          final int _cursorIndexOfFloorPlanImages = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlanImages");
          final int _cursorIndexOfSendBSConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "sendBSConfirmation");
          final int _cursorIndexOfSendGLConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "sendGLConfirmation");
          final int _cursorIndexOfHasBS = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBS");
          final int _cursorIndexOfActiveUntilDate = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUntilDate");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
          final int _cursorIndexOfLocationCid = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCid");
          final int _cursorIndexOfFloorPlanUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "floorPlanUrl");
          final int _cursorIndexOfBarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "barUrl");
          final int _cursorIndexOfPreferredRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredRoles");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfPromoCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCompanies");
          final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStatus");
          final int _cursorIndexOfUnreadNotifications = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadNotifications");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfShowMinSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "showMinSpend");
          final int _cursorIndexOfShowMinBottles = CursorUtil.getColumnIndexOrThrow(_cursor, "showMinBottles");
          final int _cursorIndexOfStripeFailedInvoiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeFailedInvoiceId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfStripeConnectId = CursorUtil.getColumnIndexOrThrow(_cursor, "stripeConnectId");
          final int _cursorIndexOfShowInGuestApp = CursorUtil.getColumnIndexOrThrow(_cursor, "showInGuestApp");
          final int _cursorIndexOfFavoriteFromDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteFromDateTime");
          final int _cursorIndexOfFavoriteFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteFromDate");
          final int _cursorIndexOfFavoriteFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteFromTime");
          final int _cursorIndexOfShowPlans = CursorUtil.getColumnIndexOrThrow(_cursor, "showPlans");
          final int _cursorIndexOfBillingEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "billingEmail");
          final int _cursorIndexOfRemindTwoHours = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTwoHours");
          final int _cursorIndexOfRemindThreeDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remindThreeDays");
          final int _cursorIndexOfRequiredPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredPhoneNumber");
          final int _cursorIndexOfRequiredEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredEmail");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "currencySymbol");
          final int _cursorIndexOfPosConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "posConfigured");
          final int _cursorIndexOfTicketsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsFee");
          final int _cursorIndexOfTicketsFeePercent = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsFeePercent");
          final int _cursorIndexOfMaxTicketsFee = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTicketsFee");
          final int _cursorIndexOfTicketsTax = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsTax");
          final int _cursorIndexOfDepositsTax = CursorUtil.getColumnIndexOrThrow(_cursor, "depositsTax");
          final int _cursorIndexOfTicketsTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketsTerms");
          final int _cursorIndexOfWatchFeature = CursorUtil.getColumnIndexOrThrow(_cursor, "watchFeature");
          final int _cursorIndexOfSubscriptionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatus");
          final int _cursorIndexOfSubscriptionPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionPlan");
          final int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "available");
          final int _cursorIndexOfSquareConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "squareConnect");
          final int _cursorIndexOfResConfirmMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "resConfirmMessage");
          final int _cursorIndexOfResGlConfirmMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "resGlConfirmMessage");
          // Last of 78 lookups, one per column written by the adapters. A column added to the
          // writers needs a lookup here and a matching read inside the loop.
          final int _cursorIndexOfAgeVerification = CursorUtil.getColumnIndexOrThrow(_cursor, "ageVerification");
          // Presized to the cursor's row count so the list does not grow while rows are added. A
          // count of 0 gives an empty list that is returned as is.
          final List<Venue> _result = new ArrayList<Venue>(_cursor.getCount());
          // The cursor starts before the first row. moveToNext advances one row per pass and
          // returns false after the last row, ending the loop.
          while(_cursor.moveToNext()) {
            final Venue _item;
            // A new Venue is built for each row and filled entirely through setters. Every one of
            // the 78 columns is assigned, with null wherever the column holds NULL.
            _item = new Venue();
            // Each nullable read checks isNull first. Android's typed getters return 0 for a NULL
            // value, so without the check a NULL id would come back as 0 and the difference
            // between no value and zero would be lost.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpFbPlaceId;
            if (_cursor.isNull(_cursorIndexOfFbPlaceId)) {
              _tmpFbPlaceId = null;
            } else {
              _tmpFbPlaceId = _cursor.getString(_cursorIndexOfFbPlaceId);
            }
            _item.setFbPlaceId(_tmpFbPlaceId);
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            _item.setCoverUrl(_tmpCoverUrl);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _item.setLogoUrl(_tmpLogoUrl);
            final String _tmpVenueType;
            if (_cursor.isNull(_cursorIndexOfVenueType)) {
              _tmpVenueType = null;
            } else {
              _tmpVenueType = _cursor.getString(_cursorIndexOfVenueType);
            }
            _item.setVenueType(_tmpVenueType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            // Capacity was written with bindLong and is read with getInt into an Integer.
            final Integer _tmpCapacity;
            if (_cursor.isNull(_cursorIndexOfCapacity)) {
              _tmpCapacity = null;
            } else {
              _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            }
            _item.setCapacity(_tmpCapacity);
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            _item.setTimeZone(_tmpTimeZone);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            _item.setCity(_tmpCity);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            _item.setCountryCode(_tmpCountryCode);
            final String _tmpZip;
            if (_cursor.isNull(_cursorIndexOfZip)) {
              _tmpZip = null;
            } else {
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
            }
            _item.setZip(_tmpZip);
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            _item.setUnit(_tmpUnit);
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            _item.setEmail(_tmpEmail);
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            _item.setWebsite(_tmpWebsite);
            final String _tmpFacebookPageUrl;
            if (_cursor.isNull(_cursorIndexOfFacebookPageUrl)) {
              _tmpFacebookPageUrl = null;
            } else {
              _tmpFacebookPageUrl = _cursor.getString(_cursorIndexOfFacebookPageUrl);
            }
            _item.setFacebookPageUrl(_tmpFacebookPageUrl);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            final String _tmpEmbedFormTextColor;
            if (_cursor.isNull(_cursorIndexOfEmbedFormTextColor)) {
              _tmpEmbedFormTextColor = null;
            } else {
              _tmpEmbedFormTextColor = _cursor.getString(_cursorIndexOfEmbedFormTextColor);
            }
            _item.setEmbedFormTextColor(_tmpEmbedFormTextColor);
            final String _tmpEmbedFormBGColor;
            if (_cursor.isNull(_cursorIndexOfEmbedFormBGColor)) {
              _tmpEmbedFormBGColor = null;
            } else {
              _tmpEmbedFormBGColor = _cursor.getString(_cursorIndexOfEmbedFormBGColor);
            }
            _item.setEmbedFormBGColor(_tmpEmbedFormBGColor);
            final String _tmpEmbedFormReservationsType;
            if (_cursor.isNull(_cursorIndexOfEmbedFormReservationsType)) {
              _tmpEmbedFormReservationsType = null;
            } else {
              _tmpEmbedFormReservationsType = _cursor.getString(_cursorIndexOfEmbedFormReservationsType);
            }
            _item.setEmbedFormReservationsType(_tmpEmbedFormReservationsType);
            // Boolean columns are read as Integer first, then mapped: NULL becomes null, 0 becomes
            // false, and any other value becomes true. For example, a stored 1 or 5 yields true.
            // This reverses the 1/0/NULL encoding in the bind methods, and the same three-way
            // pattern repeats for every Boolean column below.
            final Boolean _tmpIndividual;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIndividual)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIndividual);
            }
            if (_tmp == null) {
              _tmpIndividual = null;
            } else {
              _tmpIndividual = _tmp != 0;
            }
            _item.setIndividual(_tmpIndividual);
            final String _tmpRestaurantAddress;
            if (_cursor.isNull(_cursorIndexOfRestaurantAddress)) {
              _tmpRestaurantAddress = null;
            } else {
              _tmpRestaurantAddress = _cursor.getString(_cursorIndexOfRestaurantAddress);
            }
            _item.setRestaurantAddress(_tmpRestaurantAddress);
            final String _tmpRestaurantLogoUrl;
            if (_cursor.isNull(_cursorIndexOfRestaurantLogoUrl)) {
              _tmpRestaurantLogoUrl = null;
            } else {
              _tmpRestaurantLogoUrl = _cursor.getString(_cursorIndexOfRestaurantLogoUrl);
            }
            _item.setRestaurantLogoUrl(_tmpRestaurantLogoUrl);
            final String _tmpRestaurantUrl;
            if (_cursor.isNull(_cursorIndexOfRestaurantUrl)) {
              _tmpRestaurantUrl = null;
            } else {
              _tmpRestaurantUrl = _cursor.getString(_cursorIndexOfRestaurantUrl);
            }
            _item.setRestaurantUrl(_tmpRestaurantUrl);
            final String _tmpRestaurantName;
            if (_cursor.isNull(_cursorIndexOfRestaurantName)) {
              _tmpRestaurantName = null;
            } else {
              _tmpRestaurantName = _cursor.getString(_cursorIndexOfRestaurantName);
            }
            _item.setRestaurantName(_tmpRestaurantName);
            // Converter columns are read as raw strings first. A NULL column passes null into the
            // converter, so what the field receives in that case is decided by stringToTagsList.
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _item.setTags(__dataConverters.stringToTagsList(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBarImages)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBarImages);
            }
            // Decodes the bar images text with stringToImageWithTitles, the inverse of the
            // imageWithTitlesToString call used when writing. The floor-plan column below uses the
            // same pair.
            _item.setBarImages(__dataConverters.stringToImageWithTitles(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfFloorPlanImages)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfFloorPlanImages);
            }
            _item.setFloorPlanImages(__dataConverters.stringToImageWithTitles(_tmp_3));
            final Boolean _tmpSendBSConfirmation;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSendBSConfirmation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfSendBSConfirmation);
            }
            if (_tmp_4 == null) {
              _tmpSendBSConfirmation = null;
            } else {
              _tmpSendBSConfirmation = _tmp_4 != 0;
            }
            _item.setSendBSConfirmation(_tmpSendBSConfirmation);
            final Boolean _tmpSendGLConfirmation;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSendGLConfirmation)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfSendGLConfirmation);
            }
            if (_tmp_5 == null) {
              _tmpSendGLConfirmation = null;
            } else {
              _tmpSendGLConfirmation = _tmp_5 != 0;
            }
            _item.setSendGLConfirmation(_tmpSendGLConfirmation);
            final Boolean _tmpHasBS;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasBS)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasBS);
            }
            if (_tmp_6 == null) {
              _tmpHasBS = null;
            } else {
              _tmpHasBS = _tmp_6 != 0;
            }
            _item.setHasBS(_tmpHasBS);
            // activeUntilDate comes back as the stored text with no parsing, matching how it was
            // written.
            final String _tmpActiveUntilDate;
            if (_cursor.isNull(_cursorIndexOfActiveUntilDate)) {
              _tmpActiveUntilDate = null;
            } else {
              _tmpActiveUntilDate = _cursor.getString(_cursorIndexOfActiveUntilDate);
            }
            _item.setActiveUntilDate(_tmpActiveUntilDate);
            final Boolean _tmpActive;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfActive);
            }
            if (_tmp_7 == null) {
              _tmpActive = null;
            } else {
              _tmpActive = _tmp_7 != 0;
            }
            _item.setActive(_tmpActive);
            final String _tmpLocationCid;
            if (_cursor.isNull(_cursorIndexOfLocationCid)) {
              _tmpLocationCid = null;
            } else {
              _tmpLocationCid = _cursor.getString(_cursorIndexOfLocationCid);
            }
            _item.setLocationCid(_tmpLocationCid);
            final String _tmpFloorPlanUrl;
            if (_cursor.isNull(_cursorIndexOfFloorPlanUrl)) {
              _tmpFloorPlanUrl = null;
            } else {
              _tmpFloorPlanUrl = _cursor.getString(_cursorIndexOfFloorPlanUrl);
            }
            _item.setFloorPlanUrl(_tmpFloorPlanUrl);
            final String _tmpBarUrl;
            if (_cursor.isNull(_cursorIndexOfBarUrl)) {
              _tmpBarUrl = null;
            } else {
              _tmpBarUrl = _cursor.getString(_cursorIndexOfBarUrl);
            }
            _item.setBarUrl(_tmpBarUrl);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPreferredRoles)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPreferredRoles);
            }
            // preferredRoles is decoded with stringToTagsList, the same method used for tags,
            // because both were written with tagsListToString.
            _item.setPreferredRoles(__dataConverters.stringToTagsList(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // Permissions are rebuilt from text by stringToMap, the counterpart of mapToString in
            // the bind methods.
            _item.setPermissions(__dataConverters.stringToMap(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPromoCompanies)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPromoCompanies);
            }
            // Promo companies are rebuilt by stringToPromotionCompanies, the inverse of the
            // converter used on write.
            _item.setPromoCompanies(__dataConverters.stringToPromotionCompanies(_tmp_10));
            final String _tmpRequestStatus;
            if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
              _tmpRequestStatus = null;
            } else {
              _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus);
            }
            _item.setRequestStatus(_tmpRequestStatus);
            final Integer _tmpUnreadNotifications;
            if (_cursor.isNull(_cursorIndexOfUnreadNotifications)) {
              _tmpUnreadNotifications = null;
            } else {
              _tmpUnreadNotifications = _cursor.getInt(_cursorIndexOfUnreadNotifications);
            }
            _item.setUnreadNotifications(_tmpUnreadNotifications);
            final Boolean _tmpFavorite;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfFavorite);
            }
            if (_tmp_11 == null) {
              _tmpFavorite = null;
            } else {
              _tmpFavorite = _tmp_11 != 0;
            }
            _item.setFavorite(_tmpFavorite);
            final Boolean _tmpShowMinSpend;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfShowMinSpend)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfShowMinSpend);
            }
            if (_tmp_12 == null) {
              _tmpShowMinSpend = null;
            } else {
              _tmpShowMinSpend = _tmp_12 != 0;
            }
            _item.setShowMinSpend(_tmpShowMinSpend);
            final Boolean _tmpShowMinBottles;
            final Integer _tmp_13;
            if (_cursor.isNull(_cursorIndexOfShowMinBottles)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getInt(_cursorIndexOfShowMinBottles);
            }
            if (_tmp_13 == null) {
              _tmpShowMinBottles = null;
            } else {
              _tmpShowMinBottles = _tmp_13 != 0;
            }
            _item.setShowMinBottles(_tmpShowMinBottles);
            final String _tmpStripeFailedInvoiceId;
            if (_cursor.isNull(_cursorIndexOfStripeFailedInvoiceId)) {
              _tmpStripeFailedInvoiceId = null;
            } else {
              _tmpStripeFailedInvoiceId = _cursor.getString(_cursorIndexOfStripeFailedInvoiceId);
            }
            _item.setStripeFailedInvoiceId(_tmpStripeFailedInvoiceId);
            // Latitude, and longitude just below, are read with getFloat into Float values for the
            // model's setters, even though they were bound with bindDouble.
            final Float _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            }
            _item.setLat(_tmpLat);
            final Float _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getFloat(_cursorIndexOfLng);
            }
            _item.setLng(_tmpLng);
            final String _tmpStripeConnectId;
            if (_cursor.isNull(_cursorIndexOfStripeConnectId)) {
              _tmpStripeConnectId = null;
            } else {
              _tmpStripeConnectId = _cursor.getString(_cursorIndexOfStripeConnectId);
            }
            _item.setStripeConnectId(_tmpStripeConnectId);
            final Boolean _tmpShowInGuestApp;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfShowInGuestApp)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfShowInGuestApp);
            }
            if (_tmp_14 == null) {
              _tmpShowInGuestApp = null;
            } else {
              _tmpShowInGuestApp = _tmp_14 != 0;
            }
            _item.setShowInGuestApp(_tmpShowInGuestApp);
            final String _tmpFavoriteFromDateTime;
            if (_cursor.isNull(_cursorIndexOfFavoriteFromDateTime)) {
              _tmpFavoriteFromDateTime = null;
            } else {
              _tmpFavoriteFromDateTime = _cursor.getString(_cursorIndexOfFavoriteFromDateTime);
            }
            _item.setFavoriteFromDateTime(_tmpFavoriteFromDateTime);
            final String _tmpFavoriteFromDate;
            if (_cursor.isNull(_cursorIndexOfFavoriteFromDate)) {
              _tmpFavoriteFromDate = null;
            } else {
              _tmpFavoriteFromDate = _cursor.getString(_cursorIndexOfFavoriteFromDate);
            }
            _item.setFavoriteFromDate(_tmpFavoriteFromDate);
            final String _tmpFavoriteFromTime;
            if (_cursor.isNull(_cursorIndexOfFavoriteFromTime)) {
              _tmpFavoriteFromTime = null;
            } else {
              _tmpFavoriteFromTime = _cursor.getString(_cursorIndexOfFavoriteFromTime);
            }
            _item.setFavoriteFromTime(_tmpFavoriteFromTime);
            final Boolean _tmpShowPlans;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfShowPlans)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfShowPlans);
            }
            if (_tmp_15 == null) {
              _tmpShowPlans = null;
            } else {
              _tmpShowPlans = _tmp_15 != 0;
            }
            _item.setShowPlans(_tmpShowPlans);
            final String _tmpBillingEmail;
            if (_cursor.isNull(_cursorIndexOfBillingEmail)) {
              _tmpBillingEmail = null;
            } else {
              _tmpBillingEmail = _cursor.getString(_cursorIndexOfBillingEmail);
            }
            _item.setBillingEmail(_tmpBillingEmail);
            final Boolean _tmpRemindTwoHours;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfRemindTwoHours)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfRemindTwoHours);
            }
            if (_tmp_16 == null) {
              _tmpRemindTwoHours = null;
            } else {
              _tmpRemindTwoHours = _tmp_16 != 0;
            }
            _item.setRemindTwoHours(_tmpRemindTwoHours);
            final Boolean _tmpRemindThreeDays;
            final Integer _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRemindThreeDays)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfRemindThreeDays);
            }
            if (_tmp_17 == null) {
              _tmpRemindThreeDays = null;
            } else {
              _tmpRemindThreeDays = _tmp_17 != 0;
            }
            _item.setRemindThreeDays(_tmpRemindThreeDays);
            final Boolean _tmpRequiredPhoneNumber;
            final Integer _tmp_18;
            if (_cursor.isNull(_cursorIndexOfRequiredPhoneNumber)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getInt(_cursorIndexOfRequiredPhoneNumber);
            }
            if (_tmp_18 == null) {
              _tmpRequiredPhoneNumber = null;
            } else {
              _tmpRequiredPhoneNumber = _tmp_18 != 0;
            }
            _item.setRequiredPhoneNumber(_tmpRequiredPhoneNumber);
            final Boolean _tmpRequiredEmail;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfRequiredEmail)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfRequiredEmail);
            }
            if (_tmp_19 == null) {
              _tmpRequiredEmail = null;
            } else {
              _tmpRequiredEmail = _tmp_19 != 0;
            }
            _item.setRequiredEmail(_tmpRequiredEmail);
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            _item.setCurrency(_tmpCurrency);
            final String _tmpCurrencySymbol;
            if (_cursor.isNull(_cursorIndexOfCurrencySymbol)) {
              _tmpCurrencySymbol = null;
            } else {
              _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            }
            _item.setCurrencySymbol(_tmpCurrencySymbol);
            final Boolean _tmpPosConfigured;
            final Integer _tmp_20;
            if (_cursor.isNull(_cursorIndexOfPosConfigured)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getInt(_cursorIndexOfPosConfigured);
            }
            if (_tmp_20 == null) {
              _tmpPosConfigured = null;
            } else {
              _tmpPosConfigured = _tmp_20 != 0;
            }
            _item.setPosConfigured(_tmpPosConfigured);
            // The fee and tax columns are read with getDouble, the same type they were bound with,
            // so non-null values come back as stored.
            final Double _tmpTicketsFee;
            if (_cursor.isNull(_cursorIndexOfTicketsFee)) {
              _tmpTicketsFee = null;
            } else {
              _tmpTicketsFee = _cursor.getDouble(_cursorIndexOfTicketsFee);
            }
            _item.setTicketsFee(_tmpTicketsFee);
            final Double _tmpTicketsFeePercent;
            if (_cursor.isNull(_cursorIndexOfTicketsFeePercent)) {
              _tmpTicketsFeePercent = null;
            } else {
              _tmpTicketsFeePercent = _cursor.getDouble(_cursorIndexOfTicketsFeePercent);
            }
            _item.setTicketsFeePercent(_tmpTicketsFeePercent);
            final Double _tmpMaxTicketsFee;
            if (_cursor.isNull(_cursorIndexOfMaxTicketsFee)) {
              _tmpMaxTicketsFee = null;
            } else {
              _tmpMaxTicketsFee = _cursor.getDouble(_cursorIndexOfMaxTicketsFee);
            }
            _item.setMaxTicketsFee(_tmpMaxTicketsFee);
            final Double _tmpTicketsTax;
            if (_cursor.isNull(_cursorIndexOfTicketsTax)) {
              _tmpTicketsTax = null;
            } else {
              _tmpTicketsTax = _cursor.getDouble(_cursorIndexOfTicketsTax);
            }
            _item.setTicketsTax(_tmpTicketsTax);
            final Double _tmpDepositsTax;
            if (_cursor.isNull(_cursorIndexOfDepositsTax)) {
              _tmpDepositsTax = null;
            } else {
              _tmpDepositsTax = _cursor.getDouble(_cursorIndexOfDepositsTax);
            }
            _item.setDepositsTax(_tmpDepositsTax);
            final String _tmpTicketsTerms;
            if (_cursor.isNull(_cursorIndexOfTicketsTerms)) {
              _tmpTicketsTerms = null;
            } else {
              _tmpTicketsTerms = _cursor.getString(_cursorIndexOfTicketsTerms);
            }
            _item.setTicketsTerms(_tmpTicketsTerms);
            final Boolean _tmpWatchFeature;
            final Integer _tmp_21;
            if (_cursor.isNull(_cursorIndexOfWatchFeature)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getInt(_cursorIndexOfWatchFeature);
            }
            if (_tmp_21 == null) {
              _tmpWatchFeature = null;
            } else {
              _tmpWatchFeature = _tmp_21 != 0;
            }
            _item.setWatchFeature(_tmpWatchFeature);
            final String _tmpSubscriptionStatus;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStatus)) {
              _tmpSubscriptionStatus = null;
            } else {
              _tmpSubscriptionStatus = _cursor.getString(_cursorIndexOfSubscriptionStatus);
            }
            _item.setSubscriptionStatus(_tmpSubscriptionStatus);
            final String _tmpSubscriptionPlan;
            if (_cursor.isNull(_cursorIndexOfSubscriptionPlan)) {
              _tmpSubscriptionPlan = null;
            } else {
              _tmpSubscriptionPlan = _cursor.getString(_cursorIndexOfSubscriptionPlan);
            }
            _item.setSubscriptionPlan(_tmpSubscriptionPlan);
            final Boolean _tmpAvailable;
            final Integer _tmp_22;
            if (_cursor.isNull(_cursorIndexOfAvailable)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getInt(_cursorIndexOfAvailable);
            }
            if (_tmp_22 == null) {
              _tmpAvailable = null;
            } else {
              _tmpAvailable = _tmp_22 != 0;
            }
            _item.setAvailable(_tmpAvailable);
            final Boolean _tmpSquareConnect;
            final Integer _tmp_23;
            if (_cursor.isNull(_cursorIndexOfSquareConnect)) {
              _tmp_23 = null;
            } else {
              _tmp_23 = _cursor.getInt(_cursorIndexOfSquareConnect);
            }
            if (_tmp_23 == null) {
              _tmpSquareConnect = null;
            } else {
              _tmpSquareConnect = _tmp_23 != 0;
            }
            _item.setSquareConnect(_tmpSquareConnect);
            final String _tmpResConfirmMessage;
            if (_cursor.isNull(_cursorIndexOfResConfirmMessage)) {
              _tmpResConfirmMessage = null;
            } else {
              _tmpResConfirmMessage = _cursor.getString(_cursorIndexOfResConfirmMessage);
            }
            _item.setResConfirmMessage(_tmpResConfirmMessage);
            final String _tmpResGlConfirmMessage;
            if (_cursor.isNull(_cursorIndexOfResGlConfirmMessage)) {
              _tmpResGlConfirmMessage = null;
            } else {
              _tmpResGlConfirmMessage = _cursor.getString(_cursorIndexOfResGlConfirmMessage);
            }
            _item.setResGlConfirmMessage(_tmpResGlConfirmMessage);
            // ageVerification is read with getShort into a Short, matching the model's setter,
            // although it was bound with bindLong.
            final Short _tmpAgeVerification;
            if (_cursor.isNull(_cursorIndexOfAgeVerification)) {
              _tmpAgeVerification = null;
            } else {
              _tmpAgeVerification = _cursor.getShort(_cursorIndexOfAgeVerification);
            }
            _item.setAgeVerification(_tmpAgeVerification);
            // Adds the finished venue. Rows are appended in the order the cursor returns them.
            _result.add(_item);
          }
          // Returned only after the loop has read every row. The finally block still closes the
          // cursor afterwards.
          return _result;
        } finally {
          // Closes the cursor on both success and failure, including a missing-column exception
          // thrown before the loop, so the query's resources are freed.
          _cursor.close();
        }
      }

      // Runs when the garbage collector reclaims this callable and returns the pooled query
      // object. Because the release waits until then, every subscription to the same Single reuses
      // the one query object created in getVenues.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converters that must be supplied from outside. The only converter used,
  // DataConverters, is created directly as a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
