/*
 * Binds one check's data into a reservation row: place number, minimum spend, total and void
 * state, plus click handlers taken from a listener map. The layout changes only when the check
 * belongs to NewEndOfDayFragment, which shows the table info and an unassigned status.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewCheckBinding
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

class CheckView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding = ViewCheckBinding.inflate(inflater(), this)

    fun set(
        checkUi: ReservationUi.CheckUi,
        currency: String,
        listeners: Map<String, ReservationsListener>
    ) {
        val isNewEndOfDay = checkUi.simpleClassName == "NewEndOfDayFragment"
        // Listeners are keyed by simple class name. A missing entry, or one of another type,
        // leaves checkListener null, and a tap on the info area then does nothing.
        val checkListener = listeners[ReservationsListener.CheckListener::class.java.simpleName] as? ReservationsListener.CheckListener
        val settingListener = listeners["ReservationsListener"]

        binding.apply {
            groupTableInfo.visibility(isNewEndOfDay && checkUi.placeNumber.isNotEmpty())

            textNumber.text = checkUi.placeNumber
            textMin.text = checkUi.minSpend
            textCheckStatus.visibility(isNewEndOfDay)
            textCheckStatus.setText(R.string.unassigned_check)

            // Void checks get a different background and a white total instead of a vermilion one.
            layoutMainInfo.setBackgroundResource(
                if (checkUi.isVoid) R.color.colorOregon else R.color.colorEbonyClay
            )
            textTotalPrice.text = ReservationsUiExtensions.buildTotalText(
                checkUi,
                context,
                currency,
                if (checkUi.isVoid) R.color.colorWhiteText else R.color.colorVermilion
            )
            // set replaces the handlers on each call, so rebinding the view for another check does
            // not keep the old ones.
            layoutMainInfo.setOnClickListener { checkListener?.onCheckInfoClick(checkUi) }
            buttonMore.setOnClickListener { settingListener?.onMoreClick(checkUi) }

        }
    }

}
