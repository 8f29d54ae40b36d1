/*
 * Lists a customer's notes, each row showing time, author photo, name, role, reservation date and
 * message. setNotes must be called before the activity-created callback, because the adapter is
 * built only there from the stored copy. If no notes were set, no adapter is attached.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ListAdapter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.ListFragment;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.FeedbackInfo;
import tech.lanbelix.mrblack.ui.adapters.NotesListAdapter;

public class NotesFragment extends ListFragment {
    /**
     * Stays null if setNotes was never called or only ever received null.
     */
    ArrayList<FeedbackInfo> notes;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText("Current customer don't have notes");
        if (notes != null) {
            setListAdapter(createAdapter(notes));
        }
    }

    private ListAdapter createAdapter(ArrayList<FeedbackInfo> notes) {

        return new NotesListAdapter<FeedbackInfo>(requireActivity(), notes) {
            @Override
            public void fillItem(FeedbackInfo item, ViewHolder holder) {
                // Parses the stored time as a local time and shows it in 12-hour form, e.g.
                // "21:05" becomes "09:05PM".
                holder.timeTxt.setText(LocalTime.parse(item.getTime()).toString("hh:mma"));
                // With a picture URL, Picasso loads it cropped, using the avatar drawable while
                // loading and on error. Without one, any pending load for this recycled view is
                // cancelled first so it cannot overwrite the default avatar.
                if (StringUtils.isNotEmpty(item.getAuthor().getUserpic())) {
                    Drawable placeholder = ContextCompat.getDrawable(requireActivity(), R.drawable.ava2x);
                    Picasso.with(requireActivity()).load(item.getAuthor().getUserpic()).fit().centerCrop().error(placeholder).placeholder(placeholder).into(holder.photo);
                } else {
                    Picasso.with(requireActivity()).cancelRequest(holder.photo);
                    holder.photo.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ava2x));
                }
                holder.fullNameTxt.setText(item.getAuthor().getFullName());
                // The role is blanked when absent so a recycled row does not keep the previous
                // row's role.
                if (item.getAuthorRole() != null)
                    holder.rolesTxt.setText(item.getAuthorRole().toString());
                else
                    holder.rolesTxt.setText("");
                holder.reservationDateTxt.setText(String.format("Reservation %s", item.getShortReservationInfo().getReservationDate()));
                holder.descriptionTxt.setText(item.getMessage());
            }
        };
    }

    public void setNotes(List<FeedbackInfo> notes) {
        // Null is ignored and keeps any notes set earlier.
        if (notes == null) {
            return;
        }
        // Copies the list so later changes to the caller's list do not reach the adapter.
        this.notes = new ArrayList<>(notes);
    }
}
