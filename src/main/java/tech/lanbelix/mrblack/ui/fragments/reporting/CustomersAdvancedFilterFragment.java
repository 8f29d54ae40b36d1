/*
 * Lets the user edit an AdvancedFilter for the customer list, with the filter bound to the form,
 * tags taken from the venue and dates chosen in picker dialogs. init attaches the presenter, and
 * setupViews receives the venue, binds the filter and builds the tag list. On Done,
 * performAdvancedFilter copies every text field, radio button and checked tag into the bound
 * filter. It then hands the filter to the target CustomersListFragment and pops the back stack.
 * setAdvancedFilter is expected before setupViews, because setupViews binds whatever
 * advancedFilter holds at that moment.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.FragmentCustomersAdvancedFilterBinding;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.extension.ModelsKt;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;

public class CustomersAdvancedFilterFragment extends NetworkFragment<FragmentCustomersAdvancedFilterBinding> implements View.OnClickListener, CustomerFilterContract.View {

    /**
     * Shared by the binding, the date picker listener and setupTags. Once setAdvancedFilter has
     * run it is never null, because a null argument becomes a new empty filter.
     */
    private AdvancedFilter advancedFilter;

    private Venue venue;
    /**
     * Created in setupViews and shared by both date pickers, so either picker opens on the day
     * last picked in either one.
     */
    private Calendar calendar;

    private CustomerFilterPresenter presenter;

    public void setAdvancedFilter(AdvancedFilter filter) {
        this.advancedFilter = filter != null ? filter : new AdvancedFilter();
    }

    @Override
    public FragmentCustomersAdvancedFilterBinding inflate(LayoutInflater inflater) {
        return FragmentCustomersAdvancedFilterBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new CustomerFilterPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(final Venue venue) {

        this.venue = venue;

        binding.setAdvancedFilter(advancedFilter);
        binding.setClicker(this);
        binding.setCurrencySymbol(ModelsKt.currency(venue));

        calendar = Calendar.getInstance();
        setupTags();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is still null if init never ran.
        if (presenter != null) presenter.detachView();
    }

    private void setupTags() {
        // A non-empty filter passes its saved tags along with all venue tags so they appear
        // pre-selected. Otherwise only the venue tags are passed.
        if (advancedFilter != null && !advancedFilter.isEmpty()) {
            binding.tagsFL.setTags(venue.getTags(), advancedFilter.tags);
        } else {
            binding.tagsFL.setTags(venue.getTags());
        }
    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
			case R.id.clearFilterTxt:
                // Clear swaps in a new object instead of resetting fields. Rebinding it and resetting
                // the tags is what empties the form, and performAdvancedFilter later reads this
                // instance from the binding.
                advancedFilter = new AdvancedFilter();
                binding.setAdvancedFilter(advancedFilter);
                setupTags();
                break;
            case R.id.doneTxt:
                // Only a CustomersListFragment target receives the filter. With any other target,
                // Done does nothing and the screen stays open.
                Fragment f = getTargetFragment();
                if (f instanceof CustomersListFragment) {
                    AdvancedFilter advancedFilter;
                    try {
                        advancedFilter = performAdvancedFilter();
                    } catch (NumberFormatException e) {
                        break;
                    }
                    ((CustomersListFragment)f).setAdvancedFilter(advancedFilter);
                    getParentFragmentManager().popBackStack();
                }
                break;
			case R.id.startDateTxt:
				showDatePickerDialog(true);
				break;
			case R.id.endDateTxt:
				showDatePickerDialog(false);
				break;
		}
    }

    /**
     * startDate selects which filter field receives the chosen day. The shared calendar keeps its
     * time of day, and only year, month and day are replaced.
     */
    private void showDatePickerDialog(final boolean startDate) {
        DatePickerDialog.OnDateSetListener dateSetListener =
                (view, year, monthOfYear, dayOfMonth) -> {
                    calendar.set(Calendar.YEAR, year);
                    // The picker and Calendar both count months from zero, so monthOfYear passes
                    // through unchanged.
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat(DateFormatEnum.SINCE.toString(), Locale.US);

                    if (startDate)
                        advancedFilter.startDate.set(new DateTime(calendar.getTimeInMillis()));
                    else
                        advancedFilter.endDate.set(new DateTime(calendar.getTimeInMillis()));
                };

        DatePickerDialog dialog = new DatePickerDialog(requireActivity(),
                android.R.style.Theme_Holo_Dialog,
                dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Works on the instance held by the binding, so after Clear it fills the new object. An empty
     * number field becomes null: min "100" with max "" gives 100 and null.
     */
    private AdvancedFilter performAdvancedFilter() {
        AdvancedFilter advancedFilter = binding.getAdvancedFilter();

        String minTotalSpend = binding.minTotalSpendTxt.getText().toString();
        advancedFilter.minTotalSpend.set(minTotalSpend.isEmpty() ? null : Integer.valueOf(minTotalSpend));

        String maxTotalSpend = binding.maxTotalSpendTxt.getText().toString();
        advancedFilter.maxTotalSpend.set(maxTotalSpend.isEmpty() ? null : Integer.valueOf(maxTotalSpend));

        String minAvgSpend = binding.minAvgSpendTxt.getText().toString();
        advancedFilter.minAvgSpend.set(minAvgSpend.isEmpty() ? null : Integer.valueOf(minAvgSpend));

        String maxAvgSpend = binding.maxAvgSpendTxt.getText().toString();
        advancedFilter.maxAvgSpend.set(maxAvgSpend.isEmpty() ? null : Integer.valueOf(maxAvgSpend));

        String minRating = binding.minRatingTxt.getText().toString();
        advancedFilter.minRating.set(minRating.isEmpty() ? null : Integer.valueOf(minRating));

        String maxRating = binding.maxRatingTxt.getText().toString();
        advancedFilter.maxRating.set(maxRating.isEmpty() ? null : Integer.valueOf(maxRating));

        boolean isGuestList = binding.guestlistRB.isChecked();
        // An unchecked radio stores null rather than false, so only true or null is ever stored.
        advancedFilter.guestlistRB.set(isGuestList ? true : null);

        boolean isBottleService = binding.bottleserviceRB.isChecked();
        advancedFilter.bottleserviceRB.set(isBottleService ? true : null);

        // Dates are parsed back from the fields' text with the SINCE pattern. If the text fails to
        // parse, the error is logged and the date already in the filter, such as one set by the
        // picker, stays as it was.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(DateFormatEnum.SINCE.toString());
        String startDate = binding.startDateTxt.getText().toString();
        try {
            advancedFilter.startDate.set(startDate.isEmpty() ? null : new DateTime(sdf.parse(startDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String endDate = binding.endDateTxt.getText().toString();
        try {
            advancedFilter.endDate.set(endDate.isEmpty() ? null : new DateTime(sdf.parse(endDate)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Clearing before addAll makes the selection exactly the tags checked right now.
        advancedFilter.tags.clear();
        advancedFilter.tags.addAll(binding.tagsFL.getCheckedTags());

        return advancedFilter;
    }

}
