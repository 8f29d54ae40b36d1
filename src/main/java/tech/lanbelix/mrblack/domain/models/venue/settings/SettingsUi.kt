/*
 * Describes each row a venue settings screen can show as one sealed hierarchy, so a `when` over
 * SettingsUi must handle every concrete type. Each item carries a Long id. The object and the
 * web-form preference and block-copy rows draw theirs from getRandomId; the others take it from
 * the caller. Billing and web-form rows form nested sealed groups. Input and deposit rows keep
 * mutable editing fields in the class body, so equals, hashCode and copy ignore those fields.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings

import android.text.Spannable
import android.text.SpannableString
import android.util.Patterns
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.stripe.android.model.CardBrand
import java.util.regex.Pattern
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.extension.getRandomId

/**
 * The id is open so that data subclasses can override it with their own constructor property, and
 * the base class receives that same value.
 */
sealed class SettingsUi(open val id: Long) {

    /**
     * Being an object, its id is drawn once, when the object is first initialised, and then stays
     * fixed.
     */
    object ContactInfoUi : SettingsUi(getRandomId())

    /**
     * The text can come from the Spannable description or from the nullable descriptionRes.
     * Colours and sizes default to fixed resources.
     */
    data class TitleAndDescUi(
        override val id: Long,
        @StringRes val titleId: Int,
        @ColorRes val titleColorRes: Int = R.color.colorYellowGreen,
        @DimenRes val titleSizeRes: Int = R.dimen.text_size_h2,
        val description: Spannable = SpannableString(""),
        @StringRes val descriptionRes: Int? = null,
        @ColorRes val descriptionColorRes: Int = R.color.colorWhiteText,
        @DimenRes val descSizeRes: Int = R.dimen.text_size_h4
    ) : SettingsUi(id)

    sealed class BillingUi(id: Long) : SettingsUi(id) {
        data class SubscriptionUi(
            override val id: Long,
            val plan: String,
            val status: Int,
            val expiryDate: String,
            val period: String,
            val periodPrice: String,
            val discount: String,
            val tax: String,
            val total: String
        ) : BillingUi(id)

        data class PaymentUi(
            override val id: Long,
            @DrawableRes val cardImage: Int?,
            val cardLast4: String,
            val expiryDate: String
        ) : BillingUi(id)

        data class InvoicesUi(
            override val id: Long,
            val invoiceId: String? = null,
            val date: String,
            val flag: Int,
            val failure: FailureUi? = null,
            val link: String = ""
        ) : BillingUi(id) {
            companion object {

                /**
                 * These are the possible values for InvoicesUi.flag, numbered 0 to 3.
                 */
                const val itemPayment = 0
                const val lastPayment = 1
                const val expandView = 2
                const val declinedPayment = 3
            }
        }


        /**
         * The brandName default is the display name of the brand that Stripe resolves for a null
         * code.
         */
        data class FailureUi(
            val message: String = "",
            val last4: String = "",
            val brandName: String = CardBrand.fromCode(null).displayName
        )

        /**
         * The pattern defaults to Android's email pattern. It is nullable, so a caller can pass
         * null.
         */
        data class InputStatesUi(
            override val id: Long,
            val pattern: Pattern? = Patterns.EMAIL_ADDRESS,
            val hint: String = "",
            val inputTitle: String,
            var inputText: String
        ) : BillingUi(id) {
            // Editing state, kept out of equals/copy
            var changedText: String = ""
            /**
             * The state starts as savedState. savedState and changingState hold the same resource
             * id, so comparing state alone cannot tell those two states apart.
             */
            @StringRes var state: Int = savedState
        }

        data class DepositsUi(
            override val id: Long,
            var depositTerms: String,
            var ticketingTerms: String,
            var progress: Int,
            var requirePhoto: Boolean
        ) : BillingUi(id) {
            // Editing state, kept out of equals/copy
            var changedProgress: Int = -1
            /**
             * changedProgress starts at -1. Like state, it sits outside the constructor, so copy()
             * resets both fields to their initial values.
             */
            @StringRes var state: Int = savedState
        }

    }

    sealed class WebformScreenUi(id: Long) : SettingsUi(id) {
        /**
         * There is no id parameter here, so the random id is not part of equals. Two instances
         * with equal fields compare equal even though their ids differ.
         */
        data class PreferencesUi(
            @StringRes val titleId: Int,
            var tableServiceMessage: String = "",
            var guestlistMessage: String = "",
            var preferedSection: Int,
            var preferedTables: Int,
            var etaRequired: Int,
            var counter: Int,
            var maxGuests: Int?,
            var resoUrl: String,
            var ticketUrl: String,
            var age: Short?,
            var instagramUrl: String = "",
            var facebookUrl: String = ""
        ) : WebformScreenUi(getRandomId())

        /**
         * The constructor's name and link set the open base properties. Both subclasses override
         * them with their own constructor vars, so reads and writes go through the subclass
         * fields.
         */
        sealed class VirtualUsersUi(id: Long, name: String, link: String) : WebformScreenUi(id) {

            data class BasicUser(
                override val id: Long,
                override var name: String,
                override var link: String
            ) : VirtualUsersUi(id, name, link)

            data class LastUser(
                override val id: Long,
                override var name: String,
                override var link: String
            ) : VirtualUsersUi(id, name, link)

            open var name = name
            open var link = link
        }

        data class BlockCopyUi(
            @StringRes val titleId: Int,
            @StringRes val hintUrl: Int,
            val url: String,
            @StringRes val hintEmbedCode: Int,
            val embededCode: String
        ) : WebformScreenUi(getRandomId())
    }

    data class SingleButtonUi(
        override val id: Long,
        val customerId: String,
        @StringRes val nameRes: Int,
        @ColorRes val color: Int,
        @ColorRes val textColor: Int,
        val type: ISettingsButton
    ) : SettingsUi(id)

    /**
     * These are string resource ids used as state values for the editable rows.
     */
    companion object {
        const val savedState = R.string.save
        const val changedState = R.string.saved
        const val changingState = R.string.save
        const val errorState = R.string.error
    }
}
