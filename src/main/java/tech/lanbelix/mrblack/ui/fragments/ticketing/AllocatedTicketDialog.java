/*
 * A dialog for handing out part of a ticket's remaining allocation to one person picked from a
 * searchable list. setup stores the ticket, the people and a send listener, and can run before or
 * after the view exists; onViewCreated and the posted fillViews then fill in the views from those
 * fields. The count field and the list selection each update allocateCount or selectedUserInfo and
 * then call setupSendButton, which enables send only when both are set and the count fits. Send
 * hands an AllocatedTicketTO to the listener and closes the dialog.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.models.ticketing.AllocatedTicketTO;
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO;
import tech.lanbelix.mrblack.ui.fragments.ticketing.adapters.AllocateTicketAdapter;
import tech.lanbelix.mrblack.util.SimpleTextWatcher;

public class AllocatedTicketDialog extends DialogFragment implements View.OnClickListener, AllocateTicketAdapter.SingleClickListener {

    private Button sendActionButton;
    private Button cancelActionButton;

    private TextView titleTextView;

    private TextView subTitleTextView;

    private SearchView searchUsersView;

    private RecyclerView peopleRecyclerView;

    private TextInputEditText countOfTicketsInput;

    private AllocateTicketAdapter allocateTicketAdapter;

    private TicketTO ticket;

    private List<SearchUserInfo> searchUserInfoList;

    private OnSendListener onSendListener;

    private SearchUserInfo selectedUserInfo;

    /**
     * Number of tickets to give; 0 means no valid count is entered, which keeps the send button
     * disabled.
     */
    private Short allocateCount = 0;

    private Activity activity;

    /**
     * Empty until setup copies the ticket name here, so the subtitle can be shown even when setup
     * ran before the view existed.
     */
    private String subtitle = "";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ticket, the people and the send listener live only in fields, so a dialog the system
        // recreates would come back empty. It is closed instead.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature must be requested before the layout is inflated into the dialog, so
        // this runs first.
        setupDialogProperties();
        View v = inflater.inflate(R.layout.dialog_ticket_allocate, container);
        setUpViews(v);
        // Posted so it runs after the view is attached; the subtitle and ticket may have been set
        // by setup before this point.
        v.post(this::fillViews);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = requireActivity();
        // Send starts disabled here; it is enabled later only through setupSendButton.
        setupButtonsVisibility();
        // The adapter can only be built once the RecyclerView exists, so a list given to setup
        // before the view was created is attached here.
        if (searchUserInfoList != null) {
            setupPeopleAdapter(searchUserInfoList);

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(@androidx.annotation.NonNull DialogInterface dialog) {
        // Clears the selection and search state kept in the adapter before the dialog goes away.
        allocateTicketAdapter.setSelectedItemPosition(-1);

        allocateTicketAdapter.setSearchUserInfo(null);
        super.onCancel(dialog);
    }

    private void setupDialogProperties() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.dialog_mrblack_corner_background);
        dialog.setCancelable(false);
    }

    private void setUpViews(View v) {
        sendActionButton = v.findViewById(R.id.sendActionButton);
        cancelActionButton = v.findViewById(R.id.cancelActionButton);
        titleTextView = v.findViewById(R.id.textViewSendTicketsDialog);
        subTitleTextView = v.findViewById(R.id.textViewTicketName);
        searchUsersView = v.findViewById(R.id.searchUsersView);
        countOfTicketsInput = v.findViewById(R.id.countOfTicketInput);
        peopleRecyclerView = v.findViewById(R.id.peopleRecyclerView);
    }

    /**
     * May be called before the view exists; the fields are stored first and the views are updated
     * straight away only if the view is already there.
     */
    public void setup(TicketTO ticket, List<SearchUserInfo> searchUserInfoList, OnSendListener onSendListener) {
        this.ticket = ticket;
        this.subtitle = ticket.getName();
        this.searchUserInfoList = searchUserInfoList;
        this.onSendListener = onSendListener;
        if (getView() == null) return;
        if (searchUserInfoList != null) {
            setupPeopleAdapter(searchUserInfoList);
        }
        fillViews();
    }

    private void fillViews() {
        subTitleTextView.setText(subtitle);
        // Each edit is parsed as a short; text that does not parse, or a number above the tickets
        // still free, is wiped from the field. Wiping changes the text again, so the watcher then
        // sees an empty string, sets allocateCount back to 0 and disables send. For example, with
        // a capacity of 50 and 45 already allocated, typing 7 clears the field while 5 is
        // accepted.
        countOfTicketsInput.addTextChangedListener((SimpleTextWatcher) editable -> {

            if (!editable.toString().isEmpty()) {
                short count;
                try {
                    count = Short.parseShort(editable.toString());
                } catch (NumberFormatException e) {
                    countOfTicketsInput.setText("");
                    return;
                }
                if (count > ticket.getAllocateCapacity() - ticket.getAllocatedCount()) {
                    countOfTicketsInput.setText("");
                } else {
                    allocateCount = count;
                }
            } else {
                allocateCount = 0;
            }
            setupSendButton();
        });

    }

    private void setupSendButton() {
        // All three are needed: a ticket from setup, a positive count and a picked person.
        if (ticket != null && allocateCount > 0 && selectedUserInfo != null) {
            // Checks the free capacity again (capacity minus allocated), since the ticket's counts
            // are read at this moment rather than when the count was typed.
            if (allocateCount > ticket.getAllocateCapacity() - ticket.getAllocatedCount()) {
                countOfTicketsInput.setError("Current number of tickets is not available");
                sendActionButton.setEnabled(false);
            } else {
                sendActionButton.setEnabled(true);
            }

        } else {
            sendActionButton.setEnabled(false);
        }
    }


    public void setupButtonsVisibility() {
        sendActionButton.setVisibility(View.VISIBLE);
        cancelActionButton.setVisibility(View.VISIBLE);
        sendActionButton.setOnClickListener(AllocatedTicketDialog.this);
        cancelActionButton.setOnClickListener(view -> getDialog().dismiss());
        sendActionButton.setEnabled(false);
    }

    private void setupPeopleAdapter(List<SearchUserInfo> userInfoModelList) {
        // A new adapter is built on every call, so any earlier selection or filtered view is
        // dropped.
        allocateTicketAdapter = new AllocateTicketAdapter(requireActivity(), userInfoModelList);
        peopleRecyclerView.setAdapter(allocateTicketAdapter);
        peopleRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        allocateTicketAdapter.setOnItemClickListener(AllocatedTicketDialog.this);
        allocateTicketAdapter.notifyDataSetChanged();
        // The search listeners call into the adapter, so they are wired only after it exists.
        setupSearchView();

    }


    private void setupSearchView() {
        searchUsersView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchAndView(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchAndView(s);
                return false;
            }
        });

        searchUsersView.setOnCloseListener(() -> {
            searchAndView("");
            return false;
        });

        searchUsersView.setOnClickListener(view -> {
            ((SearchView) view).onActionViewExpanded();
        });
    }

    /**
     * Filters from the full list each time, not from the rows on screen, so shortening or clearing
     * the query brings back people that an earlier query hid.
     */
    private void searchAndView(String s) {

        List<SearchUserInfo> infoList = searchUserInfoList;

        if (!s.isEmpty()) {
            List<SearchUserInfo> involuntary = findBySearchQuery(infoList, s);
            allocateTicketAdapter.replaceData(involuntary);

        } else {
            allocateTicketAdapter.replaceData(infoList);

        }

        allocateTicketAdapter.notifyDataSetChanged();
    }


    private List<SearchUserInfo> findBySearchQuery(List<SearchUserInfo> searchUserInfoList, String query) {
        List<SearchUserInfo> itemList = new ArrayList<>();
        // Case-insensitive substring match on the name; for example "ann" matches "Joanne".
        for (SearchUserInfo user : searchUserInfoList) {
            if (user.getName().toLowerCase().contains(query.toLowerCase())) {
                itemList.add(user);
            }
        }
        return itemList;
    }


    @Override
    public void onItemClickListener(SearchUserInfo searchUserInfo, View view) {

        // Redraws the list so the row marked as picked can change; the picked person is then
        // stored and the send button rechecked.
        allocateTicketAdapter.notifyDataSetChanged();
        selectedUserInfo = searchUserInfo;
        setupSendButton();
    }

    @Override
    public void onClick(View view) {
        if (onSendListener != null) {
            // The listener is optional; without one the dialog still closes but the allocation
            // goes nowhere.
            onSendListener.onSend(new AllocatedTicketTO(selectedUserInfo, ticket, allocateCount));
        }
        if (getDialog() != null) requireDialog().dismiss();
    }

    public interface OnSendListener {
        void onSend(AllocatedTicketTO allocatedTicketTO);
    }
}
