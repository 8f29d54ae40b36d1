/*
 * Shows the details of one check in a dialog. newInstance stores the venue in the arguments
 * Bundle, and setCheckInfo adds the check to that same Bundle. onCreateView sets up the window,
 * binds the views and fills them from that Bundle. Payments are summed per method alias into a
 * map, and each sum gets its own inflated row. An optional listener makes a menu button visible
 * that passes the check id back.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;
import tech.lanbelix.mrblack.domain.models.checks.PaymentTO;
import tech.lanbelix.mrblack.enums.DateFormatEnum;
import tech.lanbelix.mrblack.ui.adapters.CheckItemsListAdapter;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;

/**
 * Dialog for one check: venue header, opening and closing date and time, totals, payment sums per
 * method and the item list. setCheckInfo must be called before the view is created, because
 * setupViews reads the check unconditionally.
 */
public class CheckInformation extends DialogFragment {

    /**
     * Shown when the opening date or time is missing. Missing closing values hide their whole row
     * instead.
     */
    private static final String DATE_NOT_ASSIGNED = "N/D";

    private static final String PAYMENT_METHOD_CASH = "CASH";
    private static final String PAYMENT_METHOD_DEBIT = "DEBIT";
    private static final String PAYMENT_METHOD_VISA = "VISA";

    /**
     * Holds the summed amount for each method alias. Because it is a HashMap, the payment rows
     * appear in hash order, not in the order the payments arrived.
     */
    private final HashMap<String, Double> paymentMethod = new HashMap<>();

    private OmnivoreTicketTO checkInfo;
    /**
     * Optional. setupViews reads it once, so it must be set before the view is created; when it is
     * null the menu button stays hidden.
     */
    private SelectElementClickListener listener;

    private RecyclerView itemsListRV;

    private TextView clubName;
    private TextView clubAddress;
    private TextView checkNumber;
    private TextView checkOpeningDate;
    private TextView checkOpeningTime;
    private LinearLayout closingDateLL;
    private TextView checkClosingDate;
    private LinearLayout closingTimeLL;
    private TextView checkClosingTime;
    private TextView checkTable;
    private TextView checkGuests;
    private TextView checkStatus;
    private TextView checkSubtotal;
    private LinearLayout taxLL;
    private TextView checkTax;
    private LinearLayout serviceLL;
    private TextView checkService;
    private TextView checkTotal;
    private LinearLayout paymentMethodLL;

    private ImageView menuButton;
    private ImageView backButton;

    /**
     * Stores the venue under "venueInfoKey". Creating the dialog this way also gives it an
     * arguments Bundle, which setCheckInfo needs because requireArguments throws when there is
     * none.
     */
    public static CheckInformation newInstance(Venue venueInfo) {
        Bundle args = new Bundle();
        args.putSerializable("venueInfoKey", venueInfo);

        CheckInformation fragment = new CheckInformation();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_information, container);

