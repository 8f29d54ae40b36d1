package tech.lanbelix.mrblack.di.controller

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import tech.lanbelix.mrblack.api.services.PrefService
import tech.lanbelix.mrblack.source.DataSource

/**
 * App-wide holders: the one Gson, the session DataSource (set up by MrBlackApplication, cleared on
 * terminate) and the Stripe Connect page.
 */
object AppController {

    private const val PREFERENCE_DATA_KEY = "MrBlack_preferenceDataKey"

    private const val STRIPE_CONNECT_PAGE =
        "https://connect.stripe.com/oauth/authorize?response_type=code&client_id=YOUR_STRIPE_CLIENT_ID&scope=read_write&state="

    val gson: Gson = Gson()

    var dataSource: DataSource? = null

    fun setupDataSource(context: Context) {
        dataSource = DataSource(PrefService(gson, getSharedPreferences(context, PREFERENCE_DATA_KEY)))
    }

    fun clearDataSource() {
        dataSource = null
    }

    fun getSharedPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * The Stripe Connect OAuth page for the venue; the venue id comes back as the state.
     */
    @JvmStatic
    fun getStripeConnectionPage(venueId: Long?): String = STRIPE_CONNECT_PAGE + venueId
}
