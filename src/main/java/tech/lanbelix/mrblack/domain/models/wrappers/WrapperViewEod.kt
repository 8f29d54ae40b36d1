/*
 * Bundles a RolesHelper with the model and presenter wrappers into one value.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.database.users.RolesHelper

data class WrapperViewEod(
    val rolesHelper: RolesHelper,
    val wrapperModelEod: WrapperModelEod,
    val wrapperPresenterEod: WrapperPresenterEod
)
