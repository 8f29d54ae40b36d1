/*
 * Takes a Throwable and drops it, so errors pass silently here.
 */
package tech.lanbelix.mrblack.presenter.reservations

internal object StoredResosErrorHandler : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {}
}
