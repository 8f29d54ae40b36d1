/*
 * Renders one reservation's guest row: the avatar, name, booker, a status line and either a time
 * or a guest count, all in an inflated layout. The constructor inflates the binding into this view
 * and applies an alpha read from XML. Callers then call setUserInfo to fill the views, and may
 * register an avatar click callback. setCustomAlpha and setUserInfo both set textName's color, so
 * whichever runs last decides it.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ViewUserInfoBinding
import tech.lanbelix.mrblack.domain.models.ReservationStatus
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.ResoStatusUi
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi.ResoStatusUi.Companion.getStatusColor
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility

@SuppressLint("ResourceType")
class UserInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = ViewUserInfoBinding.inflate(inflater(), this)

    init {
        // Styled attribute index 0 is read as the alpha, defaulting to 1f when it is absent.
        // recycle releases the typed array once the value has been read.
        context.obtainStyledAttributes(attrs, R.styleable.UserInfoView, 0, 0).apply {
            // With the default 1f this goes past the 0.9 threshold and turns textName colorIron. A
            // later setUserInfo call then overwrites that with textColorId.
            setCustomAlpha(getFloat(0, 1f))
            recycle()
        }
    }

    /**
     * With the defaults there is an empty status, no table (-1) and white text.
     */
    fun setUserInfo(
        userInfoUi: ReservationUi.UserInfoUi,
        statusUi: ResoStatusUi = ResoStatusUi(),
        tableId: Int = -1,
        @ColorRes textColorId: Int = R.color.colorWhiteText,
    ) {
        with(binding) {
            // namePair is destructured so the avatar gets the first and last name separately for
            // its fallback.
            val (firstName, lastName) = userInfoUi.namePair
            imageAvatar.set(userInfoUi.id, userInfoUi.image, firstName, lastName)
            textName.text = userInfoUi.name
            textName.setTextColor2(textColorId)
            textBookedBy.setTextColor2(textColorId)

            textBookedBy.text = context.getString(R.string.by_format, userInfoUi.bookedBy)
            textStatus.visibility(statusUi.statusVisible)

            val status = statusUi.status
            // For APPROVED, a missing table wins over seating. For example, tableId 0 with
            // isSeated true shows status_unassigned, while tableId 5 with isSeated false shows
            // status_assigned.
            if (ReservationStatus.APPROVED == status) {
                val statusTextId = if (statusUi.isSeated)
                    R.string.seating_state_approved
                else
                    R.string.status_assigned

                @StringRes val textId =
                    if (tableId <= 0)
                        R.string.status_unassigned
                    else
                        statusTextId

                textStatus.text = textStatus.context.getString(textId)
                textStatus.setTextColor2(statusUi.getStatusColor(tableId))
            } else {
                // Only CONFIRMED_COMPLETE gets a localized label; every other status shows its raw
                // toString text.
                textStatus.text = if (ReservationStatus.CONFIRMED_COMPLETE == status) {
                    textStatus.context.getString(R.string.finalized)
                } else status.toString()
                textStatus.setTextColor2(statusUi.getStatusColor())
            }

            // The count text below is still set when this hides the view.
            setCounterVisibility(userInfoUi.guestsVisibility)

            // Without a time the guest count is shown instead
            textCount.text = if (userInfoUi.time.isBlank()) {
                ReservationsUiExtensions.buildGuestCount(userInfoUi, context)
            } else userInfoUi.time
        }
    }

    private fun setCounterVisibility(visible: Boolean) {
        binding.textCount.visibility(visible)
    }

    /**
     * Dims four child views but never textName. textName instead switches to colorIron only when
     * alpha is above 0.9, so 0.5 leaves its current color untouched.
     */
    fun setCustomAlpha(alpha: Float) {
        with(binding) {
            imageAvatar.alpha = alpha
            textBookedBy.alpha = alpha
            textStatus.alpha = alpha
            textCount.alpha = alpha

            if (alpha > .9f) {
                textName.setTextColor2(R.color.colorIron)
            }
        }
    }

    /**
     * Each call replaces the avatar's previous click listener.
     */
    fun setOnImageClickListener(onImageClick: () -> Unit) {
        binding.imageAvatar.setOnClickListener {
            onImageClick.invoke()
        }
    }
}
