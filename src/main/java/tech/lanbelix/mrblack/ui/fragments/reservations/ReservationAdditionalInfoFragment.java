/*
 * Shows a visitor's extra profile details (avatar, rating stars, visit count, address, birthday,
 * company) in editable fields and hands the edited result back to the fragment beneath it on the
 * back stack. The visitor and booker must be supplied through setInfo and setBooked before init
 * runs, because init fills the fields from them at once. The two reservation states arrive in this
 * fragment's arguments and are only carried through: both exits write them into the previous
 * fragment's arguments. The complete button also first gathers the field values into the visitor
 * and writes it there too.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.app.DatePickerDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.FragmentAdditionalInfoBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VisitorInfo;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class ReservationAdditionalInfoFragment extends NetworkFragment<FragmentAdditionalInfoBinding> {

    /**
     * This and the next field are read from the arguments at the end of init and written back
     * unchanged under the same keys, so the previous fragment gets its reservation states back
     * whichever way the user leaves.
     */
    private ReservationInfo reservationInfo;
    private ReservationInfo currentResoInfoState;
    /**
     * Null until setInfo is called; collectInfo creates one with rating 0 if it is still null, so
     * passArgument always has a visitor to hand back.
     */
    private VisitorInfo visitorInfo;
    private UserInfo bookedByInfo;
    /**
     * Starts at the current date and keeps the last picked date, so reopening the picker starts
     * where the user left it.
     */
    private Calendar calendar;

    private DatePickerDialog.OnDateSetListener dateSetListener;

    @Override
    public FragmentAdditionalInfoBinding inflate(LayoutInflater inflater) {
        return FragmentAdditionalInfoBinding.inflate(inflater);
    }

    /**
     * Reservation states are read last; fillFields does not use them, so the order only matters
     * for the visitor and booker, which must already be set.
     */
    @Override
    public void init() {
        setValues();
        setupToolbar();
        setActions();
        fillFields();
        // Each key is copied only when present, so a missing key leaves the field null, and null
        // is what gets written back later.
        if (getArguments() != null && getArguments().getParcelable("reservationInfoKey") != null) {
            reservationInfo = getArguments().getParcelable("reservationInfoKey");
        }
        if (getArguments() != null && getArguments().getParcelable("editedReservationInfo") != null) {
            currentResoInfoState = getArguments().getParcelable("editedReservationInfo");
        }
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        setAccessControls(connected);
    }

    /**
     * Disables the complete button and the editable fields while offline, so the complete button
     * cannot be pressed without a connection.
     */
    private void setAccessControls(boolean isEnabled) {
        binding.completeButton.setEnabled(isEnabled);
        binding.dayOfBirth.setEnabled(isEnabled);
        binding.address.setEnabled(isEnabled);
        binding.city.setEnabled(isEnabled);
        binding.state.setEnabled(isEnabled);
        binding.country.setEnabled(isEnabled);
        binding.postalCode.setEnabled(isEnabled);
        binding.companyName.setEnabled(isEnabled);
        binding.dayOfBirth.setEnabled(isEnabled);
    }

    private void setValues() {
        calendar = Calendar.getInstance();
        // The picker reports the month zero-based, the same as Calendar.MONTH, so it is stored as
        // given; e.g. picking 5 March 1990 arrives as (1990, 2, 5). Formatting with Locale.US
        // keeps the output independent of the device locale.
        dateSetListener = (view, year, month, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = DateFormatEnum.DOB.toString();
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.dayOfBirth.setText(sdf.format(calendar.getTime()));
        };
    }

    private void setActions() {
        // The picker opens at the calendar's date, which is today until a date is chosen.
        binding.dayOfBirth.setOnClickListener(view ->
                new DatePickerDialog(requireActivity(), android.R.style.Theme_Holo_Dialog, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show()
        );
        // Order matters: the fields are copied into the visitor before it is written into the
        // previous fragment's arguments, and the back stack is popped only after that, so the
        // previous fragment finds the values there.
        binding.completeButton.setOnClickListener(view -> {
            collectInfo();
            passArgument();
            getParentFragmentManager().popBackStack();
        });
    }

    /**
     * The cast requires the host to be MainActivity. Back writes only the reservation states, not
     * the edited visitor, then pops; the lambda returns Unit because actionLeft takes a Kotlin
     * function.
     */
    private void setupToolbar() {
        ToolbarView toolbarView = ((MainActivity) requireActivity()).getToolbar();
        if (toolbarView == null) return;

        toolbarView.hideAllViews();
        toolbarView.setTitle(R.string.add_info_title);
        toolbarView.setLeftTextButton(R.string.back, true, 0);
        toolbarView.actionLeft(() -> {
            setupPreviousFragmentValues();
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    /**
     * Does nothing when there is no previous back stack fragment or it has no arguments bundle, in
     * which case the two states are not handed back.
     */
    private void setupPreviousFragmentValues() {
        Fragment fragment = ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager());
        if (Objects.isNull(fragment)) return;

        Bundle bundle = fragment.getArguments();
        if (Objects.isNull(bundle)) return;
        bundle.putParcelable("reservationInfoKey", reservationInfo);
        bundle.putParcelable("editedReservationInfo", currentResoInfoState);
    }

    private void fillFields() {
        if (visitorInfo != null) {
            // True only for a URL that is not null or blank. The default avatar shows while
            // loading and on failure.
            if (StringUtils.isNotBlank(visitorInfo.getUserpic())) {
                Drawable def = ContextCompat.getDrawable(requireActivity(),
                        R.drawable.ava2x);
                Picasso.with(requireActivity())
                        .load(visitorInfo.getUserpic())
                        .fit().centerCrop()
                        .error(def)
                        .placeholder(def)
                        .into(binding.visitorAvatar);
            }

            // The booker name is shown only when a visitor is present, since this check sits
            // inside the visitor block.
            if (bookedByInfo != null && StringUtils.isNoneEmpty(bookedByInfo.getFullName())) {
                binding.bookedByText.setText(bookedByInfo.getFullName());
            }
            // Cases fall through so every star up to the rating gets filled
            switch (visitorInfo.getRating()) {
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
                // Reached for every rating through fall-through, so the visit count is always set;
                // ratings outside 1 to 5 fill no star. E.g. 7 visits with a null reservation total
                // shows 7/0.
                default:
                    String visits = String.valueOf(visitorInfo.getTotalVisits()) + "/" + (visitorInfo.getTotalReservations() != null ? visitorInfo.getTotalReservations() : "0");
                    binding.visitsCount.setText(visits);
            }
            if (StringUtils.isNotEmpty(visitorInfo.getAddress())) {
                binding.address.setText(visitorInfo.getAddress());
            }
            if (StringUtils.isNotEmpty(visitorInfo.getCity())) {
                binding.city.setText(visitorInfo.getCity());
            }
            if (StringUtils.isNotEmpty(visitorInfo.getState())) {
                binding.state.setText(visitorInfo.getState());
            }
            if (StringUtils.isNotEmpty(visitorInfo.getCountry())) {
                binding.country.setText(visitorInfo.getCountry());
            }
            if (StringUtils.isNotEmpty(visitorInfo.getZip())) {
                binding.postalCode.setText(visitorInfo.getZip());
            }
            if (StringUtils.isNotEmpty(visitorInfo.getBirthday())) {
                // The stored birthday is parsed with Joda's ISO parser and redisplayed in the DOB
                // layout; a value in another form makes DateTime.parse throw.
                binding.dayOfBirth.setText(StringFormatter.formatDate(DateTime.parse(visitorInfo.getBirthday()), DateFormatEnum.DOB.toString()));
            }
            if (StringUtils.isNotEmpty(visitorInfo.getCompanyName())) {
                binding.companyName.setText(visitorInfo.getCompanyName());
            }
        }
    }

    /**
     * Only non-empty fields overwrite the visitor, so clearing a field keeps its previous value
     * rather than erasing it.
     */
    private void collectInfo() {
        if (visitorInfo == null) {
            visitorInfo = new VisitorInfo();
            visitorInfo.setRating((short) 0);
        }
        if (!binding.address.getText().toString().isEmpty()) {
            visitorInfo.setAddress(binding.address.getText().toString());
        }
        if (!binding.city.getText().toString().isEmpty()) {
            visitorInfo.setCity(binding.city.getText().toString());
        }
        if (!binding.state.getText().toString().isEmpty()) {
            visitorInfo.setState(binding.state.getText().toString());
        }
        if (!binding.country.getText().toString().isEmpty()) {
            visitorInfo.setCountry(binding.country.getText().toString());
        }
        if (!binding.postalCode.getText().toString().isEmpty()) {
            visitorInfo.setZip(binding.postalCode.getText().toString());
        }
        if (!binding.dayOfBirth.getText().toString().isEmpty()) {
            // The shown date is parsed back with dateParser and reformatted in the SERVER layout
            // for storage.
            visitorInfo.setBirthday(StringFormatter.formatDate(dateParser(binding.dayOfBirth.getText().toString()), DateFormatEnum.SERVER.toString()));
        }
        if (!binding.companyName.getText().toString().isEmpty()) {
            visitorInfo.setCompanyName(binding.companyName.getText().toString());
        }
    }

    /**
     * Writes the visitor as a Serializable, unlike the Parcelable reservation states; if the
     * previous fragment has no arguments bundle, nothing is passed.
     */
    private void passArgument() {
        Fragment fragment = ExtensionKt.getPreviousBackStackFragment(getParentFragmentManager());
        Bundle bundle = fragment.getArguments();

        if (bundle != null) {
            bundle.putSerializable("visitorInfo", visitorInfo);
            bundle.putParcelable("reservationInfoKey", reservationInfo);
            bundle.putParcelable("editedReservationInfo", currentResoInfoState);
        }

    }

    /**
     * Must be called before init for the visitor to appear in the fields; passing null makes
     * collectInfo create a new visitor on completion.
     */
    public void setInfo(VisitorInfo visitor) {
        visitorInfo = visitor;
    }

    public void setBooked(UserInfo booked) {
        bookedByInfo = booked;
    }


    /**
     * Accepts only the dd.MM.yyyy form, e.g. 05.03.1990; any other text makes DateTime.parse
     * throw. The result is moved to the current default zone, keeping the same instant.
     */
    private DateTime dateParser(String date) {

        DateTimeParser[] parsers = {
                DateTimeFormat.forPattern("dd.MM.yyyy").getParser()
        };
        DateTimeFormatter formatter = new DateTimeFormatterBuilder().append(null, parsers).toFormatter();

        return DateTime.parse(date, formatter).withZone(DateTime.now().getZone());
    }
}
