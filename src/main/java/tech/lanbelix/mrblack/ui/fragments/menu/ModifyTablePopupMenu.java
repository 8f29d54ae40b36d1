/*
 * Popup menu for a table with Delete and Edit items that tell the target fragment which action was
 * picked and then close. The checked text view set by the caller is unchecked whenever the dialog
 * is dismissed, so the item that opened the menu loses its highlight.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import tech.lanbelix.mrblack.ui.fragments.venue.settings.ModifyTableFragment;

public class ModifyTablePopupMenu extends PopupMenuFragment {

    /**
     * Caller-supplied row that onDismiss unchecks; it may stay null, in which case dismissal
     * leaves nothing to reset.
     */
    private CheckedTextView view;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void addDeleteMenuItem() {
        menuItems.add(new PopupMenuItem("Delete", view -> {
            sendToTargetFragment(ModifyTableFragment.REQUEST_INDEX_DELETE);
            requireDialog().dismiss();
        }));
    }

    public void addEditMenuItem() {
        menuItems.add(new PopupMenuItem("Edit", view -> {
            sendToTargetFragment(ModifyTableFragment.REQUEST_INDEX_EDIT);
            requireDialog().dismiss();
        }));
    }

    /**
     * ModifyTableFragment's request index is sent as the result code with an empty Intent, so the
     * target must tell the action apart by that code alone.
     */
    private void sendToTargetFragment(int responseCode) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) { // fragment was started for result
            Intent intent = new Intent();
            targetFragment.onActivityResult(getTargetRequestCode(), responseCode, intent);
        }
    }

    public void setView(CheckedTextView view) {
        this.view = view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (view != null) {
            view.setChecked(false);
        }
    }
}
