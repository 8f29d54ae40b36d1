/*
 * Collects a guest name, a ticket count and an e-mail or phone number for one allocated ticket,
 * and passes them to an OnSendListener. The caller must call setup(), and optionally
 * setCursorAdapter(), before the view is created, because onViewCreated reads those fields.
 * changeCount keeps count between 1 and the unsent tickets and redraws the price line. Each count
 * change and each text change runs updateSendButton, which enables Send only with a name, tickets
 * left and a valid address.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Locale;

import tech.lanbelix.mrblack.databinding.DialogTicketSendBinding;
import tech.lanbelix.mrblack.domain.models.ticketing.AllocatedTicketTO;
import tech.lanbelix.mrblack.util.SimpleTextWatcher;

/**
 * Sends some of the user's allocated tickets to a guest: the guest's name (with suggestions from
 * the phone's contacts), how many tickets (up to the ones not sent yet) and an e-mail or a phone
 * number to send them to. Send needs a name, a count and one valid address.
 */
public class TicketSendDialog extends DialogFragment {

    public interface OnSendListener {
        void onSend(Long ticketId, String name, int count, String byEmail, String byPhone);
    }

    private DialogTicketSendBinding binding;
    private AllocatedTicketTO ticket;
    private String pictureUrl;
    private String currencySymbol = "";
    private OnSendListener onSendListener;
    private CursorAdapter cursorAdapter;
    /**
     * Starts at 1, the smallest value changeCount allows.
     */
    private int count = 1;

    public void setup(AllocatedTicketTO ticket, String pictureUrl, String currencySymbol, OnSendListener onSendListener) {
        this.ticket = ticket;
        this.pictureUrl = pictureUrl;
        // A null symbol becomes empty so the price line in changeCount never prints "null".
        this.currencySymbol = currencySymbol == null ? "" : currencySymbol;
        this.onSendListener = onSendListener;
    }

    /** Suggestions for the guest name; null leaves the field without suggestions. */
    public void setCursorAdapter(CursorAdapter cursorAdapter) {
        this.cursorAdapter = cursorAdapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogTicketSendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built from setup(); after a process restart there is nothing to send.
        if (ticket == null) {
            dismissAllowingStateLoss();
            return;
        }
        binding.ticketNameTV.setText(ticket.getTicket().getName());
        if (cursorAdapter != null) {
            binding.guestNameET.setAdapter(cursorAdapter);
        }
        binding.imgBlueMinus.setOnClickListener(v -> changeCount(-1));
        binding.imgBluePlus.setOnClickListener(v -> changeCount(1));
        SimpleTextWatcher watcher = editable -> updateSendButton();
        binding.guestNameET.addTextChangedListener(watcher);
        binding.ticketEmailET.addTextChangedListener(watcher);
        binding.ticketPhoneET.getEditText().addTextChangedListener(watcher);
        binding.ticketCancelBtn.setOnClickListener(v -> dismiss());
        binding.ticketRedeemBtn.setOnClickListener(v -> send());
        // Delta 0 clamps the starting count and draws the counter, price and Send state once
        // before any input.
        changeCount(0);
    }

    /**
     * Tickets allocated but not sent yet, for example 5 allocated and 2 sent gives 3.
     */
    private int available() {
        return ticket.getAllocatedCount() - ticket.getSentCount();
    }

    private void changeCount(int delta) {
        // min runs before max, so max wins when nothing is left: count 1 with 0 available gives
        // min(2, 0) = 0, then max(1, 0) = 1. The check available() > 0 in updateSendButton then
        // keeps Send disabled. With 3 available and count 3, adding 1 stays at 3.
        count = Math.max(1, Math.min(count + delta, available()));
        binding.counter.setText(String.valueOf(count));
        binding.imgBlueMinus.setEnabled(count > 1);
        binding.imgBluePlus.setEnabled(count < available());
        // Locale.CANADA fixes the decimal point, so a price of 12.5 with count 3 and symbol "$"
        // shows "Must collect: $37.50".
        binding.mustCollectTV.setText(String.format(Locale.CANADA, "Must collect: %s%.2f",
                currencySymbol, ticket.getTicket().getPrice() * count));
        updateSendButton();
    }

    private String email() {
        // Null text counts as empty, which fails the e-mail pattern.
        return binding.ticketEmailET.getText() == null ? "" : binding.ticketEmailET.getText().toString().trim();
    }

    private String phone() {
        // An empty field gives "" without calling getPhone(), so the phone pattern fails on empty
        // input.
        return binding.ticketPhoneET.getEditText().getText().toString().trim().isEmpty()
                ? "" : binding.ticketPhoneET.getPhone();
    }

    private void updateSendButton() {
        boolean hasName = !binding.guestNameET.getText().toString().trim().isEmpty();
        boolean emailValid = Patterns.EMAIL_ADDRESS.matcher(email()).matches();
        boolean phoneValid = Patterns.PHONE.matcher(phone()).matches();
        binding.ticketRedeemBtn.setEnabled(hasName && available() > 0 && (emailValid || phoneValid));
    }

    private void send() {
        if (onSendListener != null) {
            String email = email();
            String phone = phone();
            // Each address is passed only when it matches its pattern, otherwise null, so both can
            // be set when both are valid. Without a listener the dialog just closes.
            onSendListener.onSend(ticket.getTicket().getId(), binding.guestNameET.getText().toString().trim(), count,
                    Patterns.EMAIL_ADDRESS.matcher(email).matches() ? email : null,
                    Patterns.PHONE.matcher(phone).matches() ? phone : null);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog object can outlive its view, so the binding is dropped here.
        binding = null;
    }
}
