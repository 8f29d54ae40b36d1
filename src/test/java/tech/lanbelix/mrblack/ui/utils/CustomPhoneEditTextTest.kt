/*
 * Checks that getPhone turns what is typed into the field's editText into a plus sign followed by
 * digits. The locale qualifier en-rUS gives local numbers +1, and setUp with a venue switches
 * local numbers to the venue's country. Numbers that carry their own code keep it. Text that is no
 * number comes back trimmed, and empty text stays empty.
 */
package tech.lanbelix.mrblack.ui.utils

import android.app.Application
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.Venue

/**
 * The en-US locale qualifier is why "(555) 123-4567" comes out as "+15551234567".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "en-rUS")
class CustomPhoneEditTextTest {

    private fun field() = CustomPhoneEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun localNumberGetsTheChosenCountryCode() {
        val field = field()
        field.editText.setText("(555) 123-4567")
        assertEquals("+15551234567", field.getPhone())
    }

    @Test
    fun numberWithItsOwnCodeKeepsIt() {
        val field = field()
        field.editText.setText("+44 20 7946 0958")
        assertEquals("+442079460958", field.getPhone())
    }

    @Test
    fun venueCountryIsUsedForLocalNumbers() {
        val field = field()
        // With GB, the leading 0 of "020 7946 0958" is dropped and +44 is put in front:
        // "+442079460958".
        field.setUp(Venue().apply { countryCode = "GB" })
        field.editText.setText("020 7946 0958")
        assertEquals("+442079460958", field.getPhone())
    }

    @Test
    fun textThatIsNoNumberStaysAsTyped() {
        val field = field()
        // Surrounding spaces are trimmed, but the words are kept.
        field.editText.setText("  call me ")
        assertEquals("call me", field.getPhone())
        field.editText.setText("")
        assertEquals("", field.getPhone())
    }

    @Test
    fun editTextIsTheSecondChild() {
        val field = field()
        // The editText is the field's second child, at index 1.
        assertEquals(field.editText, field.getChildAt(1))
    }
}
