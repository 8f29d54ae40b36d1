/*
 * Offers a popup of lock and unlock actions for a venue's bar, table and standup booking flags,
 * then saves the chosen change to the server. newInstance packs the event and venue into the
 * arguments, onViewCreated reads them back, and setState must be called to fill menuItems before
 * the menu shows. Each item edits the passed State in place, stores it in newState and restarts
 * the update loader, whose onCreateLoader sends it. onLoadFinished hands the response to the
 * inherited finish listener, or stops the progress dialog, then closes the popup.
 */
package tech.lanbelix.mrblack.ui.fragments.menu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.domain.models.State;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.loaders.venue.UpdateStateLoader;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;

public class BSLockPopupMenu extends PopupMenuFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>> {

    /**
     * The checkable view set by the caller; it is only unchecked when the popup is dismissed.
     */
    private CheckedTextView view;

    /**
     * Filled in onViewCreated; onCreateLoader needs both this and venue to be non-null.
     */
    private EventInfo eventInfo;
    private Venue venue;
    /**
     * The State sent by the next update request; every item sets it to the State object it was
     * built with before it restarts the loader.
     */
    private State newState;

    /**
     * The one loader id this fragment handles; onCreateLoader returns a plain Loader for any other
     * id.
     */
    private static final int UPDATE_STATE_LOADER_INDEX = 10;

    private LoaderManager loaderManager;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any item is clicked, because every item click calls restartLoader on
        // this field.
        loaderManager = getLoaderManager();
        if (requireArguments().containsKey("eventInfoKey")) {
            eventInfo = (EventInfo) requireArguments().getSerializable("eventInfoKey");
        }
        if (requireArguments().containsKey("venueInfoKey")) {
            venue = (Venue) requireArguments().getSerializable("venueInfoKey");
        }
    }

    /**
     * Builds the items in a fixed order. "Close All" comes first and only when all three flags are
     * open, and "Open All" comes last and only when all three are closed. For example, bar closed
     * with table and standup open gives only the three toggles: "Open Bar", "Close Table", "Close
     * Standup".
     */
    public void setState(State state) {
        if (!state.getBsBarClosed() && !state.getBsTableClosed() && !state.getBsStandupClosed())
        {
          addCloseAllMenuItem(state);
        }

        addBarMenuItem(state);
        addTableMenuItem(state);
        addStandUpMenuItem(state);

        if (state.getBsBarClosed() && state.getBsTableClosed() && state.getBsStandupClosed())
        {
          addOpenAllMenuItem(state);
        }

    }

    /**
     * Closes all three areas in one request; nothing stops it from being added when some flags are
     * already closed.
     */
    public void addCloseAllMenuItem(State state)
    {
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Close All", v -> {
          // newState and state are the same object here, so the setters below act on one instance,
          // the caller's State, before the request is sent.
          newState = state;
          state.setBsBarClosed(true);
          newState.setBsTableClosed(true);
          newState.setBsStandupClosed(true);
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }


    /**
     * The label reflects the flag when the menu is built: a closed bar shows "Open Bar", and a
     * click flips the flag to false.
     */
    private void addBarMenuItem(State state)
    {
      String menuText =  state.getBsBarClosed() ? "Open Bar" : "Close Bar";
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem(menuText, v -> {
          newState  = state;
          state.setBsBarClosed(!state.getBsBarClosed());
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    /**
     * Unlike addBarMenuItem, this item and the other fixed open or close variants below always set
     * the flag to one value, whatever its current state.
     */
    public void addCloseBarMenuItem(State state)
    {
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Close Bar", v -> {
          newState  = state;
          state.setBsBarClosed(true);
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    public void addOpenBarMenuItem(State state)
    {
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Open Bar", v -> {
          newState =  state;
          state.setBsBarClosed(false);
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    private void addTableMenuItem(State state)
    {
      String menuText =  state.getBsTableClosed() ? "Open Table" : "Close Table";
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem(menuText, v -> {
          newState  = state;
          state.setBsTableClosed(!state.getBsTableClosed());
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    public void addCloseTableMenuItem(State state)
    {
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Close Table", v -> {
          newState  = state;
          state.setBsTableClosed(true);
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    public void addOpenTableMenuItem(State state)
    {
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Open Table", v -> {
          newState  = state;
          state.setBsTableClosed(false);
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    private void addStandUpMenuItem(State state)
    {
      String menuText =  state.getBsStandupClosed() ? "Open Standup" : "Close Standup";
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem(menuText, v -> {
          newState = state;
          state.setBsStandupClosed(!state.getBsStandupClosed());
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    public void addCloseStandUpMenuItem(State state)
    {
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Close Standup", v -> {
          newState = state;
          state.setBsStandupClosed(true);
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    public void addOpenStandUpMenuItem(State state)
    {
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Open Standup", v -> {
          newState = state;
          state.setBsStandupClosed(false);
          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }

    /**
     * Opens all three areas; setState adds this only when all three are closed.
     */
    public void addOpenAllMenuItem(State state)
    {
      PopupMenuFragment.PopupMenuItem item = new PopupMenuFragment.PopupMenuItem("Open All", v -> {
          newState = state;
          state.setBsBarClosed(false);
          newState.setBsTableClosed(false);
          newState.setBsStandupClosed(false);

          loaderManager.restartLoader(UPDATE_STATE_LOADER_INDEX, null, this);
      });
      menuItems.add(item);
    }


    /**
     * Called by the host so the popup can reset that view's checked state when it closes.
     */
    public void setView(CheckedTextView view) {
        this.view =  view;
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // A null view is skipped, so setView is optional.
        if (view != null) {
            view.setChecked(false);
        }
    }


    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        if (id == UPDATE_STATE_LOADER_INDEX) {
          // The request carries the venue id, the event's date and id, and the State with its
          // flags already changed.
          return new UpdateStateLoader(requireActivity(), venue.getId(), eventInfo.getDate(), eventInfo.getId(), newState);
        }
        return new Loader<>(requireActivity());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // With no finish listener the popup stops the progress dialog itself; a listener receives
        // the loader id and raw response and handles the rest.
        if (mOnFinishListener == null) {
            ProgressDialogManager.stopProgress();

        } else {
            mOnFinishListener.onFinish(loader.getId(), data);
        }
        requireDialog().cancel();
        // Destroying the finished loader stops this result from being delivered to the callback
        // again later.
        loaderManager.destroyLoader(loader.getId());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    /**
     * Stores both objects as Serializable under the keys that onViewCreated reads.
     */
    public static BSLockPopupMenu newInstance(EventInfo eventInfo, Venue venue) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("eventInfoKey", eventInfo);
        bundle.putSerializable("venueInfoKey", venue);

        BSLockPopupMenu fragment = new BSLockPopupMenu();
        fragment.setArguments(bundle);
        return fragment;
    }
}
