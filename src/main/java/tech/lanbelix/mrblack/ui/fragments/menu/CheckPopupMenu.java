/*
 * Each add method appends a labelled item to the inherited menuItems. Tapping an item builds an
 * Intent, calls the target fragment's onActivityResult directly, then dismisses the dialog, also
 * when there is no target.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Menu of check actions. The chosen item's code goes back to the target fragment's
 * onActivityResult as both request and result code, with the menu's arguments as extras.
 */
public class CheckPopupMenu extends PopupMenuFragment {

    public void addDetachMenuItem(int requestCode) {
        addDetachMenuItem(null, requestCode);
    }

    /**
     * The reservation extra is written only when resoId is non-null, as a primitive long under
     * reservationIdKey.
     */
    public void addDetachMenuItem(Long resoId, int requestCode) {
        menuItems.add(new PopupMenuItem("Detach", view -> {
            Intent intent = new Intent();
            if (resoId != null) {
                intent.putExtra("reservationIdKey", resoId.longValue());
            }
            sendToTargetFragment(requestCode, intent);
        }));
    }

    public void addViewCheckDetailsItem(int requestCode) {
        menuItems.add(new PopupMenuItem("View Check Details", view -> sendToTargetFragment(requestCode, new Intent())));
    }

    public void addAddToExistingResItem(int requestCode) {
        menuItems.add(new PopupMenuItem("Add to Existing Reservation", view -> sendToTargetFragment(requestCode, new Intent())));
    }

    public void addAddToNewResItem(int requestCode) {
        menuItems.add(new PopupMenuItem("Add to New Reservation", view -> sendToTargetFragment(requestCode, new Intent())));
    }

    private void sendToTargetFragment(int code, Intent intent) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            Bundle args = getArguments();
            if (args != null) {
                // putExtras copies the menu's arguments after any reservation extra, so an
                // argument with the same key replaces it.
                intent.putExtras(args);
            }
            targetFragment.onActivityResult(code, code, intent);
        }
        requireDialog().dismiss();
    }
}