        // Window features must be requested before the dialog receives its content view.
        // DialogFragment sets that content only after onCreateView returns, so requesting them
        // here works.
        setupDialogProperties();
        findViews(view);
        setupViews();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The size is applied in onStart, once the dialog window exists. The dialog then spans the
        // full width and is only as tall as its content.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void setupDialogProperties() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(R.drawable.dialog_mrblack_inset_background);
        }

        // Back presses and outside taps do not close the dialog; only the back button's dismiss
        // call does.
        dialog.setCancelable(false);
    }

    private void findViews(View view) {
        backButton = view.findViewById(R.id.backButton);
        clubName = view.findViewById(R.id.clubName);
        clubAddress = view.findViewById(R.id.clubAddress);
        checkNumber = view.findViewById(R.id.checkNumber);
        checkOpeningDate = view.findViewById(R.id.checkOpeningDate);
        checkOpeningTime = view.findViewById(R.id.checkOpeningTime);

        closingDateLL = view.findViewById(R.id.closingDateLL);
        checkClosingDate = view.findViewById(R.id.checkClosingDate);

        closingTimeLL = view.findViewById(R.id.closingTimeLL);
        checkClosingTime = view.findViewById(R.id.checkClosingTime);

        checkTable = view.findViewById(R.id.checkTable);
        checkGuests = view.findViewById(R.id.checkGuests);
        checkStatus = view.findViewById(R.id.checkStatus);
        checkSubtotal = view.findViewById(R.id.checkSubtotal);
        taxLL = view.findViewById(R.id.taxLL);
        checkTax = view.findViewById(R.id.checkTax);
        serviceLL = view.findViewById(R.id.serviceLL);
        checkService = view.findViewById(R.id.checkService);
        checkTotal = view.findViewById(R.id.checkTotal);
        paymentMethodLL = view.findViewById(R.id.paymentMethodLL);
        menuButton = view.findViewById(R.id.menuButton);

        itemsListRV = view.findViewById(R.id.itemsListRV);
    }

    private void setupViews() {
        backButton.setOnClickListener(view -> dismiss());

        // An empty Venue stands in when no venue was stored. Each null address part becomes "", so
        // address "1 Main St", a null city and country "US" give "1 Main St, , US".
        Venue venue = new Venue();
        if (requireArguments().containsKey("venueInfoKey")) {
            venue = (Venue) requireArguments().getSerializable("venueInfoKey");
        }
        // setCheckInfo keeps the check in the arguments too, so a recreated dialog shows it again.
        checkInfo = (OmnivoreTicketTO) requireArguments().getSerializable("checkInfoKey");

        clubName.setText(venue.getName());
        clubAddress.setText(String.format("%s, %s, %s",
                venue.getAddress() != null
                        ? venue.getAddress() : "",
                venue.getCity() != null
                        ? venue.getCity() : "",
                venue.getCountry() != null
                        ? venue.getCountry() : ""));

        checkNumber.setText(String.valueOf(checkInfo.getTicketNumber()));

        // DateTime.parse reads the stored string as ISO-8601 before it is formatted with the SINCE
        // pattern.
        if (StringUtils.isNotEmpty(checkInfo.getOpenedAtDate())) {
            String formattedData = StringFormatter.formatDate(
                    DateTime.parse(checkInfo.getOpenedAtDate()), DateFormatEnum.SINCE.toString());
            checkOpeningDate.setText(formattedData);
        } else {
            checkOpeningDate.setText(DATE_NOT_ASSIGNED);
        }

        if (StringUtils.isNotEmpty(checkInfo.getOpenedAtTime())) {
            // substring(0, 5) keeps the first five characters, so "21:45:00" becomes "21:45"
            // before formatting. A value shorter than five characters throws
            // StringIndexOutOfBoundsException.
            String formattedTime = StringFormatter
                    .formatTime(checkInfo.getOpenedAtTime().substring(0, 5), false);
            checkOpeningTime.setText(formattedTime);
        } else {
            checkOpeningTime.setText(DATE_NOT_ASSIGNED);
        }

        // Unlike the opening values, a missing closing date or time removes its row with GONE
        // instead of showing the placeholder.
        if (StringUtils.isNotEmpty(checkInfo.getClosedAtDate())) {
            String formattedData = StringFormatter.formatDate(
                    DateTime.parse(checkInfo.getClosedAtDate()), DateFormatEnum.SINCE.toString());
            checkClosingDate.setText(formattedData);
            closingDateLL.setVisibility(View.VISIBLE);
        } else {
            closingDateLL.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(checkInfo.getClosedAtTime())) {
            String formattedTime = StringFormatter
                    .formatTime(checkInfo.getClosedAtTime().substring(0, 5), false);
            checkClosingTime.setText(formattedTime);
            closingTimeLL.setVisibility(View.VISIBLE);
        } else {
            closingTimeLL.setVisibility(View.GONE);
        }

        checkTable.setText(checkInfo.getTableName());
        // A null guest count is shown as "0".
        checkGuests.setText(checkInfo.getGuestCount() == null
                ? "0" : String.valueOf(checkInfo.getGuestCount()));
        checkStatus.setText(checkInfo.getOpen() ? "Opened" : "Closed");
        checkSubtotal.setText(String.valueOf(checkInfo.getSubTotal()));

        Double tax = checkInfo.getTax();
        // The tax row is shown only for a positive value; null or zero hides it. The service row
        // below follows the same rule.
        if (tax != null && tax > 0) {
            checkTax.setText(String.valueOf(tax));
            taxLL.setVisibility(View.VISIBLE);
        } else taxLL.setVisibility(View.GONE);

        Double service = checkInfo.getBottleService();
        if (service != null && service > 0) {
            checkService.setText(String.valueOf(service));
            serviceLL.setVisibility(View.VISIBLE);
        } else serviceLL.setVisibility(View.GONE);


        checkTotal.setText(String.valueOf(checkInfo.getTotal()));

        if (checkInfo.getPayments() != null && !checkInfo.getPayments().isEmpty()) {
            List<PaymentTO> payments = checkInfo.getPayments();

            if (payments != null && !payments.isEmpty()) {
                // Sum payment amounts per payment method
                for (PaymentTO payment : payments) {
                    String paymentMethodAlias = payment.getMethodAlias();
                    if (paymentMethod.containsKey(paymentMethodAlias)) {
                        Double amount = paymentMethod.get(paymentMethodAlias) + payment.getAmount();
                        paymentMethod.put(paymentMethodAlias, amount);
                    } else {
                        paymentMethod.put(paymentMethodAlias, payment.getAmount());
                    }
                }
            }

            if (!paymentMethod.isEmpty()) {
                for (Map.Entry<String, Double> payment : paymentMethod.entrySet()) {

                    LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.element_check_payment_method, null);

                    TextView paymentMethodAlias = item.findViewById(R.id.paymentAlias);
                    paymentMethodAlias.setText(String.format("%s:", payment.getKey()));

                    TextView paymentMethodAmount = item.findViewById(R.id.paymentAmount);
                    // "%.2f" formats with the default locale, so 15.0 shows as "15.00" and may use
                    // a comma as the decimal separator in some locales.
                    paymentMethodAmount.setText(String.format("%.2f", payment.getValue()));

                    paymentMethodLL.addView(item);
                }
            }
        }

        if (listener != null) {
            // The listener receives the check's id string, not the check object.
            menuButton.setOnClickListener(view -> listener.onClick(checkInfo.getId()));
            menuButton.setVisibility(View.VISIBLE);
        } else {
            menuButton.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        itemsListRV.setLayoutManager(layoutManager);

        CheckItemsListAdapter adapter = new CheckItemsListAdapter(checkInfo.getItemsList());
        itemsListRV.setAdapter(adapter);
    }

    /**
     * Call this only on an instance that has arguments, such as one from newInstance; otherwise
     * requireArguments throws.
     */
    public void setCheckInfo(OmnivoreTicketTO checkInfo) {
        this.checkInfo = checkInfo;
        requireArguments().putSerializable("checkInfoKey", checkInfo);
    }

    public void setListener(SelectElementClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the menu button; it receives the id of the shown check.
     */
    @FunctionalInterface
    public interface SelectElementClickListener {
        void onClick(String data);
    }
}
