/*
 * A card preview that shows either the front (number, holder, expiry, brand artwork) or the back
 * (CVC) through two view groups. Init puts it in a placeholder state: front side, "----" for the
 * holder, "MM/YY" for the expiry and the unknown brand. Each setter updates one field. setBrand
 * swaps both the logo and the background drawable. Blank input to the holder or expiry setters
 * brings back their placeholder.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.stripe.android.model.CardBrand
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewCreditCardBinding
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.extension.visibility

class CreditCardView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    private val binding = ViewCreditCardBinding.inflate(inflater(), this)

    init {
        showFrontSide()
        setCardHolder()
        setExpiry()
        setBrand()
    }

    /**
     * The logo comes from the Stripe brand's icon. The background comes from the local mapping
     * below.
     */
    fun setBrand(brand: CardBrand = CardBrand.Unknown) {
        binding.imageBrand.setImageResource(brand.icon)
        binding.layoutCard.setDrawable(getCardBackground(brand))
    }

    @DrawableRes
    private fun getCardBackground(brand: CardBrand): Int {
        // Any brand not listed here, including Unknown, gets the generic background.
        return when(brand) {
            CardBrand.MasterCard -> R.drawable.back_master_card
            CardBrand.UnionPay -> R.drawable.back_union_pay
            CardBrand.AmericanExpress -> R.drawable.back_amex
            CardBrand.JCB -> R.drawable.back_jcb
            CardBrand.DinersClub -> R.drawable.back_diners_club
            CardBrand.Discover -> R.drawable.back_discover
            else -> R.drawable.back_card_unknown
        }
    }

    fun setCardNumber(number: String) {
        binding.textCardNumber.text = number
    }

    /**
     * Empty input leaves the current number as it is. For example, "1234" shows "**** **** ****
     * 1234". The length is not checked.
     */
    fun setLast4(last4: String) {
        if (last4.isNotEmpty()) {
            binding.textCardNumber.text = "**** **** **** $last4"
        }
    }

    fun setCardHolder(name: String = "") {
        // isBlank also treats whitespace-only names as missing and shows the "----" placeholder.
        if (name.isBlank()) {
            binding.textCardHolderName.text = "----"
        } else {
            binding.textCardHolderName.text = name
        }
    }

    fun setExpiry(date: String = "") {
        if (date.isBlank()) {
            binding.textExpiryDate.text = "MM/YY"
        } else {
            binding.textExpiryDate.text = date
        }
    }

    /**
     * Passing false flips to the back side. The two groups are always set to opposite visibility.
     */
    fun showFrontSide(show: Boolean = true) {
        binding.groupFrontside.visibility(show, false)
        binding.groupBackside.visibility(!show, false)
    }

    /**
     * Only sets the text; it does not switch to the back side.
     */
    fun setCvc(code: String) {
        binding.textCvc.text = code
    }
}
