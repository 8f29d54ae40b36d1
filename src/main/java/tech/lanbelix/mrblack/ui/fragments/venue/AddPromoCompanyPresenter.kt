/*
 * Drives the add-promo screen from the venue held in TempRepository. When the view is ready, it
 * hands that venue to the view. saveVenue always stores the given venue first, then picks the next
 * step from a state string. Only the three companion constants are acted on; any other string
 * saves and does nothing more.
 */
package tech.lanbelix.mrblack.ui.fragments.venue

import android.os.Bundle
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.enums.InfoParentEnum
import tech.lanbelix.mrblack.enums.VenueTypeEnum
import tech.lanbelix.mrblack.mvp.SimplePresenter
import tech.lanbelix.mrblack.repository.TempRepository
import tech.lanbelix.mrblack.ui.fragments.employee.EmployeesFragment
import tech.lanbelix.mrblack.ui.fragments.employee.NewEmployeeDetailsFragment

class AddPromoCompanyPresenter(
    private val source: TempRepository
) : SimplePresenter<AddPromoCompanyContract.View>(source),
    AddPromoCompanyContract.Presenter {

    companion object {
        const val SHOW_PROMOTER = "showPromoter"
        const val SAVE_BACKUP = "saveBackup"
        const val SHOW_EMPLOYEES = "showEmployees"
    }

    override fun viewIsReady() {
        view?.setupView(source.venue)
    }

    override fun saveVenue(venue: Venue, viewState: String) {
        source.saveVenue(venue)

        // The branch is chosen only after the save, and an unmatched string falls through with no
        // view call.
        when (viewState) {
            SHOW_PROMOTER -> {
                view?.showView(EmployeesFragment.newInstance())
            }
            SAVE_BACKUP -> view?.venueSaved(venue)
            SHOW_EMPLOYEES -> {
                val newEmployeeDetailsFragment = NewEmployeeDetailsFragment()
                val newEmployeeDetailsFragmentArguments = Bundle()
                newEmployeeDetailsFragmentArguments.putString(
                    "from",
                    InfoParentEnum.ADD_PROMO.name
                )
                // This checks the repository's venue, not the venue argument. Only for the VENUE
                // type are its id and name passed on, and a null id makes the !! throw.
                if (VenueTypeEnum.VENUE == source.venue.venueTypeEnum) {
                    newEmployeeDetailsFragmentArguments.putLong(
                        "AssociatedVenueID",
                        source.venue.id!!
                    )
                    newEmployeeDetailsFragmentArguments.putString(
                        "AssociatedVenueName",
                        source.venue.name
                    )
                }
                // The bundle is attached before the fragment is shown, so it carries "from" and,
                // for venues, the associated id and name.
                newEmployeeDetailsFragment.arguments = newEmployeeDetailsFragmentArguments
                view?.showView(newEmployeeDetailsFragment)
            }
        }
    }
}
