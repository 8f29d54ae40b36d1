/*
 * Shows the promoters page of the event-owner pager and works like the employees page. setStaff
 * and setOwnersList must be called before init, which binds the list to an adapter whose toggles
 * add or remove ids in ownersList and enable the parent's Save button. search reads the query from
 * the parent's search box, filters staff by name and swaps in a new adapter over the same
 * ownersList, so earlier picks stay selected. The parent collects the result through
 * getSelectedIds.
 */
package tech.lanbelix.mrblack.ui.fragments.events;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.EventOwnerPagerFragmentBinding;
import tech.lanbelix.mrblack.databinding.FragmentEventOwnerBinding;
import tech.lanbelix.mrblack.domain.VenueStaffInfo;
import tech.lanbelix.mrblack.ui.adapters.event.EventOwnerEmployeeAdapter;
import tech.lanbelix.mrblack.ui.widgets.MrBlackSearchView;

public class EventOwnerPromoterFragment extends EventOwnerPagerFragment<EventOwnerPagerFragmentBinding> {
    private static final String PAGE_TITLE = "Promoters";

    private List<VenueStaffInfo> staff;

    /**
     * The list is shared by reference with each adapter and returned by getSelectedIds, so it is
     * only cleared and refilled, never reassigned.
     */
    private final List<Long> ownersList = new ArrayList<>();

    @Override
    public EventOwnerPagerFragmentBinding inflate(LayoutInflater inflater) {
        return EventOwnerPagerFragmentBinding.inflate(inflater);
    }

    @Override
    public void init() {
        setValues();
    }

    private void setValues() {
        EventOwnerEmployeeAdapter adapter = new EventOwnerEmployeeAdapter(staff, ownersList, (id, state) -> {
            if (state) {
                ownersList.add(id);
            } else {
                ownersList.remove(id);
            }
            // Without a parent fragment the toggle still changes the selection, but Save is left
            // as it was.
            EventOwnerFragment eventOwnerFragment = (EventOwnerFragment) getParentFragment();
            if (eventOwnerFragment == null) return;
            FragmentEventOwnerBinding fragmentEventOwnerBinding = eventOwnerFragment.getBinding();
            fragmentEventOwnerBinding.saveButton.setEnabled(true);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        binding.employeeRV.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.employeeRV.getContext(), layoutManager.getOrientation());
        itemDecoration.setDrawable(ContextCompat.getDrawable(binding.employeeRV.getContext(), R.drawable.live_spend_list_divider));
        binding.employeeRV.addItemDecoration(itemDecoration);
        binding.employeeRV.setAdapter(adapter);
    }

    public void setStaff(List<VenueStaffInfo> staff) {
        this.staff = staff;
    }

    public void setOwnersList(List<Long> ownersList) {
        // The contents are replaced in place, so the reference already given to an adapter stays
        // current.
        this.ownersList.clear();
        this.ownersList.addAll(ownersList);
    }

    public List<Long> getSelectedIds() {
        // This returns the live list, so changes made after the call show up in what the caller
        // holds.
        return ownersList;
    }

    @Override
    public void search() {
        // The query lives in the parent's layout. If the parent has no view yet, the search is
        // skipped.
        View view = getParentFragment().getView();
        if (view == null) {
            return;
        }
        CharSequence query = ((MrBlackSearchView) view.findViewById(R.id.search)).getQuery();
        String lowerQuery = query.toString().toLowerCase();
        // Both sides are lower-cased, so "ri" matches a name containing "Ri", and an empty query
        // keeps every person.
        List<VenueStaffInfo> filteredList = Stream.of(staff).filter(it -> it.getFullName().toLowerCase().contains(lowerQuery)).toList();
        // An empty result hides the list rather than showing an empty adapter.
        if (filteredList.isEmpty()) {
            binding.employeeRV.setVisibility(View.GONE);
        } else {
            binding.employeeRV.setVisibility(View.VISIBLE);
            // Passing true makes RecyclerView drop and recycle the old adapter's views instead of
            // reusing them.
            binding.employeeRV.swapAdapter(new EventOwnerEmployeeAdapter(filteredList, ownersList, (id, state) -> {
                if (state) {
                    ownersList.add(id);
                } else {
                    ownersList.remove(id);
                }
                EventOwnerFragment eventOwnerFragment = (EventOwnerFragment) getParentFragment();
                FragmentEventOwnerBinding fragmentEventOwnerBinding = eventOwnerFragment.getBinding();
                fragmentEventOwnerBinding.saveButton.setEnabled(true);
            }), true);
        }
    }

    @Override
    public String getTitle() {
        return PAGE_TITLE;
    }

    @Override
    public void onNetworkChanged(boolean isConnect) {

    }
}
