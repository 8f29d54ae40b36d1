/*
 * Holds one venue record as mutable fields that Room stores as a row and that can be serialized;
 * the list and map columns need the DataConverters type converters. Three getters turn nulls into
 * defaults: hasBS, watchFeature and subscriptionPlan. Four methods derive enum views from strings:
 * preferredRoles and permissions through each enum's fromString, and requestStatus and venueType
 * by case-insensitive name match. Room builds rows through the no-arg constructor. The two @Ignore
 * constructors adapt a PromoterRequest or copy another Venue, and clone also copies; the Venue
 * copy constructor and clone share list and map contents with their source.
 */
package tech.lanbelix.mrblack.domain.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import tech.lanbelix.mrblack.domain.converter.DataConverters;
import tech.lanbelix.mrblack.enums.VenueTypeEnum;

/**
 * A venue (or promoter company) as the backend sends it, with the current user's relation to it
 * (preferredRoles, permissions, requestStatus, favorite). Stored in the Room table "venue"; the
 * column set follows the checked-in VenueDao_Impl. Enum views of the string fields are computed.
 */
@Entity(tableName = "venue")
@TypeConverters(DataConverters.class)
public class Venue implements Serializable, Cloneable {
    @PrimaryKey
    @NonNull
    private Long id;
    private String fbPlaceId;
    private String coverUrl;
    private String logoUrl;
    /**
     * Holds a VenueTypeEnum constant name as a raw string; getVenueTypeEnum reads it back,
     * treating every value except PROMOTER, in any case, as VENUE.
     */
    private String venueType;
    private String name;
    private String address;
    private Integer capacity;
    private String timeZone;
    private String phoneNumber;
    private String city;
    private String state;
    private String country;
    private String countryCode;
    private String zip;
    private String unit;
    private String email;
    private String website;
    private String facebookPageUrl;
    private String shortName;
    private String embedFormTextColor;
    private String embedFormBGColor;
    private String embedFormReservationsType;
    private Boolean individual;
    private String restaurantAddress;
    private String restaurantLogoUrl;
    private String restaurantUrl;
    private String restaurantName;
    /**
     * Stored through the type converters; the copy constructor and clone hand the same list to the
     * copy rather than a new one.
     */
    private List<String> tags;
    private List<ImageWithTitle> barImages;
    private List<ImageWithTitle> floorPlanImages;
    private Boolean sendBSConfirmation;
    private Boolean sendGLConfirmation;
    /**
     * Nullable, but getHasBS reports null as false, unlike most Boolean getters here, which return
     * null as is.
     */
    private Boolean hasBS;
    /**
     * Kept as the received string; nothing in this class parses it or compares it with the current
     * date.
     */
    private String activeUntilDate;
    private Boolean active;
    private String locationCid;
    private String floorPlanUrl;
    private String barUrl;
    /**
     * A null list and an empty one both give an empty getVenueRoles result. Strings that
     * VenueRole.fromString can't resolve are dropped only in that result, so the raw list still
     * holds them.
     */
    private List<String> preferredRoles;
    /**
     * A key counts in getVenuePermissions only when its value is Boolean.TRUE, so false and null
     * values both mean the permission is off.
     */
    private Map<String, Boolean> permissions;
    /**
     * Holds nested Venue objects of this same class; copies share both this list and the Venue
     * objects in it.
     */
    private List<Venue> promoCompanies;
    /**
     * Holds a VenueRequestStatus constant name. The promoter constructor writes name(), and
     * getRequestStatusEnum matches it ignoring case, so "approved" also reads as APPROVED.
     */
    private String requestStatus;
    private Integer unreadNotifications;
    private Boolean favorite;
    private Boolean showMinSpend;
    private Boolean showMinBottles;
    private String stripeFailedInvoiceId;
    /**
     * Float keeps only about seven significant digits, which limits how precisely lat and lng are
     * stored.
     */
    private Float lat;
    private Float lng;
    private String stripeConnectId;
    private Boolean showInGuestApp;
    /**
     * These three are separate strings; nothing here keeps the combined value in step with the
     * separate date and time.
     */
    private String favoriteFromDateTime;
    private String favoriteFromDate;
    private String favoriteFromTime;
    private Boolean showPlans;
    private String billingEmail;
    private Boolean remindTwoHours;
    private Boolean remindThreeDays;
    private Boolean requiredPhoneNumber;
    private Boolean requiredEmail;
    /**
     * currency and currencySymbol are set separately; nothing here derives one from the other or
     * checks that they agree.
     */
    private String currency;
    private String currencySymbol;
    private Boolean posConfigured;
    /**
     * No getter defaults these fee and tax amounts, so callers get null when a value was never set
     * and must check before unboxing.
     */
    private Double ticketsFee;
    private Double ticketsFeePercent;
    private Double maxTicketsFee;
    private Double ticketsTax;
    private Double depositsTax;
    private String ticketsTerms;
    private Boolean watchFeature;
    private String subscriptionStatus;
    /**
     * Only this string has a defaulting getter; subscriptionStatus is returned as stored,
     * including null.
     */
    private String subscriptionPlan;
    private Boolean available;
    private Boolean squareConnect;
    private String resConfirmMessage;
    private String resGlConfirmMessage;
    private Short ageVerification;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFbPlaceId() {
        return fbPlaceId;
    }

