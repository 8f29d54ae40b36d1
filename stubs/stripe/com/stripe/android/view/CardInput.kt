// Stand-in for the Stripe Android SDK's card entry widget (see com.stripe.android.Stripe): four plain fields with the
// SDK's id names (res/values/ids.xml), and card params once the number passes the Luhn check, the expiry (MM/YY) lies ahead and the CVC has 3-4 digits.
package com.stripe.android.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.R
import com.stripe.android.model.CardParams
import java.util.Calendar

interface CardInputListener {
    enum class FocusField { CardNumber, ExpiryDate, Cvc, PostalCode }

    fun onFocusChange(focusField: FocusField)

    fun onCardComplete()

    fun onExpirationComplete()

    fun onCvcComplete()

    fun onPostalCodeComplete()
}

fun interface CardValidCallback {
    fun onInputChanged(isValid: Boolean, invalidFields: Set<CardInputListener.FocusField>)
}

class CardInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val number = field(R.id.card_number_edit_text, "Card number", InputType.TYPE_CLASS_NUMBER, CardInputListener.FocusField.CardNumber)
    private val expiry = field(R.id.expiry_date_edit_text, "MM/YY", InputType.TYPE_CLASS_DATETIME, CardInputListener.FocusField.ExpiryDate)
    private val cvc = field(R.id.cvc_edit_text, "CVC", InputType.TYPE_CLASS_NUMBER, CardInputListener.FocusField.Cvc)
    private val postal = field(R.id.postal_code_edit_text, "ZIP", InputType.TYPE_CLASS_TEXT, CardInputListener.FocusField.PostalCode)
    private var listener: CardInputListener? = null
    private var validCallback: CardValidCallback? = null

    init {
        orientation = HORIZONTAL
    }

    private fun field(id: Int, hint: String, type: Int, focus: CardInputListener.FocusField) = EditText(context).also { edit ->
        edit.id = id
        edit.hint = hint
        edit.inputType = type
        edit.setOnFocusChangeListener { _, has -> if (has) listener?.onFocusChange(focus) }
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = changed(focus)
        })
        addView(edit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun invalidFields(): Set<CardInputListener.FocusField> = buildSet {
        if (!luhn(number.text.toString())) add(CardInputListener.FocusField.CardNumber)
        if (expiry() == null) add(CardInputListener.FocusField.ExpiryDate)
        if (!cvc.text.toString().matches(Regex("\\d{3,4}"))) add(CardInputListener.FocusField.Cvc)
    }

    private fun changed(focus: CardInputListener.FocusField) {
        val invalid = invalidFields()
        if (focus !in invalid) when (focus) {
            CardInputListener.FocusField.CardNumber -> listener?.onCardComplete()
            CardInputListener.FocusField.ExpiryDate -> listener?.onExpirationComplete()
            CardInputListener.FocusField.Cvc -> listener?.onCvcComplete()
            CardInputListener.FocusField.PostalCode -> if (postal.text.isNotBlank()) listener?.onPostalCodeComplete()
        }
        validCallback?.onInputChanged(invalid.isEmpty(), invalid)
    }

    private fun luhn(text: String): Boolean {
        val digits = text.filter { it.isDigit() }
        if (digits.length !in 12..19) return false
        return digits.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
    }

    private fun expiry(): Pair<Int, Int>? {
        // The slash has to be typed, as in "7/29" or "07 / 29": this stub reformats nothing, while
        // the SDK's expiry field inserts the slash (and its card number field groups the digits)
        // as the user types.
        val match = Regex("(\\d{1,2})\\s*/\\s*(\\d{2})").matchEntire(expiry.text.toString().trim()) ?: return null
        val month = match.groupValues[1].toInt()
        val year = 2000 + match.groupValues[2].toInt()
        val now = Calendar.getInstance()
        val ahead = year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month >= now.get(Calendar.MONTH) + 1)
        return if (month in 1..12 && ahead) month to year else null
    }

    val cardParams: CardParams?
        get() {
            // The postal field is never checked and never reaches the result in this stub, so a
            // blank or filled ZIP changes nothing here; the SDK's widget puts the postal code into
            // the params' address when that field is enabled.
            if (invalidFields().isNotEmpty()) return null
            val (month, year) = expiry()!!
            return CardParams(number.text.toString().filter { it.isDigit() }, month, year, cvc.text.toString())
        }

    fun setPostalCodeEnabled(enabled: Boolean) {
        postal.visibility = if (enabled) VISIBLE else GONE
    }

    fun setCardValidCallback(callback: CardValidCallback?) { validCallback = callback }

    fun setCardInputListener(listener: CardInputListener?) { this.listener = listener }

    fun setCardNumberTextWatcher(watcher: TextWatcher?) = watcher?.let { number.addTextChangedListener(it) }

    fun setExpiryDateTextWatcher(watcher: TextWatcher?) = watcher?.let { expiry.addTextChangedListener(it) }

    fun setCvcNumberTextWatcher(watcher: TextWatcher?) = watcher?.let { cvc.addTextChangedListener(it) }

    fun setPostalCodeTextWatcher(watcher: TextWatcher?) = watcher?.let { postal.addTextChangedListener(it) }
}
