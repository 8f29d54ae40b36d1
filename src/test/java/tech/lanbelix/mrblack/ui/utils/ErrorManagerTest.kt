/*
 * Checks which text ErrorManager.getMessage picks for each kind of failure. An HTTP error gives
 * the "error" field of its JSON body, or DEFAULT_ERROR when the body can't be read. A
 * ConnectException gives NETWORK_ERROR. Other exceptions give their own message, or DEFAULT_ERROR
 * when it is null. A BaseResponse gives its error text, or DEFAULT_ERROR when that text or the
 * response is null. onError shows the text in a DialogMrBlack added under the given tag.
 */
package tech.lanbelix.mrblack.ui.utils

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.adapter.rxjava3.HttpException
import retrofit2.Response
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorManagerTest {

    // Rx calls fail with the rxjava3 adapter's HttpException, as the app's services do.
    @Suppress("DEPRECATION")
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverErrorTextIsShown() {
        // A 400 response with a JSON "error" field gives that field's text word for word.
        assertEquals("Invalid security code", ErrorManager.getMessage(httpError(400, """{"error":"Invalid security code"}""")))
    }

    @Test
    fun unreadableServerAnswerGivesTheGeneralText() {
        // An HTML body can't be parsed as the JSON error shape, so the general text is used.
        assertEquals(ErrorManager.DEFAULT_ERROR, ErrorManager.getMessage(httpError(500, "<html>oops</html>")))
    }

    @Test
    fun networkFailureGivesTheConnectionText() {
        // The exception's own message is not shown. Connection failures map to NETWORK_ERROR.
        assertEquals(ErrorManager.NETWORK_ERROR, ErrorManager.getMessage(ConnectException("Failed to connect to /127.0.0.1:1")))
    }

    @Test
    fun otherFailuresShowTheirOwnMessage() {
        assertEquals("boom", ErrorManager.getMessage(IllegalStateException("boom")))
        // With no message, the general text is used.
        assertEquals(ErrorManager.DEFAULT_ERROR, ErrorManager.getMessage(IllegalStateException()))
    }

    @Test
    fun loaderErrorShowsItsErrorText() {
        assertEquals("No events after this date", ErrorManager.getMessage(BaseResponse.fromError<Any>("No events after this date")))
        assertEquals(ErrorManager.DEFAULT_ERROR, ErrorManager.getMessage(BaseResponse.fromError<Any>(null)))
        // The cast to BaseResponse picks the overload that takes a response, and null goes to
        // DEFAULT_ERROR.
        assertEquals(ErrorManager.DEFAULT_ERROR, ErrorManager.getMessage(null as BaseResponse<*>?))
    }

    @Test
    fun messageIsShownInADialogUnderTheTag() {
        // A set-up FragmentActivity gives a fragment manager that can host the dialog, and
        // AppTheme lets the dialog resolve theme attributes.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        ErrorManager.onError(BaseResponse.fromError<Any>("Venue not found"), "VenueTag", activity)
        // The dialog is added through a fragment transaction. Idling the main looper lets it run,
        // so findFragmentByTag can find the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("VenueTag") as DialogMrBlack
        assertEquals("Venue not found", dialog.message)
    }
}