    public void setFbPlaceId(String fbPlaceId) {
        this.fbPlaceId = fbPlaceId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getVenueType() {
        return venueType;
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFacebookPageUrl() {
        return facebookPageUrl;
    }

    public void setFacebookPageUrl(String facebookPageUrl) {
        this.facebookPageUrl = facebookPageUrl;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getEmbedFormTextColor() {
        return embedFormTextColor;
    }

    public void setEmbedFormTextColor(String embedFormTextColor) {
        this.embedFormTextColor = embedFormTextColor;
    }

    public String getEmbedFormBGColor() {
        return embedFormBGColor;
    }

    public void setEmbedFormBGColor(String embedFormBGColor) {
        this.embedFormBGColor = embedFormBGColor;
    }

    public String getEmbedFormReservationsType() {
        return embedFormReservationsType;
    }

    public void setEmbedFormReservationsType(String embedFormReservationsType) {
        this.embedFormReservationsType = embedFormReservationsType;
    }

    public Boolean getIndividual() {
        return individual;
    }

    public void setIndividual(Boolean individual) {
        this.individual = individual;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public String getRestaurantLogoUrl() {
        return restaurantLogoUrl;
    }

    public void setRestaurantLogoUrl(String restaurantLogoUrl) {
        this.restaurantLogoUrl = restaurantLogoUrl;
    }

    public String getRestaurantUrl() {
        return restaurantUrl;
    }

    public void setRestaurantUrl(String restaurantUrl) {
        this.restaurantUrl = restaurantUrl;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<ImageWithTitle> getBarImages() {
        return barImages;
    }

    public void setBarImages(List<ImageWithTitle> barImages) {
        this.barImages = barImages;
    }

    public List<ImageWithTitle> getFloorPlanImages() {
        return floorPlanImages;
    }

    public void setFloorPlanImages(List<ImageWithTitle> floorPlanImages) {
        this.floorPlanImages = floorPlanImages;
    }

    public Boolean getSendBSConfirmation() {
        return sendBSConfirmation;
    }

    public void setSendBSConfirmation(Boolean sendBSConfirmation) {
        this.sendBSConfirmation = sendBSConfirmation;
    }

    public Boolean getSendGLConfirmation() {
        return sendGLConfirmation;
    }

    public void setSendGLConfirmation(Boolean sendGLConfirmation) {
        this.sendGLConfirmation = sendGLConfirmation;
    }

    public Boolean getHasBS() {
        // Boolean.TRUE.equals turns both null and FALSE into false, so callers can unbox the
        // result safely. The field itself stays null, and the copy constructor copies that raw
        // value.
        return Boolean.TRUE.equals(hasBS);
    }

    public void setHasBS(Boolean hasBS) {
        this.hasBS = hasBS;
    }

    public String getActiveUntilDate() {
        return activeUntilDate;
    }

    public void setActiveUntilDate(String activeUntilDate) {
        this.activeUntilDate = activeUntilDate;
    }

    public Boolean getActive() {
        // Returns null when unset, unlike getHasBS, so unboxing the result directly throws
        // NullPointerException.
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getLocationCid() {
        return locationCid;
    }

    public void setLocationCid(String locationCid) {
        this.locationCid = locationCid;
    }

    public String getFloorPlanUrl() {
        return floorPlanUrl;
    }

    public void setFloorPlanUrl(String floorPlanUrl) {
        this.floorPlanUrl = floorPlanUrl;
    }

    public String getBarUrl() {
        return barUrl;
    }

    public void setBarUrl(String barUrl) {
        this.barUrl = barUrl;
    }

    public List<String> getPreferredRoles() {
        return preferredRoles;
    }

    public void setPreferredRoles(List<String> preferredRoles) {
        this.preferredRoles = preferredRoles;
    }

    public Map<String, Boolean> getPermissions() {
        return permissions;
    }

    public void setPermissions(Map<String, Boolean> permissions) {
        this.permissions = permissions;
    }

    public List<Venue> getPromoCompanies() {
        return promoCompanies;
    }

    public void setPromoCompanies(List<Venue> promoCompanies) {
        this.promoCompanies = promoCompanies;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public Integer getUnreadNotifications() {
        return unreadNotifications;
    }

    public void setUnreadNotifications(Integer unreadNotifications) {
        this.unreadNotifications = unreadNotifications;
    }

    public Boolean getFavorite() {
        // May be null as well; a caller that needs a yes or no must treat null explicitly.
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    public Boolean getShowMinSpend() {
        return showMinSpend;
    }

    public void setShowMinSpend(Boolean showMinSpend) {
        this.showMinSpend = showMinSpend;
    }

    public Boolean getShowMinBottles() {
        return showMinBottles;
    }

    public void setShowMinBottles(Boolean showMinBottles) {
        this.showMinBottles = showMinBottles;
    }

    public String getStripeFailedInvoiceId() {
        return stripeFailedInvoiceId;
    }

    public void setStripeFailedInvoiceId(String stripeFailedInvoiceId) {
        this.stripeFailedInvoiceId = stripeFailedInvoiceId;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public String getStripeConnectId() {
        return stripeConnectId;
    }

    public void setStripeConnectId(String stripeConnectId) {
        this.stripeConnectId = stripeConnectId;
    }

    public Boolean getShowInGuestApp() {
        return showInGuestApp;
    }

    public void setShowInGuestApp(Boolean showInGuestApp) {
        this.showInGuestApp = showInGuestApp;
    }

    public String getFavoriteFromDateTime() {
        return favoriteFromDateTime;
    }

    public void setFavoriteFromDateTime(String favoriteFromDateTime) {
        this.favoriteFromDateTime = favoriteFromDateTime;
    }

    public String getFavoriteFromDate() {
        return favoriteFromDate;
    }

    public void setFavoriteFromDate(String favoriteFromDate) {
        this.favoriteFromDate = favoriteFromDate;
    }

    public String getFavoriteFromTime() {
        return favoriteFromTime;
    }

    public void setFavoriteFromTime(String favoriteFromTime) {
        this.favoriteFromTime = favoriteFromTime;
    }

    public Boolean getShowPlans() {
        return showPlans;
    }

    public void setShowPlans(Boolean showPlans) {
        this.showPlans = showPlans;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public void setBillingEmail(String billingEmail) {
        this.billingEmail = billingEmail;
    }

    public Boolean getRemindTwoHours() {
        return remindTwoHours;
    }

    public void setRemindTwoHours(Boolean remindTwoHours) {
        this.remindTwoHours = remindTwoHours;
    }

    public Boolean getRemindThreeDays() {
        return remindThreeDays;
    }

    public void setRemindThreeDays(Boolean remindThreeDays) {
        this.remindThreeDays = remindThreeDays;
    }

    public Boolean getRequiredPhoneNumber() {
        return requiredPhoneNumber;
    }

    public void setRequiredPhoneNumber(Boolean requiredPhoneNumber) {
        this.requiredPhoneNumber = requiredPhoneNumber;
    }

    public Boolean getRequiredEmail() {
        return requiredEmail;
    }

    public void setRequiredEmail(Boolean requiredEmail) {
        this.requiredEmail = requiredEmail;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public Boolean getPosConfigured() {
        return posConfigured;
    }

    public void setPosConfigured(Boolean posConfigured) {
        this.posConfigured = posConfigured;
    }

    public Double getTicketsFee() {
        return ticketsFee;
    }

    public void setTicketsFee(Double ticketsFee) {
        this.ticketsFee = ticketsFee;
    }

    public Double getTicketsFeePercent() {
        return ticketsFeePercent;
    }

    public void setTicketsFeePercent(Double ticketsFeePercent) {
        this.ticketsFeePercent = ticketsFeePercent;
    }

    public Double getMaxTicketsFee() {
        return maxTicketsFee;
    }

    public void setMaxTicketsFee(Double maxTicketsFee) {
        this.maxTicketsFee = maxTicketsFee;
    }

    public Double getTicketsTax() {
        return ticketsTax;
    }

    public void setTicketsTax(Double ticketsTax) {
        this.ticketsTax = ticketsTax;
    }

    public Double getDepositsTax() {
        return depositsTax;
    }

    public void setDepositsTax(Double depositsTax) {
        this.depositsTax = depositsTax;
    }

    public String getTicketsTerms() {
        return ticketsTerms;
    }

    public void setTicketsTerms(String ticketsTerms) {
        this.ticketsTerms = ticketsTerms;
    }

    public Boolean getWatchFeature() {
        // Same null-to-false rule as getHasBS: an unset watchFeature reads as false.
        return Boolean.TRUE.equals(watchFeature);
    }

    public void setWatchFeature(Boolean watchFeature) {
        this.watchFeature = watchFeature;
    }

    public String getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public String getSubscriptionPlan() {
        // A null plan reads as an empty string, so callers can compare it without a null check;
        // the stored field keeps its null.
        return subscriptionPlan == null ? "" : subscriptionPlan;
    }

    public void setSubscriptionPlan(String subscriptionPlan) {
        this.subscriptionPlan = subscriptionPlan;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Boolean getSquareConnect() {
        return squareConnect;
    }

    public void setSquareConnect(Boolean squareConnect) {
        this.squareConnect = squareConnect;
    }

    public String getResConfirmMessage() {
        return resConfirmMessage;
    }

    public void setResConfirmMessage(String resConfirmMessage) {
        this.resConfirmMessage = resConfirmMessage;
    }

    public String getResGlConfirmMessage() {
        return resGlConfirmMessage;
    }

    public void setResGlConfirmMessage(String resGlConfirmMessage) {
        this.resGlConfirmMessage = resGlConfirmMessage;
    }

    public Short getAgeVerification() {
        return ageVerification;
    }

    public void setAgeVerification(Short ageVerification) {
        this.ageVerification = ageVerification;
    }

    public Venue() {
    }

    /**
     * A promoter company's venue as its link to this venue describes it.
     */
    @Ignore
    public Venue(PromoterRequest item) {
        // Only six fields are set here and all others stay null, so getVenueRoles and
        // getVenuePermissions return empty lists, getHasBS returns false and getSubscriptionPlan
        // returns an empty string.
        this.id = item.getId();
        this.name = item.getName();
        this.logoUrl = item.getLogoUrl();
        this.address = item.getAddress();
        // Stores the enum's constant name, the form getRequestStatusEnum reads back; a null status
        // stays null rather than throwing.
        this.requestStatus = item.getRequestStatus() == null ? null : item.getRequestStatus().name();
        // Marks the result as a promoter company, so getVenueTypeEnum returns PROMOTER for it.
        this.venueType = VenueTypeEnum.PROMOTER.name();
    }

    /**
     * Copies every field of item; lists and maps are shared, not copied.
     */
    @Ignore
    public Venue(Venue item) {
        // Copies field by field, so a field added to the class must also be added here, or copies
        // leave it null. The fields are read directly, so getter defaults such as hasBS to false
        // are not applied and nulls carry over. A null item throws NullPointerException on this
        // line.
        this.id = item.id;
        this.fbPlaceId = item.fbPlaceId;
        this.coverUrl = item.coverUrl;
        this.logoUrl = item.logoUrl;
        this.venueType = item.venueType;
        this.name = item.name;
        this.address = item.address;
        this.capacity = item.capacity;
        this.timeZone = item.timeZone;
        this.phoneNumber = item.phoneNumber;
        this.city = item.city;
        this.state = item.state;
        this.country = item.country;
        this.countryCode = item.countryCode;
        this.zip = item.zip;
        this.unit = item.unit;
        this.email = item.email;
        this.website = item.website;
        this.facebookPageUrl = item.facebookPageUrl;
        this.shortName = item.shortName;
        this.embedFormTextColor = item.embedFormTextColor;
        this.embedFormBGColor = item.embedFormBGColor;
        this.embedFormReservationsType = item.embedFormReservationsType;
        this.individual = item.individual;
        this.restaurantAddress = item.restaurantAddress;
        this.restaurantLogoUrl = item.restaurantLogoUrl;
        this.restaurantUrl = item.restaurantUrl;
        this.restaurantName = item.restaurantName;
        // From here on the lists and maps are shared by reference, so adding to tags, barImages,
        // preferredRoles, permissions or promoCompanies on the copy also changes the original.
        this.tags = item.tags;
        this.barImages = item.barImages;
        this.floorPlanImages = item.floorPlanImages;
        this.sendBSConfirmation = item.sendBSConfirmation;
        this.sendGLConfirmation = item.sendGLConfirmation;
        this.hasBS = item.hasBS;
        this.activeUntilDate = item.activeUntilDate;
        this.active = item.active;
        this.locationCid = item.locationCid;
        this.floorPlanUrl = item.floorPlanUrl;
        this.barUrl = item.barUrl;
        this.preferredRoles = item.preferredRoles;
        this.permissions = item.permissions;
        this.promoCompanies = item.promoCompanies;
        this.requestStatus = item.requestStatus;
        this.unreadNotifications = item.unreadNotifications;
        this.favorite = item.favorite;
        this.showMinSpend = item.showMinSpend;
        this.showMinBottles = item.showMinBottles;
        this.stripeFailedInvoiceId = item.stripeFailedInvoiceId;
        this.lat = item.lat;
        this.lng = item.lng;
        this.stripeConnectId = item.stripeConnectId;
        this.showInGuestApp = item.showInGuestApp;
        this.favoriteFromDateTime = item.favoriteFromDateTime;
        this.favoriteFromDate = item.favoriteFromDate;
        this.favoriteFromTime = item.favoriteFromTime;
        this.showPlans = item.showPlans;
        this.billingEmail = item.billingEmail;
        this.remindTwoHours = item.remindTwoHours;
        this.remindThreeDays = item.remindThreeDays;
        this.requiredPhoneNumber = item.requiredPhoneNumber;
        this.requiredEmail = item.requiredEmail;
        this.currency = item.currency;
        this.currencySymbol = item.currencySymbol;
        this.posConfigured = item.posConfigured;
        this.ticketsFee = item.ticketsFee;
        this.ticketsFeePercent = item.ticketsFeePercent;
        this.maxTicketsFee = item.maxTicketsFee;
        this.ticketsTax = item.ticketsTax;
        this.depositsTax = item.depositsTax;
        this.ticketsTerms = item.ticketsTerms;
        this.watchFeature = item.watchFeature;
        this.subscriptionStatus = item.subscriptionStatus;
        this.subscriptionPlan = item.subscriptionPlan;
        this.available = item.available;
        this.squareConnect = item.squareConnect;
        this.resConfirmMessage = item.resConfirmMessage;
        this.resGlConfirmMessage = item.resGlConfirmMessage;
        this.ageVerification = item.ageVerification;
    }

    /**
     * The current user's roles here, read from preferredRoles by constant name; names that match
     * no role are skipped. Empty when preferredRoles is null (a venue never entered).
     */
    public List<VenueRole> getVenueRoles() {
        // A new list on each call, so callers can change it without touching preferredRoles.
        List<VenueRole> roles = new ArrayList<>();
        if (preferredRoles == null) {
            return roles;
        }
        // Keeps input order and duplicates: ["Manager", "OWNER", "cook"] gives [MANAGER, OWNER],
        // and ["OWNER", "Owner"] gives OWNER twice.
        for (String role : preferredRoles) {
            VenueRole venueRole = VenueRole.fromString(role);
            if (venueRole != null) {
                roles.add(venueRole);
            }
        }
        return roles;
    }

    /**
     * The permissions switched on in the permissions map, never null.
     */
    public List<VenuePermissionType> getVenuePermissions() {
        // A new list on each call. Its order follows the iteration order of whatever Map
        // implementation was set, so callers should not rely on it.
        List<VenuePermissionType> result = new ArrayList<>();
        if (permissions != null) {
            for (Map.Entry<String, Boolean> entry : permissions.entrySet()) {
                VenuePermissionType type = VenuePermissionType.fromString(entry.getKey());
                // Both checks must pass: a key that resolves to no type is dropped even when its
                // value is true, and a known key mapped to false or null is left out as off.
                if (type != null && Boolean.TRUE.equals(entry.getValue())) {
                    result.add(type);
                }
            }
        }
        return result;
    }

    /**
     * requestStatus as an enum; null when unset or unknown.
     */
    public VenueRequestStatus getRequestStatusEnum() {
        // A missing status yields null, the same result as an unrecognised string, so callers
        // can't tell the two apart from the return value.
        if (requestStatus == null) {
            return null;
        }
        for (VenueRequestStatus status : VenueRequestStatus.values()) {
            // Compares with name() only, but each constant's label differs from its name only in
            // case, so both "REQUESTED" and "Requested" resolve to REQUESTED, while "Pending"
            // gives null.
            if (status.name().equalsIgnoreCase(requestStatus)) {
                return status;
            }
        }
        return null;
    }

    /**
     * venueType as an enum; an unset type counts as a venue.
     */
    public VenueTypeEnum getVenueTypeEnum() {
        // Only "PROMOTER", in any case, maps to PROMOTER. Null, "VENUE" and any other string,
        // including a misspelling, fall back to VENUE, so this method never returns null.
        if (venueType != null && VenueTypeEnum.PROMOTER.name().equalsIgnoreCase(venueType)) {
            return VenueTypeEnum.PROMOTER;
        }
        return VenueTypeEnum.VENUE;
    }

    /**
     * Object.clone copies each field reference, so the clone shares its lists, maps and nested
     * promoCompanies with this instance, just as the copy constructor does. Reassigning a field on
     * one instance leaves the other unchanged.
     */
    @NonNull
    @Override
    public Venue clone() {
        try {
            return (Venue) super.clone();
        } catch (CloneNotSupportedException e) {
            // Can't be reached while the class implements Cloneable, because Object.clone throws
            // CloneNotSupportedException only for classes that don't; wrapping it keeps the
            // override free of a checked exception.
            throw new AssertionError(e);
        }
    }
}
