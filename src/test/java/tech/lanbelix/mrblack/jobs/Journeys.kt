package tech.lanbelix.mrblack.jobs

import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend

/** The steps most jobs start with, taken as a user takes them on the running app. */
object Journeys {
    /** Starts the app and signs in with this phone number (a new user also gives a name); ends on the venue list. */
    fun signIn(phone: String, name: String = "Ann Lee") {
        TestBackend.launch()
        if (Screen.find("radioButtonAgree") != null) {
            Screen.tap("radioButtonAgree")
            Screen.tap("buttonProceed")
        }
        Screen.tap("buttonContinue")
        Screen.type("editPhone", phone)
        Screen.tap("buttonGetStarted")
        Screen.type("editSmsCode", TestBackend.server.lastCode(phone))
        if (Screen.find("editName") != null) {
            Screen.type("editName", name)
            Screen.tap("buttonProceed")
        }
    }

    /** From the venue list: "+", the e-mail, "Enter manually", the form; the new venue's id at the stand-in. */
    fun createVenue(name: String, address: String = "12 Main St", email: String = "owner@example.com"): Long {
        Screen.tap("buttonAction3")
        Screen.type("editField", email)
        Screen.tap("Send")
        Screen.tap("buttonEnterManually")
        Screen.type("editVenueName", name)
        Screen.type("editAddress", address)
        Screen.type("editCity", "Austin")
        Screen.type("editState", "TX")
        Screen.type("editPostalCode", "73301")
        Screen.type("editCountry", "United States")
        Screen.type("editCurrency", "USD")
        Screen.type("editCapacity", "120")
        Screen.tap("buttonCreate")
        Screen.tap("OK")
        return TestBackend.server.venues().values.last { it.get("name").asString == name }.get("id").asLong
    }

    /** Test code alone puts the venue on a paid plan that runs for another year, as the billing service would. */
    fun setPaid(venueId: Long) {
        val venue = TestBackend.server.venues().getValue(venueId)
        venue.addProperty("subscriptionPlan", "FULL_500_US")
        venue.addProperty("activeUntilDate", java.time.LocalDate.now().plusYears(1).toString())
    }

    /** A new owner signs in, creates a venue, has it paid (test code) and enters it; returns the venue id. */
    fun enterOwnVenue(phone: String, venueName: String = "Blue Room"): Long {
        signIn(phone)
        val id = createVenue(venueName)
        setPaid(id)
        Screen.pull("swipeRefreshLayout")
        Screen.tap(venueName)
        return id
    }
}
