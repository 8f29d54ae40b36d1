/*
 * Edit and Delete call the target fragment's onActivityResult with the target request code set on
 * this menu, the chosen code as the result and an empty Intent. The dialog is dismissed
 * afterwards, even without a target.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import tech.lanbelix.mrblack.ui.fragments.venue.settings.EditCustomMessageFragment;

/**
 * Edit / delete menu of a custom message; the choice reaches the target fragment as the result code.
 */
public class CustomMessagePopupMenu extends PopupMenuFragment {

    public void addEditMenuItem() {
        menuItems.add(new PopupMenuItem("Edit", view -> sendToTargetFragment(EditCustomMessageFragment.REQUEST_CODE_MESSAGE_EDIT)));
    }

    public void addDeleteMenuItem() {
        menuItems.add(new PopupMenuItem("Delete", view -> sendToTargetFragment(EditCustomMessageFragment.REQUEST_CODE_MESSAGE_DELETE)));
    }

    private void sendToTargetFragment(int resultCode) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(getTargetRequestCode(), resultCode, new Intent());
        }
        requireDialog().dismiss();
    }
}
