/*
 * Derives display values from the EventInfo and Venue models: formatted event dates, currency
 * text, permission checks and the name of the start screen for each venue type.
 */
@file:JvmName("ModelsKt")

package tech.lanbelix.mrblack.extension

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.enums.VenueTypeEnum

fun EventInfo?.formatDate(toFormat: String = EE_MMM_DD): String {
    return this?.let {
        // A null event or a null date gives today's date in toFormat; a date that does not parse
        // comes back unchanged.
        it.date?.toFormat(YYYY_MM_DD, toFormat)
    } ?: today(toFormat)
}

/**
 * Missing start or end times leave blanks, for example "<date> / 20:00 - ".
 */
fun EventInfo?.toUpcomingDate() = "${formatDate()} / ${this?.startsAt ?: ""} - ${this?.endsAt ?: ""}"

fun Venue.currency(): String {
    // Prefers the symbol over the currency code, and gives empty text when both are null.
    return currencySymbol ?: currency ?: ""
}

fun Venue.haveCommunications(): Boolean {
    // Null permissions count as having no communications permission.
    return venuePermissions?.contains(VenuePermissionType.COMMUNICATIONS) ?: false
}

// Promoters start on EmployeesFragment; with the BS feature the main screen
// is the snapshot, otherwise NewReservationsFragment
fun Venue.getVenueMainScreenName(): String {
    if (venueTypeEnum == VenueTypeEnum.PROMOTER){
        return "EmployeesFragment"
    }else {
        return if (hasBS)
            "SnapshotFragment"
        else
            "NewReservationsFragment"
    }
}

fun Venue.isVenue(): Boolean{
    return VenueTypeEnum.VENUE == venueTypeEnum
}
