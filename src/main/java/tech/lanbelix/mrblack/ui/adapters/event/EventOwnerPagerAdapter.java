/*
 * Builds a two-page pager of event-owner pickers: page 0 lists approved staff and page 1 lists
 * promoters. The constructor gives each fragment its people and the subset of ownersList ids that
 * belong to that group. search() forwards a search request to every page.
 */
package tech.lanbelix.mrblack.ui.adapters.event;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import tech.lanbelix.mrblack.domain.VenuePeopleList;
import tech.lanbelix.mrblack.domain.VenueStaffInfo;
import tech.lanbelix.mrblack.ui.fragments.events.EventOwnerEmployeeFragment;
import tech.lanbelix.mrblack.ui.fragments.events.EventOwnerPagerFragment;
import tech.lanbelix.mrblack.ui.fragments.events.EventOwnerPagerInterface;
import tech.lanbelix.mrblack.ui.fragments.events.EventOwnerPromoterFragment;

public class EventOwnerPagerAdapter extends FragmentPagerAdapter implements EventOwnerPagerInterface {

    /**
     * Fixed order, with employees at index 0 and promoters at index 1. getItem, getCount and
     * getPageTitle all read this list.
     */
    private final List<EventOwnerPagerFragment> fragments = new ArrayList<>();
    private final ViewPager viewPager;

    public EventOwnerPagerAdapter(FragmentManager fm,
                                  VenuePeopleList peopleList,
                                  List<Long> ownersList,
                                  ViewPager viewPager) {
        super(fm);
        this.viewPager = viewPager;

        EventOwnerEmployeeFragment eventOwnerEmployeeFragment = new EventOwnerEmployeeFragment();
        eventOwnerEmployeeFragment.setStaff(peopleList.getApprovedPeoples());
        // Keeps only the owner ids found among approved people. For ownersList [3, 7], approved
        // ids [3, 5] and promoter ids [7], this page gets [3] and the promoter page gets [7]. An
        // id present in both groups goes to both pages.
        List<Long> owners = new ArrayList<>();
        for (VenueStaffInfo info:peopleList.getApprovedPeoples()){
            if (ownersList.contains(info.getId())){
                owners.add(info.getId());
            }
        }
        eventOwnerEmployeeFragment.setOwnersList(owners);
        fragments.add(eventOwnerEmployeeFragment);

        EventOwnerPromoterFragment eventOwnerPromoterFragment = new EventOwnerPromoterFragment();
        eventOwnerPromoterFragment.setStaff(peopleList.getPeoplePromoters());
        List<Long> promoterOwners = new ArrayList<>();
        for (VenueStaffInfo info:peopleList.getPeoplePromoters()){
            if (ownersList.contains(info.getId())){
                promoterOwners.add(info.getId());
            }
        }
        eventOwnerPromoterFragment.setOwnersList(promoterOwners);
        fragments.add(eventOwnerPromoterFragment);
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

    @Override
    public void search() {
        for (int i=0; i<getCount(); i++){
            // instantiateItem returns the fragment the FragmentManager already holds for that page
            // when there is one. After the pager is recreated, that may not be the instance built
            // in the constructor.
            EventOwnerPagerFragment f = (EventOwnerPagerFragment) instantiateItem(viewPager, i);
            f.search();
        }
    }
}
