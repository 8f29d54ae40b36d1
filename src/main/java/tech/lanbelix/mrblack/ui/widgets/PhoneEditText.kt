package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText for a phone number; getPhone() gives the typed number without spaces, dashes or
 * brackets, e.g. "+1 (555) 123-4567" gives "+15551234567".
 */
class PhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_PHONE
    }

    fun getPhone(): String = text?.toString()?.filter { it.isDigit() || it == '+' } ?: ""
}
