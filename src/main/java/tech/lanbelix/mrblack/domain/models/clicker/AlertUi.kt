/*
 * Builds the alert choices shown to the user, one per AlertType after a leading entry, and maps a
 * chosen entry back to an AlertType by its title.
 */
package tech.lanbelix.mrblack.domain.models.clicker

import androidx.annotation.DrawableRes
import tech.lanbelix.mrblack.domain.models.AlertType

/**
 * UI обьект отображающий список алертов во фрагменте выбора алерта
 */
data class AlertUi(
    @DrawableRes
    val imageRes: Int = 0,
    val title: String,
) {
    companion object {

        fun buildAlerts(): ArrayList<AlertUi> {
            val list = arrayListOf<AlertUi>()
            list.add(AlertUi(title = "Notify all staff".uppercase()))
            AlertType.values().forEach {
                list.add(AlertUi(title = it.toString(), imageRes = it.imageResId))
            }
            return list
        }

        /**
         * JvmName avoids a JVM clash with the extension below, which also compiles to a static
         * getAlertType taking an AlertUi.
         */
        @JvmName("getAlertTypeOf")
        fun getAlertType(alertUi: AlertUi) = alertUi.getAlertType()

        fun AlertUi.getAlertType(): AlertType = AlertType.fromString(this.title)
    }
}
