/*
 * Supplies the pages of the tickets pager. Ticketeers get three pages, manage tickets, promo and
 * my tickets, at positions 0, 1 and 2; everyone else gets only my tickets at position 0. Refresh
 * and search calls are passed on to every page in turn.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import tech.lanbelix.mrblack.domain.models.EventInfo;
import tech.lanbelix.mrblack.ui.fragments.ticketing.ManageTicketsFragment;
import tech.lanbelix.mrblack.ui.fragments.ticketing.MyTicketsFragment;
import tech.lanbelix.mrblack.ui.fragments.ticketing.TicketPromoFragment;
import tech.lanbelix.mrblack.ui.fragments.ticketing.TicketsPagerFragment;
import tech.lanbelix.mrblack.ui.fragments.ticketing.TicketsPagerInterface;

public class TicketsFragmentPagerAdapter extends FragmentPagerAdapter
        implements TicketsPagerInterface {

    /**
     * These indexes follow the ticketeer page order; with a single page, position 1 does not
     * exist.
     */
    public static final int TICKETS_FRAGMENT_INDEX = 0;
    public static final int PROMO_FRAGMENT_INDEX = 1;
    private final ArrayList<TicketsPagerFragment> fragments = new ArrayList<>();
    private final ViewPager viewPager;

    public TicketsFragmentPagerAdapter(@NonNull FragmentManager fm, ViewPager viewPager, EventInfo eventInfo, boolean isTicketeer) {
        super(fm);

        this.viewPager = viewPager;

        if (isTicketeer) {
            fragments.add(ManageTicketsFragment.newInstance(eventInfo));
            fragments.add(TicketPromoFragment.newInstance(eventInfo));
        }

        // Added last, so it follows the two ticketeer pages when they are present.
        fragments.add(new MyTicketsFragment());
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void onRefresh() {
        // instantiateItem returns the fragment the FragmentManager already holds for a position
        // when there is one, so the refresh reaches the live pages rather than only the instances
        // kept in the list.
        for (int i = 0; i < getCount(); i++) {
            ((TicketsPagerFragment) instantiateItem(viewPager, i)).onRefresh();
        }
    }

    @Override
    public void search() {
        // Same lookup as onRefresh, so each live page runs its own search.
        for (int i = 0; i < getCount(); i++) {
            ((TicketsPagerFragment) instantiateItem(viewPager, i)).search();
        }
    }
}
