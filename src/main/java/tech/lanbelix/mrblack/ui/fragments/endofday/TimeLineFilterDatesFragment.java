/*
 * Lets the user pick a start date and an end date for a timeline filter and hands both back to the
 * screen below. newInstance stores the current dates as arguments. init wires up the toolbar and
 * the click listeners and shows those dates. Each date picker writes its choice through DateFiller
 * into a label and into dateFrom or dateTo. Done pops this screen and publishes both strings as a
 * fragment result under the same keys used for the arguments, so the caller gets back what it
 * passed in plus any changes. An empty string means no date is set.
 */
package tech.lanbelix.mrblack.ui.fragments.endofday;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.FragmentTimelineDatesFilterBinding;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class TimeLineFilterDatesFragment extends NetworkFragment<FragmentTimelineDatesFilterBinding> {

    private FragmentManager fragmentManager;

    private static final String TAG_TIMELINE_FILTER = "TIMELINE_FILTER";
    /**
     * Both fields hold dates already in the SERVER format, with empty meaning unset. These exact
     * strings are what Done publishes.
     */
    private String dateTo = "";
    private String dateFrom = "";

    @Override
    public FragmentTimelineDatesFilterBinding inflate(LayoutInflater inflater) {
        return FragmentTimelineDatesFilterBinding.inflate(inflater);
    }

    @Override
    public void init() {
        Log.d(TAG_TIMELINE_FILTER, "onViewCreated");
        // This is captured before setupViewsAndDates because the toolbar back action set up there
        // pops this manager.
        fragmentManager = getParentFragmentManager();
        setupViewsAndDates();
    }

    private void setupToolbar() {
        ToolbarView toolbarView = getToolbar();
        if (toolbarView == null) {
            return;
        }
        toolbarView.hideAllViews();
        toolbarView.setTitle(R.string.eod_timeline_title);
        toolbarView.setLeftTextButton(R.string.back, true, 0);
        toolbarView.actionLeft(() -> {
            fragmentManager.popBackStack();
            return Unit.INSTANCE;
        });
    }

    /**
     * DateFiller is an inner class so its picker callbacks can reach binding and the two date
     * fields. It is created with the fragment, before any click can happen.
     */
    private final DateFiller dateFiller = new DateFiller();

    public static TimeLineFilterDatesFragment newInstance(String dateFrom, String dateTo) {
        Bundle bundle = new Bundle();
        bundle.putString("Timeline_dateFromKey", dateFrom);
        bundle.putString("Timeline_dateToKey", dateTo);

        TimeLineFilterDatesFragment fragment = new TimeLineFilterDatesFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setupViewsAndDates() {
        setupToolbar();

        // The listeners are attached before the argument check, so the buttons work even when no
        // arguments were given.
        binding.btnClear.setOnClickListener(this::onClick);
        binding.btnDone.setOnClickListener(this::onClick);
        binding.dateStart.setOnClickListener(this::onClick);
        binding.dateEnd.setOnClickListener(this::onClick);

        if (getArguments() == null) {
            return;
        }
        // The empty default covers both a missing key and a null date passed to newInstance, so
        // the isEmpty checks below never see null.
        dateTo = requireArguments().getString("Timeline_dateToKey", "");
        dateFrom = requireArguments().getString("Timeline_dateFromKey", "");

        // When a date is missing, the label keeps its layout text.
        if (!dateFrom.isEmpty())
            binding.dateStart.setText(dateFrom);
        if (!dateTo.isEmpty())
            binding.dateEnd.setText(dateTo);
    }

    private void onClick(View v) {
        // Pickers open on today's date. Joda months run from 1 to 12 while DatePickerDialog
        // expects 0 to 11, hence the minus one: March gives 3 - 1 = 2.
        DateTime dateTime = DateTime.now();
        switch (v.getId()) {
            case R.id.btnClear:
                binding.dateStart.setText("Start Date");
                binding.dateEnd.setText("End Date");
                // Clearing only resets local state. Nothing is sent back until Done.
                dateTo = dateFrom = "";
                break;
            case R.id.btnDone:
                // The result is stored on the parent manager under Timeline_datesRequestKey, where
                // the screen below picks it up after this one is popped.
                getParentFragmentManager().popBackStack();
                Bundle bundle = new Bundle();
                bundle.putString("Timeline_dateFromKey", dateFrom);
                bundle.putString("Timeline_dateToKey", dateTo);
                getParentFragmentManager().setFragmentResult("Timeline_datesRequestKey", bundle);
                break;

            case R.id.dateEnd:
                new DatePickerDialog(
                        requireActivity(),
                        android.R.style.Theme_Holo_Dialog,
                        dateFiller::fillDateTo,
                        dateTime.getYear(),
                        dateTime.getMonthOfYear() - 1,
                        dateTime.getDayOfMonth()).show();
                break;

            case R.id.dateStart:
                new DatePickerDialog(
                        requireActivity(),
                        android.R.style.Theme_Holo_Dialog,
                        dateFiller::fillDateFrom,
                        dateTime.getYear(),
                        dateTime.getMonthOfYear() - 1,
                        dateTime.getDayOfMonth()).show();
                break;
        }
    }

    @Override
    public void onNetworkChanged(boolean connected) {

    }

    private class DateFiller {

        /**
         * The picker's own view argument is ignored. Each callback only chooses which label
         * receives the date.
         */
        void fillDateTo(View view, int year, int month, int dayOfMonth) {
            fillDate(binding.dateEnd, year, month, dayOfMonth);
        }

        void fillDateFrom(View view1, int year, int month, int dayOfMonth) {
            fillDate(binding.dateStart, year, month, dayOfMonth);
        }

        private void fillDate(TextView view, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            // The picker gives a 0-based month, which is what Calendar uses, so it is passed
            // straight through. The time of day stays at the current time, and only the fields in
            // the SERVER pattern reach the output.
            calendar.set(year, month, dayOfMonth);
            // Locale.US keeps digits and names in one fixed form whatever the device language is.
            SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormatEnum.SERVER.toString(), Locale.US);
            String sResultDateFrom = dateFormat.format(calendar.getTime());
            // The label's id picks which field is updated, so the stored string always equals the
            // text shown.
            switch (view.getId()) {

                case R.id.dateStart:
                    dateFrom = sResultDateFrom;
                    break;
                case R.id.dateEnd:
                    dateTo = sResultDateFrom;
                    break;
            }
            view.setText(sResultDateFrom);
        }

    }


}
