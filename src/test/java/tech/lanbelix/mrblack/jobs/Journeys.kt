package tech.lanbelix.mrblack.jobs

import android.content.Intent
import tech.lanbelix.mrblack.Screen
import tech.lanbelix.mrblack.TestBackend
import tech.lanbelix.mrblack.di.controller.AppController

/** The steps most jobs start with, taken as a user takes them on the running app. */
object Journeys {
    /** Starts the app as the launcher does, closing the one started before (a second start, as after a swipe away). */
    /** The night the venue works now: a night lasts until 6 in the morning, for the app and the stand-in. */
    fun tonight(): java.time.LocalDate = java.time.LocalDateTime.now().minusHours(6).toLocalDate()

    fun start(intent: Intent? = null) {
        TestBackend.launch(intent)
    }

    /**
     * Starts the app (with the "clearApiKey" extra, which signs out whoever used it before) and signs in with this
     * phone number (a new user also gives a name); ends on the venue list.
     */
    fun signIn(phone: String, name: String = "Ann Lee") {
        start(Intent().putExtra("clearApiKey", true))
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
    fun createVenue(name: String, address: String = "1 $name Ave", email: String = "owner@example.com"): Long {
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
        val id = TestBackend.server.venues().values.last { it.get("name").asString == name }.get("id").asLong
        // the app gives a new venue weekly events Monday to Friday; its owner adds the weekend's in Events (test code
        // posts them as that form does), so tonight has the venue's event whatever the day
        for (day in listOf("Saturday", "Sunday")) call("POST", "api/v1/events", """{"venueId":$id,"name":"$day night","description":"",""" +
            """"date":"${tonight().with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.valueOf(day.uppercase())))}",""" +
            """"repeatable":true,"startsAt":"22:00","endsAt":"01:00"}""")
        return id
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

    /** The stand-in's REST call as the app makes it, with the signed-in user's key (or this [key]; none when null). */
    fun call(method: String, path: String, body: String? = null, key: String? = AppController.dataSource!!.apiKey): String {
        val url = java.net.URL(TestBackend.server.baseUrl + path.removePrefix("/") + (key?.let { (if ('?' in path) "&" else "?") + "api_key=" + it } ?: ""))
        val c = url.openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }
}
