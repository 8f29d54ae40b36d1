/*
 * Passes each received topic string straight to the presenter's getTopicMessages call.
 */
package tech.lanbelix.mrblack.presenter.reservations

internal class DefaultSetupTopicHandler(private val presenter: ReservationsPresenter) : (String) -> Unit
{
    override fun invoke(data: String) =
        presenter.getTopicMessages(data)
}
