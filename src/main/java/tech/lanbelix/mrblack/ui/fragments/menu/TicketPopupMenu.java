/*
 * Adds four items in a fixed order: Edit, Publish or Unpublish, Allocate and Delete. Each item
 * calls the target fragment's onActivityResult with the target request code and its own result
 * code, then dismisses the dialog.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;
import tech.lanbelix.mrblack.ui.fragments.ticketing.ManageTicketsFragment;

/**
 * Menu of one ticket in the manage list; the ticket goes back to the target fragment in a bundle
 * under TICKET_MODEL_KEY, the action as the result code.
 */
public class TicketPopupMenu extends PopupMenuFragment {

    public void addTicketMenuItems(TicketTO ticket) {
        menuItems.add(new PopupMenuItem("Edit", view -> sendToTargetFragment(ManageTicketsFragment.EDIT_TICKET_RESULT_CODE, ticket)));
        // The label reads Unpublish only when getPublish is TRUE; false or null read Publish. Both
        // send PUBLISH_TICKET_RESULT_CODE, so the target decides from the ticket's flag.
        menuItems.add(new PopupMenuItem(Boolean.TRUE.equals(ticket.getPublish()) ? "Unpublish" : "Publish",
                view -> sendToTargetFragment(ManageTicketsFragment.PUBLISH_TICKET_RESULT_CODE, ticket)));
        menuItems.add(new PopupMenuItem("Allocate", view -> sendToTargetFragment(ManageTicketsFragment.VENUE_LIST_RESULT_CODE, ticket)));
        menuItems.add(new PopupMenuItem("Delete", view -> sendToTargetFragment(ManageTicketsFragment.DELETE_TICKET_RESULT_CODE, ticket)));
    }

    private void sendToTargetFragment(int resultCode, TicketTO ticket) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            Bundle bundle = new Bundle();
            // The ticket is wrapped in a Bundle stored as the intent extra under the same key, so
            // the target unwraps it in two steps.
            bundle.putParcelable(ManageTicketsFragment.TICKET_MODEL_KEY, ticket);
            Intent intent = new Intent();
            intent.putExtra(ManageTicketsFragment.TICKET_MODEL_KEY, bundle);
            targetFragment.onActivityResult(getTargetRequestCode(), resultCode, intent);
        }
        requireDialog().dismiss();
    }
}
