/*
 * Renders one section header row of a reservations list from a SectionUi and sends its taps to a
 * ReservationsListener. set fills every child of the inflated binding in a single pass. It picks
 * colours, icons, rotation and visibility from expandType, the section id and the host screen
 * named by simpleClassName, and setupSectionText builds the title text. Taps on the title and on
 * the expand button both go to expandClick. For BASIC sections expandClick flips the SectionUi's
 * own expand flag, so the next set call on that object draws the new arrow rotation.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewSectionBinding
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.SectionUi
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions
import tech.lanbelix.mrblack.enums.SectionExpandTypesEnum
import tech.lanbelix.mrblack.extension.colorList
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

class SectionView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: ViewSectionBinding = ViewSectionBinding.inflate(inflater(), this)

    fun set(sectionUi: SectionUi, listener: ReservationsListener?) {
        // The look of the section depends on the screen that hosts it
        val upcoming = sectionUi.simpleClassName == "UpcomingFragment"
        // Both flags compare against literal class names, so any other host, or a renamed one,
        // gets the default look.
        val endOfDay = sectionUi.simpleClassName == "NewEndOfDayFragment"

        with(binding) {

            // Only a positive minSpend switches to the formatted resource with currency and
            // amount; zero or negative keeps the bare title.
            val title = if (sectionUi.minSpend > 0) resources.getString(
                R.string.section_with_minimum,
                sectionUi.title,
                sectionUi.currency,
                sectionUi.minSpend
            ) else sectionUi.title
            // For example, resosCounter 3 gives " (3)". setupSectionText shows it only when there
            // are neither type counters nor an additional counter.
            val resosCount =
                if (sectionUi.resosCounter > 0) " (${sectionUi.resosCounter})" else ""

            // Accent is used for BACK sections other than the one whose id equals
            // SECTIONS_BACK_ID, for ITEM sections, and for every section on the upcoming screen.
            // For example, a BASIC section on the end-of-day screen is yellow.
            val color = if ((sectionUi.expandType == SectionExpandTypesEnum.BACK && sectionUi.id != Constants.SECTIONS_BACK_ID) ||
                sectionUi.expandType == SectionExpandTypesEnum.ITEM || upcoming
            ) {
                R.color.colorAccent
            } else R.color.duskYellow

            setupSectionText(this, color, sectionUi, title, resosCount)

            // A counter of zero or less both empties and hides the view, so a recycled row shows
            // no stale number.
            textTitleCounter.run {
                val guests = sectionUi.simpleCounter > 0
                text = if (guests) sectionUi.simpleCounter.toString() else ""
                visibility(guests)
            }

            textEventDate.run {
                visibility(sectionUi.eventDate.isNotEmpty())
                text = sectionUi.eventDate
            }

            val expandType = sectionUi.expandType
            // BACK and ITEM sections never show the expand arrow, whatever the host screen.
            buttonExpand.visibility(
                expandType != SectionExpandTypesEnum.BACK && expandType != SectionExpandTypesEnum.ITEM,
                false
            )
            buttonExpand.imageTintList = context.colorList(
                if (endOfDay) R.color.colorWhiteText else R.color.duskYellow
            )

            // The guests counter is shown only on the end-of-day screen, and only for types that
            // also show the expand arrow.
            textCounter.visibility(
                expandType != SectionExpandTypesEnum.BACK &&
                        expandType != SectionExpandTypesEnum.ITEM &&
                        endOfDay,
                false
            )

            // Zero means no drawable, so non-BACK sections clear any chevron left from an earlier
            // bind.
            val backResource = if (sectionUi.id == Constants.SECTIONS_BACK_ID) R.drawable.ic_chevron_left_yellow
            else R.drawable.ic_chevron_left
            val backIcon = if (expandType == SectionExpandTypesEnum.BACK) backResource else 0
            textSection.setCompoundDrawablesRelativeWithIntrinsicBounds(backIcon, 0, 0, 0)

            // Each set call replaces both listeners, so a reused view reports the SectionUi it
            // currently shows.
            buttonExpand.setOnClickListener { expandClick(sectionUi, listener) }
            textSection.setOnClickListener { expandClick(sectionUi, listener) }

            textCounter.text = sectionUi.guestsCounter
            textCounter.setTextColor2(if (endOfDay) R.color.colorWhiteText else R.color.duskYellow)

            // For BASIC, expanded is 0 and collapsed is 180. Group types are always -90. Other
            // types, such as BACK and ITEM, get -90 on the upcoming screen and 0 elsewhere. The
            // rotation animates from wherever the button currently is.
            val angle: Float = when (sectionUi.expandType) {
                SectionExpandTypesEnum.BASIC -> if (sectionUi.expand) 0F else 180F
                SectionExpandTypesEnum.GROUP_MAIN,
                SectionExpandTypesEnum.GROUP_EMPLOYEE,
                SectionExpandTypesEnum.GROUP_EMPLOYEES,
                SectionExpandTypesEnum.GROUP_SEATED -> -90F
                else -> {
                    if (upcoming) -90F else 0F
                }
            }
            buttonExpand.animate().rotation(angle)

            // The more button needs a positive id and a BASIC type, and it never appears on the
            // upcoming screen.
            buttonMore.visibility(sectionUi.id > 0 &&
                    sectionUi.expandType == SectionExpandTypesEnum.BASIC && !upcoming)
            buttonMore.setOnClickListener { moreClick(listener, sectionUi) }

            viewDivider.visibility(upcoming)
        }
    }

    /**
     * Non-BASIC types only notify onGroupsExpandClick and leave expand alone. BASIC toggles expand
     * first, so onExpandClick already sees the new state.
     */
    private fun expandClick(ui: SectionUi, listener: ReservationsListener?) {
        if (ui.expandType != SectionExpandTypesEnum.BASIC) {
            listener?.onGroupsExpandClick(ui)
        } else {
            ui.expand = !ui.expand
            listener?.onExpandClick(ui)
        }
    }

    private fun moreClick(listener: ReservationsListener?, sectionUi: SectionUi) {
        listener?.onMoreClick(sectionUi)
    }

    /**
     * There are three cases. Title "VIP" with no counters gives "VIP (3)". With only
     * additionalCounter "x" it gives "VIP x" and drops the reservations count. With type counters
     * it gives title, space and typeCounters, and drops both other counters.
     */
    private fun setupSectionText(
        binding: ViewSectionBinding,
        sectionTextColor: Int,
        sectionUi: SectionUi,
        sectionText: String,
        resosCounter: String
    ) {
        binding.textSection.run {
            setTextColor2(sectionTextColor)

            val additionalCounter = sectionUi.additionalCounter
            val typeCounters = ReservationsUiExtensions.buildTypesCounters(context, sectionUi.typesCounter)

            text = if (typeCounters.isBlank() && additionalCounter.isBlank()) {
                String.format("%s%s", sectionText, resosCounter)
            } else if (typeCounters.isBlank()) {
                "$sectionText $additionalCounter"
            } else {
                // Appending into a SpannableStringBuilder keeps any spans that typeCounters
                // carries.
                val ssb = SpannableStringBuilder()
                ssb.append(sectionText, " ", typeCounters)
                ssb
            }
        }
    }
}
