/*
 * Marker objects naming settings buttons, grouped under payment, webform and deposit kinds, with
 * no members.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings

interface ISettingsButton {
    interface IPayment : ISettingsButton {
        object Add : IPayment
        object Edit : IPayment
    }

    object Webform : ISettingsButton


    interface Deposits : ISettingsButton {
        object Square : Deposits
        object Stripe : Deposits
    }
}
