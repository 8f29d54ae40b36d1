/*
 * Shows a customer's contact details in text fields and hands the edited record back through the
 * activity's fragment-result mechanism. init attaches a presenter with the fragment arguments and
 * signals readiness. setupView receives a roles helper, fills the fields from contactInfo, wires
 * the save button, change listeners and date picker, then makes everything read-only for users who
 * can view everything. The record must be set through setContactInfo before setupView for the
 * fields to be prefilled; on save it is created if absent and overwritten from the fields.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentContactInfoBinding;
import tech.lanbelix.mrblack.domain.models.PayInfoTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.util.SimpleTextWatcher;

public class ContactInfoFragment extends NetworkFragment<FragmentContactInfoBinding> implements ContactInfoContract.View {

    private ContactInfoPresenter presenter;
    /**
     * Record shown and edited; null means save builds a new one, and a supplied instance is
     * mutated in place.
     */
    private PayInfoTO contactInfo;
    /**
     * Reset to today on each click of the date field, then updated by the picker listener.
     */
    private Calendar calendar;
    private CustomersFragment targetFragment;
    private RolesHelper rolesHelper;

    /**
     * Enables save only while the first name has non-whitespace text; every TextView gets this
     * watcher, so any edit re-evaluates it.
     */
    private final SimpleTextWatcher textWatcher = editable -> binding.saveButton
            .setEnabled(StringUtils.isNotBlank(binding.firstName.getText().toString()));

    public void setContactInfo(PayInfoTO contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Override
    public FragmentContactInfoBinding inflate(LayoutInflater inflater) {
        return FragmentContactInfoBinding.inflate(inflater);
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        presenter = new ContactInfoPresenter(new TempRepository(requireContext(), getDataSource()));
        presenter.attachView(this, arguments);
        presenter.viewIsReady();
    }

    @Override public void setupView(RolesHelper helper) {
        rolesHelper = helper;
        // The cast throws ClassCastException if the target fragment is another type; a null target
        // passes through.
        targetFragment = (CustomersFragment) getTargetFragment();
        // Fields are filled before listeners are attached, so prefilling does not run the watcher.
        setupUserInfo();
        setupButtons();
        setupChangeListeners(binding.getRoot());
        setupDob();
        // Runs last so read-only users end with disabled inputs and a hidden save button.
        setViewOnly();
    }

    @Override public void onNetworkChanged(boolean isActive) {
        // no impl
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter stays null if init never ran, so this guard avoids a NullPointerException on
        // detach.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupButtons() {
        // Copies every field into the record and publishes it; listeners on the activity's
        // fragment manager for the save key receive the bundle.
        binding.saveButton.setOnClickListener(v -> {
            if (contactInfo == null) {
                contactInfo = new PayInfoTO();
            }
            contactInfo.setFirstName(
                    binding.firstName.getText().toString()
            );
            contactInfo.setLastName(
                    binding.lastName.getText().toString()
            );
            contactInfo.setAddress(
                    binding.address.getText().toString()
            );
            contactInfo.setCity(
                    binding.city.getText().toString()
            );
            contactInfo.setState(
                    binding.state.getText().toString()
            );
            contactInfo.setCountry(
                    binding.country.getText().toString()
            );
            contactInfo.setPostalCode(
                    binding.postalCode.getText().toString()
            );
            contactInfo.setEmail(
                    binding.email.getText().toString()
            );
            contactInfo.setCompanyName(
                    binding.companyName.getText().toString()
            );
            // Converts the displayed day-first date back to year-first, e.g. "05.03.1990" becomes
            // "1990-03-05".
            contactInfo.setDateOfBirth(
                    convertDob(binding.dob.getText().toString())
            );
            Bundle bundle = new Bundle();
            bundle.putParcelable("Reports_customerInfoKey", contactInfo);
            mainActivity.getSupportFragmentManager().setFragmentResult("Reports_saveCustomerKey", bundle);
        });
    }

    /**
     * Walks the view tree depth-first from the root, attaching the watcher to every TextView,
     * EditText subclasses included.
     */
    private void setupChangeListeners(View view) {
        if (view instanceof ViewGroup) {
            int i = 0;
            while (i < ((ViewGroup) view).getChildCount()) {
                View childView = ((ViewGroup) view).getChildAt(i);
                setupChangeListeners(childView);
                i++;
            }
        }

        if (view instanceof TextView) {
            ((TextView) view).addTextChangedListener(textWatcher);
        }
    }

    private void setupDob() {
        binding.dob.setOnClickListener(v -> {
            // A fresh instance makes the picker open on today's date rather than a previous
            // choice.
            calendar = Calendar.getInstance();
            DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
                // DatePicker months are zero-based like Calendar.MONTH, so values are stored
                // without adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Locale.US keeps the formatted date independent of the device locale.
                SimpleDateFormat format = new SimpleDateFormat(DateFormatEnum.DOB.toString(), Locale.US);
                binding.dob.setText(format.format(calendar.getTime()));
            };
            new DatePickerDialog(requireActivity(), android.R.style.Theme_Holo_Dialog, date,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    private void setupUserInfo() {
        // Without a record the fields stay as the layout defines them.
        if (contactInfo == null)
            return;

        binding.firstName.setText(
                contactInfo.getFirstName()
        );
        binding.lastName.setText(
                contactInfo.getLastName()
        );
        binding.address.setText(
                contactInfo.getAddress()
        );
        binding.city.setText(
                contactInfo.getCity()
        );
        binding.state.setText(
                contactInfo.getState()
        );
        binding.country.setText(
                contactInfo.getCountry()
        );
        binding.postalCode.setText(
                contactInfo.getPostalCode()
        );
        binding.email.setText(
                contactInfo.getEmail()
        );
        binding.companyName.setText(
                contactInfo.getCompanyName()
        );
        // Stored year-first dates are shown day-first, e.g. "1990-03-05" becomes "05.03.1990".
        binding.dob.setText(
                convertDob(contactInfo.getDateOfBirth())
        );
    }

    // Reverses the order of the date parts, switching between "-" and "." separated forms
    private String convertDob(String dob) {
        // Null or blank input is returned as given.
        if (StringUtils.isBlank(dob))
            return dob;

        // The character class splits on '.', '|' or '-', so "1990|03|05" also yields three parts.
        String[]  ar = dob.split("[.|-]");

        // Any other number of parts, such as a lone year, is returned unchanged.
        if (ar.length != 3)
            return dob;

        // The first part's length picks the direction: four digits means year-first, turned into
        // dotted day-first; two means day-first, turned into dashed year-first. A one-digit day
        // like "5.3.1990" matches neither and is returned unchanged.
        switch (ar[0].length()) {
            case 4:
                return StringUtils.join(new String[] {ar[2], ".", ar[1], ".", ar[0]});
            case 2:
                return StringUtils.join(new String[] {ar[2], "-", ar[1], "-", ar[0]});
            default:
                return dob;
        }
    }

    private void setViewOnly() {
        if (rolesHelper.canViewEverything()) {
            binding.firstName.setEnabled(false);
            binding.lastName.setEnabled(false);
            binding.address.setEnabled(false);
            binding.city.setEnabled(false);
            binding.state.setEnabled(false);
            binding.country.setEnabled(false);
            binding.postalCode.setEnabled(false);
            binding.email.setEnabled(false);
            binding.companyName.setEnabled(false);
            binding.dob.setEnabled(false);
            binding.saveButton.setVisibility(View.GONE);
        }
    }
}
