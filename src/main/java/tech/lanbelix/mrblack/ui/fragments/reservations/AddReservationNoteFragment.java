/*
 * Lets staff complete a reservation by entering a comment and a star rating, then sends that
 * feedback to the server. init reads the reservation from the "rInfo" argument, sets up the
 * toolbar, fills the text fields and wires the buttons. If that argument is absent, it goes
 * straight back. Star clicks write the rating into both the reservation's completion feedback and
 * the completionFeedback field. The complete button copies the comment and reservation id into
 * completionFeedback and starts loader 0, which pops back on success or reports the error
 * otherwise.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import kotlin.Unit;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentReservationsAddNoteBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.models.FeedbackInfo;
import tech.lanbelix.mrblack.domain.models.FeedbackReservationInfo;
import tech.lanbelix.mrblack.domain.models.StaffAssignment;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.loaders.feedback.CreateFeedbackLoader;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.FragmentUtils;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class AddReservationNoteFragment extends NetworkFragment<FragmentReservationsAddNoteBinding>
                                         implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * One id is shared by onCreateLoader, onLoadFinished and destroyLoader, so all three must
     * agree on it.
     */
    private static final int SAVE_NOTE_LOADER_INDEX = 0;
    private FragmentManager fragmentManager;
    private FragmentUtils fragmentUtils;
    /**
     * The feedback object that is sent. It is the reservation's own feedback when one exists;
     * otherwise it is a separate new object, so rating changes are applied to both.
     */
    private FeedbackInfo completionFeedback;
    private ReservationInfo reservationInfo;

    /**
     * Every star is emptied first (which also resets the stored rating to 0), then stars are
     * filled up to the clicked one. For example, clicking the third star after a five-star rating
     * empties all five, fills stars 3, 2 and 1, and stores 3. A view that matches no star leaves
     * the rating at 0.
     */
    private final View.OnClickListener rateClick = s -> {
        fillRating(0);

        if (s.equals(binding.rateStar1)) {
            fillRating(1);
        } else if (s.equals(binding.rateStar2)) {
            fillRating(2);
        } else if (s.equals(binding.rateStar3)) {
            fillRating(3);
        } else if (s.equals(binding.rateStar4)) {
            fillRating(4);
        } else if (s.equals(binding.rateStar5)) {
            fillRating(5);
        }
    };

    public AddReservationNoteFragment() {
    }

    @Override
    public FragmentReservationsAddNoteBinding inflate(LayoutInflater inflater) {
        return FragmentReservationsAddNoteBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // The manager and helper are set before anything else because back() uses them, including
        // in the missing-arguments branch below.
        fragmentManager = getParentFragmentManager();
        fragmentUtils = new FragmentUtils();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("rInfo")) {
            reservationInfo = (ReservationInfo) bundle.get("rInfo");
            // A null reservation under the key still gets a fresh feedback object, but fillFields
            // would then fail on the reservation's getters.
            completionFeedback = reservationInfo != null && reservationInfo.getCompletionFeedback() != null
                    ? reservationInfo.getCompletionFeedback() : new FeedbackInfo();

            setupToolbar();
            fillFields();
            prepareButtons();
        } else {
            Log.d(getTag(), "getArguments() or containsKey() is null");
            back();
        }
    }

    private void setupToolbar() {
        ToolbarView toolbar = ((MainActivity) requireActivity()).getToolbar();

        if (toolbar == null) {
            return;
        }

        toolbar.hideAllViews();

        toolbar.setTitle(R.string.reservation_complete);
        toolbar.setLeftTextButton(R.string.back, true, 0);

        toolbar.actionLeft(() -> {
            back();
            return Unit.INSTANCE;
        });
    }

    private void fillFields() {
        // DateTime.parse expects an ISO-style date string and throws on any other format.
        DateTime dateTime = DateTime.parse(reservationInfo.getReservationDate());
        binding.dateText.setText(StringFormatter.formatDate(dateTime, DateFormatEnum.HEADER.toString()));

        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("eventName")) {
            binding.eventName.setText(bundle.getString("eventName"));
        } else {
            // Used when no event name was passed, so the header still identifies the event by its
            // id.
            String namePlaceholder = "No name event #" + reservationInfo.getEventId().toString();
            binding.eventName.setText(namePlaceholder);
        }

        String clientName = "Client: " + reservationInfo.getGuestInfo().getFullName();
        binding.clientName.setText(clientName);

        String bookedBy = "Booked by: " + reservationInfo.getBookedBy().getFullName();
        binding.bookedBy.setText(bookedBy);

        fillAssigned();

        // Guarantees a feedback object for the message and rating below. When the reservation had
        // none, this is a different object from the completionFeedback created in init.
        if (reservationInfo.getCompletionFeedback() == null) {
            reservationInfo.setCompletionFeedback(new FeedbackInfo());
        }

        binding.comment.setText(reservationInfo.getCompletionFeedback().getMessage());
        fillRating();
    }

    private void fillAssigned() {
        ArrayList<String> assigned = new ArrayList<>();
        // The staff list is iterated directly, so it must not be null. An empty list leaves the
        // assigned-staff text as the layout defines it.
        for (StaffAssignment i : reservationInfo.getStaff()) {
            assigned.add(i.getName());
        }

        if (assigned.size() > 0) {
            String assignedStaff = "Assigned Staff: " + TextUtils.join(", ", assigned);
            binding.assignedStaff.setText(assignedStaff);
        }
    }

    /**
     * Redraws the stars from the stored rating, and does nothing when the reservation or its
     * feedback is missing.
     */
    private void fillRating() {
        if (reservationInfo == null) {
            return;
        }

        FeedbackInfo feedbackInfo = reservationInfo.getCompletionFeedback();
        if (feedbackInfo == null) {
            return;
        }

        int rating = feedbackInfo.getRating();
        fillRating(rating);
    }

    /**
     * Case 0 empties every star, and any case that breaks stores the rating after the switch. For
     * example, a rating of 3 fills stars 3, 2 and 1, then stores 3. Stars above the rating keep
     * whatever background they already had, which is why the click handler clears them first.
     */
    private void fillRating(int rating) {
        // Cases fall through so every star up to the rating gets filled
        switch (rating) {
            case 5:
                binding.rateStar5.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
            case 4:
                binding.rateStar4.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
            case 3:
                binding.rateStar3.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
            case 2:
                binding.rateStar2.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
            case 1:
                binding.rateStar1.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_full));
                break;
            case 0:
                binding.rateStar5.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                binding.rateStar4.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                binding.rateStar3.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                binding.rateStar2.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                binding.rateStar1.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.star_empty));
                break;
            default:
                // Out-of-range values such as 7 or -1 change no star but are still stored on both
                // feedback objects.
                reservationInfo.getCompletionFeedback().setRating(rating);
                completionFeedback.setRating(rating);
                return;
        }

        reservationInfo.getCompletionFeedback().setRating(rating);
        completionFeedback.setRating(rating);
    }

    private void prepareButtons() {
        binding.completeButton.setOnClickListener(s -> completeReservation());

        binding.rateStar1.setOnClickListener(rateClick);
        binding.rateStar2.setOnClickListener(rateClick);
        binding.rateStar3.setOnClickListener(rateClick);
        binding.rateStar4.setOnClickListener(rateClick);
        binding.rateStar5.setOnClickListener(rateClick);
    }


    private void completeReservation() {
        // The comment text is read only at submit time, so edits are not kept while typing.
        completionFeedback.setMessage(binding.comment.getText().toString());

        if (completionFeedback.getShortReservationInfo() == null) {
            completionFeedback.setShortReservationInfo(new FeedbackReservationInfo());
        }

        // Links the feedback to this reservation by id, creating the short info holder first if it
        // is missing.
        completionFeedback.getShortReservationInfo().setReservationId(reservationInfo.getId());

        // initLoader reuses an existing loader with this id instead of creating one.
        // onLoadFinished destroys it so that each tap builds a new CreateFeedbackLoader with the
        // current feedback.
        getLoaderManager().initLoader(SAVE_NOTE_LOADER_INDEX, null, this);
    }

    @Override
    public void onNetworkChanged(boolean connected) {

    }

    private void back() {
        // Forwards the reservations tab key, when present, to the previous fragment before popping
        // the back stack.
        ArrayMap<String, Object> args = new ArrayMap<>();
        if (getArguments() != null && getArguments().containsKey("reservationsTabKey")) {
            args.put("reservationsTabKey", getArguments().getInt("reservationsTabKey"));
        }
        fragmentUtils.setArgumentsForPrevFragment(fragmentManager, args);
        getParentFragmentManager().popBackStack();
    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Progress is shown when the loader is created and stopped in onLoadFinished, whatever the
        // outcome.
        ProgressDialogManager.startProgress(requireActivity());

        switch (id) {
            case SAVE_NOTE_LOADER_INDEX:
                return new CreateFeedbackLoader(requireActivity(), completionFeedback);
        }
        // Any id other than the save loader gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        ProgressDialogManager.stopProgress();
        int id = loader.getId();

        switch (id) {
            case SAVE_NOTE_LOADER_INDEX:
                // On success the screen closes. On failure it stays open with its inputs, so the
                // user can retry.
                if (data.isSuccess()) {
                    back();
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
        }

        // Destroying the loader prevents a delivery of the same result from reopening the flow,
        // and lets the next submit run again.
        getLoaderManager().destroyLoader(id);
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }
}
