/*
 * Sets up only the toolbar: it shows the no-events title and a menu button that opens the side
 * menu through the main activity.
 */
package tech.lanbelix.mrblack.ui.fragments.events;

import android.view.LayoutInflater;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.FragmentEventsEmptyBinding;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class EventsEmptyFragment extends NetworkFragment<FragmentEventsEmptyBinding> {

    @Override
    public FragmentEventsEmptyBinding inflate(LayoutInflater inflater) {
        return FragmentEventsEmptyBinding.inflate(inflater);
    }

    @Override
    public void init() {
        ToolbarView toolbarView = getToolbar();
        // Without a toolbar there is nothing else to set up, so the method returns early.
        if (toolbarView == null) return;
        toolbarView.hideAllViews();
        toolbarView.setTitle(R.string.no_events_title);
        toolbarView.setButton1(R.drawable.ic_menu, R.color.colorWhiteText, true);
        toolbarView.action1(() -> {
            mainActivity.changeSideMenuState(true);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onNetworkChanged(boolean isConnect) {

    }
}
