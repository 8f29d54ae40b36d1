/*
 * Both items call the target fragment's onActivityResult with the target request code, then
 * dismiss the dialog.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import tech.lanbelix.mrblack.domain.models.ticketing.PromoCodeTO;
import tech.lanbelix.mrblack.ui.fragments.ticketing.TicketPromoFragment;

/**
 * Edit / delete menu of a promo code; the code goes back to the target fragment in a bundle under
 * PROMO_MODEL_KEY, the action as the result code.
 */
public class PromoPopupMenu extends PopupMenuFragment {

    public void addEditPromoMenuItem(PromoCodeTO item) {
        menuItems.add(new PopupMenuItem("Edit", view -> sendToTargetFragment(TicketPromoFragment.EDIT_PROMO_RESULT_CODE, item)));
    }

    public void addDeletePromoMenuItem(PromoCodeTO item) {
        // The label reads "Restore" only when getDeleted is TRUE; false or null read "Delete".
        // Both send DELETE_PROMO_RESULT_CODE, so the target tells them apart from the promo's
        // flag.
        menuItems.add(new PopupMenuItem(Boolean.TRUE.equals(item.getDeleted()) ? "Restore" : "Delete",
                view -> sendToTargetFragment(TicketPromoFragment.DELETE_PROMO_RESULT_CODE, item)));
    }

    private void sendToTargetFragment(int resultCode, PromoCodeTO item) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            Bundle bundle = new Bundle();
            // The promo sits in a Bundle that is itself the intent extra under the same key, so
            // the target reads the Bundle first and then the parcelable.
            bundle.putParcelable(TicketPromoFragment.PROMO_MODEL_KEY, item);
            Intent intent = new Intent();
            intent.putExtra(TicketPromoFragment.PROMO_MODEL_KEY, bundle);
            targetFragment.onActivityResult(getTargetRequestCode(), resultCode, intent);
        }
        requireDialog().dismiss();
    }
}
