/*
 * A horizontal date section for reports that shows either a preset period (today, the last 7 days,
 * the last month) or a start and end date the user picks. The start and end calendars are static,
 * so all instances share them; they are seeded from the ReportsSavedDate singleton, which keeps a
 * picked range. setType switches the visible block and, for presets, rebuilds the range from the
 * current time. Date pickers write the chosen day to the shared calendars and the singleton, then
 * notify the OnDateChangeListener. Callers read the range through getStartDate and getEndDate.
 */
package tech.lanbelix.mrblack.ui.widgets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import tech.lanbelix.mrblack.R;

public class ReportDateSection extends LinearLayout {
    /**
     * Set once at class load to the very Calendar objects the singleton holds, until a preset
     * replaces them with new instances.
     */
    private static Calendar startDate = ReportsSavedDate.getInstance().getStartTime();
    private static Calendar endDate = ReportsSavedDate.getInstance().getEndTime();
    /**
     * Starts as today, but the visible blocks change only through setType.
     */
    private ObservableField<CalendarType> type = new ObservableField<>(CalendarType.TYPE_TODAY);
    private OnDateChangeListener dateChangeListener;

    LinearLayout switchableDateBlock;

    LinearLayout selectableDateBlock;

    TextView date;

    TextView dateStart;

    TextView dateEnd;


    public ReportDateSection(Context context) {
        this(context, null, 0);
    }

    public ReportDateSection(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportDateSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.report_date_section, this);
        // 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
        // In the layout editor, view lookups and click listeners are skipped, so only the inflated
        // layout is previewed.
        if (!isInEditMode()) {
            setupViews();
            setupButtons();
        }
    }

    private void setupViews() {
        switchableDateBlock = findViewById(R.id.switchableDateBlock);
        selectableDateBlock = findViewById(R.id.selectableDateBlock);
        date = this.findViewById(R.id.data);
        // Formatting the today label also resets both shared calendars to now, so the start and
        // end labels set below show today.
        date.setText(performDate(CalendarType.TYPE_TODAY));
        dateStart = this.findViewById(R.id.dateStart);
        dateStart.setText(performDate(startDate));
        dateEnd = this.findViewById(R.id.dateEnd);
        dateEnd.setText(performDate(endDate));
    }

    /**
     * Must be called after setupViews has found the child views. Presets show the single-date
     * block and recompute the range.
     */
    public void setType(CalendarType type) {
        this.type.set(type);
        switch (type){
            case TYPE_TODAY:
            case TYPE_WEEK:
            case TYPE_MONTH:
                switchableDateBlock.setVisibility(VISIBLE);
                selectableDateBlock.setVisibility(GONE);
                break;
        case TYPE_RANGE:
            switchableDateBlock.setVisibility(GONE);
            selectableDateBlock.setVisibility(VISIBLE);
            // Reloads from the singleton, so dates chosen earlier with the pickers, which also
            // wrote the singleton, come back after a preset replaced the shared fields.
            startDate = ReportsSavedDate.getInstance().getStartTime();
            endDate = ReportsSavedDate.getInstance().getEndTime();
            dateStart.setText(performDate(startDate));
            dateEnd.setText(performDate(endDate));
            break;
            default:
                throw new NullPointerException("This calendar type is not supported");
        }
        // For a range, the single-date label keeps its previous text.
        if (!CalendarType.TYPE_RANGE.equals(type)){
            date.setText(performDate(type));
        }
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    private String performDate (Calendar date){
        // LLL gives the stand-alone abbreviated month name in the default locale, followed by a
        // two-digit day and a four-digit year.
        SimpleDateFormat format = new SimpleDateFormat("LLL dd, yyyy");
        return format.format(date.getTime());
    }

    /**
     * Each preset builds new calendars from the current time, and both ends keep the current time
     * of day. TYPE_RANGE falls through to an empty string.
     */
    private String performDate(CalendarType type) {
        if (this.type == null){
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("LLL dd, yyyy");
        switch (type) {
            case TYPE_TODAY: {
                startDate = Calendar.getInstance();
                endDate = Calendar.getInstance();
                return format.format(Calendar.getInstance().getTime());
            }
            case TYPE_WEEK: {
                startDate = Calendar.getInstance();
                endDate = Calendar.getInstance();
                startDate.add(Calendar.DATE, -7);
                return format.format(startDate.getTime()) + " to " + format.format(endDate.getTime());
            }
            case TYPE_MONTH: {
                startDate = Calendar.getInstance();
                endDate = Calendar.getInstance();
                // Calendar.add clamps the day of month, so going back from the 31st into a 30-day
                // month lands on the 30th.
                startDate.add(Calendar.MONTH, -1);
                return format.format(startDate.getTime()) + " to " + format.format(endDate.getTime());
            }
        }
        return "";
    }

    private void setupButtons() {
        dateStart.setOnClickListener(view -> {
            DatePickerDialog.OnDateSetListener onDateSetListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
                // Changes only the date fields of the shared calendar, keeping its time of day;
                // the month is zero-based, as the picker reports it. The change listener must be
                // registered before a date is picked.
                startDate.set(year, monthOfYear, dayOfMonth);
                dateStart.setText(performDate(startDate));
                ReportsSavedDate.getInstance().setStartTime(startDate);
                dateChangeListener.onDateChange();
            };
            // The picker opens on the current start date.
            DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), android.R.style.Theme_Holo_Dialog, onDateSetListener, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });

        dateEnd.setOnClickListener(view -> {
            DatePickerDialog.OnDateSetListener onDateSetListener = (datePicker, year, monthOfYear, dayOfMonth) -> {
                // Mirrors the start picker for the end date and the singleton's end time.
                endDate.set(year, monthOfYear, dayOfMonth);
                dateEnd.setText(performDate(endDate));
                ReportsSavedDate.getInstance().setEndTime(endDate);
                dateChangeListener.onDateChange();
            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), android.R.style.Theme_Holo_Dialog, onDateSetListener, endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        });
    }

    public void setOnDateChangeListener(OnDateChangeListener listener){
        this.dateChangeListener = listener;
    }

    public enum CalendarType{
        TYPE_TODAY,
        TYPE_WEEK,
        TYPE_MONTH,
        TYPE_RANGE
    }

    /**
     * Process-wide holder created eagerly. The getters return the stored Calendar itself, so
     * changes made through a returned object are seen by every holder of it.
     */
    static class ReportsSavedDate{
        private static final ReportsSavedDate instance = new ReportsSavedDate();

        public static ReportsSavedDate getInstance() {
            return instance;
        }

        /**
         * Both default to the time this holder was created.
         */
        private Calendar startTime = Calendar.getInstance();
        private Calendar endTime = Calendar.getInstance();


        Calendar getStartTime() {
            return startTime;
        }

        void setStartTime(Calendar startTime) {
            this.startTime = startTime;
        }

        Calendar getEndTime() {
            return endTime;
        }

        void setEndTime(Calendar endTime) {
            this.endTime = endTime;
        }
    }

    public interface OnDateChangeListener{
        void onDateChange();
    }
}
