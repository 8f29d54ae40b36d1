/*
 * Lists the tickets attached to a reservation with their summed total, and lets the user detach
 * one. init builds a TempRepository and a CheckListPresenter and attaches this view with the
 * fragment arguments. setupViews, the contract callback, receives the venue and builds the list
 * and toolbar. Tapping a ticket stores its id and opens CheckPopupMenu targeted at this fragment.
 * A matching result opens a confirmation dialog. Yes runs UnassignTicketLoader with reservationId
 * and the stored ticketId. On success that ticket is removed and the total is recomputed.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentViewCheckListBinding;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO;
import tech.lanbelix.mrblack.loaders.reservation.UnassignTicketLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.adapters.CheckListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.CheckPopupMenu;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

public class CheckListViewFragment extends NetworkFragment<FragmentViewCheckListBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, CheckListContract.View {

    /**
     * Passed to the popup as both the menu item code and the request code. onActivityResult
     * compares the result code against it.
     */
    public static final int REQUEST_CODE_TICKET_DETACH = 202921;

    /**
     * Also used as the key for ProgressDialogManager start and stop.
     */
    private static final int LOADER_INDEX_TICKET_DETACH = 939773;

    /**
     * The same list object is handed to the adapter. setList refills it without replacing it, and
     * removals here reach the screen through notify calls.
     */
    private final List<OmnivoreTicketTO> list = new ArrayList<>();

    /**
     * Set by the adapter's click callback. Both the detach loader and onLoadFinished read it.
     */
    private String ticketId;
    private Long reservationId;

    private Venue venue;

    private FragmentManager fragmentManager;

    private CheckListPresenter presenter;

    @Override
    public FragmentViewCheckListBinding inflate(LayoutInflater layoutInflater) {
        return FragmentViewCheckListBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());

        presenter = new CheckListPresenter(repository);
        // The view is attached with the arguments before viewIsReady, so the presenter has both
        // when it proceeds.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(Venue venue) {
        setValues(venue);
        setupToolbar();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // presenter stays null if init never ran.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setValues(Venue venue) {
        fragmentManager = getParentFragmentManager();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration decorator = new DividerItemDecoration(
                requireActivity(), layoutManager.getOrientation());
        decorator.setDrawable(ContextCompat
                .getDrawable(requireActivity(), R.drawable.live_spend_list_divider));
        binding.recyclerView.addItemDecoration(decorator);

        CheckListAdapter adapter = new CheckListAdapter(venue, list, ticketId -> {
            this.ticketId = ticketId;

            CheckPopupMenu menu = new CheckPopupMenu();
            menu.addDetachMenuItem(REQUEST_CODE_TICKET_DETACH);
            // With this fragment as the target, the menu's result comes back to onActivityResult
            // below.
            menu.setTargetFragment(CheckListViewFragment.this, REQUEST_CODE_TICKET_DETACH);
            menu.show(fragmentManager, menu.getTag());
        });
        binding.recyclerView.setAdapter(adapter);

        // The total is computed from the list at setup and after each detach. For example, tickets of 12.5 and 30.0
        // show "42.5".
        Double total = 0.0;
        for (OmnivoreTicketTO ticket : list) {
            total = total + ticket.getTotal();
        }
        binding.subTotalSum.setText(String.valueOf(total));
    }

    private void setupToolbar() {
        ToolbarView toolbarView = ((MainActivity) requireActivity()).getToolbar();

        if (toolbarView == null) {
            return;
        }

        toolbarView.hideAllViews();
        toolbarView.setTitle(R.string.check_list_title);
        toolbarView.setLeftTextButton(R.string.back, true, 0);
        toolbarView.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    public void setList(List<OmnivoreTicketTO> list) {
        this.list.clear();

        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setReservationId(Long reservationId) {
        this.reservationId = reservationId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == REQUEST_CODE_TICKET_DETACH) {
            DialogMrBlack dialog = DialogMrBlack.newBuilder()
                    .setTitle("Warning")
                    .setMessage("Are you sure want to detach this ticket from reservation")
                    .addAction("Yes", (alert, w) -> {
                        // restartLoader discards any loader already holding this id. Each
                        // confirmation therefore builds a new UnassignTicketLoader with the
                        // current ticketId.
                        getLoaderManager().restartLoader(LOADER_INDEX_TICKET_DETACH, null, this);
                        alert.dismiss();
                    })
                    .addAction("Cancel", (alert, which) -> alert.dismiss())
                    .build();

            dialog.show(fragmentManager, dialog.getTag());
        }
    }

    @Override
    public void onNetworkChanged(boolean networkStatus) {

    }

    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
        // Progress is keyed by the loader id, and onLoadFinished stops it with the same id.
        ProgressDialogManager.start(requireActivity(), id);

        if (id == LOADER_INDEX_TICKET_DETACH) {
            return new UnassignTicketLoader(requireActivity(), reservationId, ticketId);
        }

        // Any other id gets a plain Loader, so LoaderManager never receives null.
        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoadFinished(Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        int id = loader.getId();
        // The loader is destroyed before the result is handled, so a later restart starts from a
        // clean state.
        getLoaderManager().destroyLoader(id);
        ProgressDialogManager.stop(id);

        if (id == LOADER_INDEX_TICKET_DETACH) {
            if (data.isSuccess()) {
                // The ticket's position is taken before removal, so notifyItemRemoved gets its old
                // index. For example, removing the third of five tickets notifies position 2.
                OmnivoreTicketTO ticket = Stream.of(list)
                        .filter(r -> ticketId.equals(r.getId())).findFirst().get();
                int ticketPosition = list.indexOf(ticket);
                list.remove(ticket);

                binding.recyclerView.getAdapter().notifyItemRemoved(ticketPosition);

                // Recomputes the total the same way setValues does. With tickets of 12.5 and 30.0,
                // detaching the 30.0 one leaves "12.5".
                Double total = 0.0;
                for (OmnivoreTicketTO remaining : list) {
                    total = total + remaining.getTotal();
                }
                binding.subTotalSum.setText(String.valueOf(total));
            } else {
                ErrorManager.onError(data, getTag(), requireActivity());
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<BaseResponse<?>> loader) {

    }
}
