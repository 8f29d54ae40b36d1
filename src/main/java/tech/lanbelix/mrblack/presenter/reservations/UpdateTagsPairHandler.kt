/*
 * Takes a list of TagTO values and ignores its contents entirely.
 */
package tech.lanbelix.mrblack.presenter.reservations

import tech.lanbelix.mrblack.domain.TagTO

internal object UpdateTagsPairHandler : (List<TagTO>) -> Unit {
    override fun invoke(list: List<TagTO>) {}
}
