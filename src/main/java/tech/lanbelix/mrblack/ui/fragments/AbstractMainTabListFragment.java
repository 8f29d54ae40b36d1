/*
 * Base for screens that show a searchable row of tabs, each either a list built from a filterable
 * adapter or a supplied fragment. init runs in a fixed order: subclasses fill fragmentsArray in
 * setupFragmentsForTabs, then the pager adapter, tab strip and search box are wired to that shared
 * list. Typing filters the current tab's adapter, and switching tabs reapplies the query to the
 * new tab. updateAdapter swaps an adapter by tab title, and a data-set observer then keeps an
 * optional item count in the tab title in step with that adapter.
 */
package tech.lanbelix.mrblack.ui.fragments;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.AbstractFragmentMainTabsListBinding;
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationsListFragment;
import tech.lanbelix.mrblack.ui.utils.SeparatedListAdapter;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

@Deprecated
public abstract class AbstractMainTabListFragment extends NetworkFragment<AbstractFragmentMainTabsListBinding>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared by all instances. While it is false, counter stays empty and titles show no count.
     */
    protected static boolean isTitleCounterVisible = false;

    protected View currentView;

    protected ToolbarView toolbar;

    /**
     * Entries in tab order. The pager adapter reads its size and entries live, so adding or
     * clearing entries only shows after the pager is notified.
     */
    final ArrayList<ViewPagerFragments> fragmentsArray = new ArrayList<>();

    @Override
    public AbstractFragmentMainTabsListBinding inflate(LayoutInflater inflater) {
        return AbstractFragmentMainTabsListBinding.inflate(inflater);
    }

    @Override
    public void init() {
        currentView = binding.getRoot();
        toolbar = getToolbar();
        setupToolbar();
        // Must run before setupViewPager and setupTabLayout, because the pager adapter counts
        // fragmentsArray and the tab strip takes its tabs from the pager's titles.
        setupFragmentsForTabs();
        setupViewPager();
        setupTabLayout();
        setupSearchView();
    }

    protected void setupToolbar(){
        // Without a toolbar there is nothing to set up.
        if (toolbar==null) return;
        toolbar.hideAllViews();
        toolbar.setLeftTextButton(R.string.back, true, 0);
        // The lambda returns Unit.INSTANCE to satisfy the Kotlin function type actionLeft takes.
        // Pressing back pops the parent back stack.
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    /**
     * Override this method to
     * - {@link #addAdapter(String, FilteringListAdapterInterface) }
     * - or {@link #addFragment(String, Fragment) } fragments.
     */
    protected abstract void setupFragmentsForTabs();

    /**
     * Set layout structure
     * @param inflatedId - id if this layout is used multiple times. In other case - null
     * @param layoutResource - id of inflated layout
     * @return inflated view from method inflate()
     */
    protected final View defineSubheader(@Nullable Integer inflatedId, Integer layoutResource){
        if (inflatedId!=null) binding.subheader.setInflatedId(inflatedId);
        binding.subheader.setLayoutResource(layoutResource);
        return binding.subheader.inflate();
    }

    /**
     * Add adapter to any viewPager.
     *
     * @param title the title shown in pager strip
     * @param adapter adapter attached to ListFragment that will be shown in view pager
     */
    protected void addAdapter(String title, FilteringListAdapterInterface adapter) {
        // This overload passes an empty empty text through the two-argument entry constructor.
        fragmentsArray.add(new ViewPagerFragments(title, adapter));
    }

    protected void addAdapter(String title, FilteringListAdapterInterface adapter, CharSequence emptyText) {
        fragmentsArray.add(new ViewPagerFragments(title, adapter, emptyText));
    }

    /**
     * Add fragment to {@link ViewPager}.
     *
     * @param title the title shown in the tab
     * @param fragment fragment that will be shown in view pager
     */
    protected void addFragment(String title, Fragment fragment) {
        // Checked up front because getItem shows this fragment for the entry, and updateAdapter
        // compares titles with equals.
        if(title == null || fragment == null) {
            throw new NullPointerException("Method addFragment must have nonNull arguments title and fragment");
        }
        fragmentsArray.add(new ViewPagerFragments(title, fragment));
    }

    /**
     * Clears {@link ViewPagerFragments} objects in {@link #fragmentsArray}, but {@link ViewPager} is not updated.
     * @see #updateAdapter(String, FilteringListAdapterInterface)
     * @see #updateAdapter(String, FilteringListAdapterInterface, CharSequence)
     */
    protected void clearAdapters(){
        fragmentsArray.clear();
    }

    /**
     * @return {@link #fragmentsArray }.isEmpty
     */
    protected boolean isFragmentsArrayEmpty(){
        return fragmentsArray.isEmpty();
    }


    /**
     * Update adapters of {@link ListFragment}.
     * @param title the title shown in pager strip
     * @param adapter adapter attached to ListFragment that will be shown in view pager
     * @see #clearAdapters()
     * @see #isFragmentsArrayEmpty()
     */
    protected void updateAdapter(String title, FilteringListAdapterInterface adapter) {
        updateAdapter(title, adapter, null);
    }

    /**
     * @see #updateAdapter(String, FilteringListAdapterInterface)
     * @param emptyText if null or length <=0 - not setup this view
     */
    protected void updateAdapter(String title, FilteringListAdapterInterface adapter, CharSequence emptyText) {
        // Only the first tab whose title equals the given one is changed. With no match nothing
        // changes, but the pager is still notified.
        for (ViewPagerFragments fragments : fragmentsArray) {
            if (!fragments.getTitle().equals(title)) {
                continue;
            }
            // Null or empty text keeps the entry's current empty text instead of clearing it.
            if (emptyText!=null && emptyText.length()>0) fragments.setEmptyText(emptyText);
            fragments.setAdapter(adapter);
            break;
        }
        PagerAdapter pagerAdapter =  binding.pager.getAdapter();
        // Notifying makes the tab strip reread the titles so a new counter shows. The adapter is
        // null if setupViewPager has not run yet.
        if (pagerAdapter!=null) pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Setup {@link ViewPager}
     */
    protected void setupViewPager() {
        // FragmentPagerAdapter keeps the fragments it created in the child FragmentManager.
        // Replacing an entry's adapter therefore goes through its existing ListFragment, not a new
        // fragment.
        PagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentsArray.size();
            }

            @Override
            public Fragment getItem(int position) {
                if (position >= 0 || position < fragmentsArray.size()) {
                    ViewPagerFragments fragments = fragmentsArray.get(position);
                    // Adapter-backed entries show their ListFragment. Entries from addFragment
                    // have no list fragment and show the fragment given there.
                    return fragments.getListFragment() != null ? fragments.getListFragment() : fragments.getEmptyFragment();
                }
                return null;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position >= 0 || position < fragmentsArray.size()) {
                    ViewPagerFragments fragments = fragmentsArray.get(position);
                    // For example, title "Active" with counter " (5)" gives "Active (5)". With the
                    // counter off, the title shows as is.
                    return fragments.getTitle() + fragments.getCounter();
                }
                return null;
            }
        };

        binding.pager.setAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Typing only filters the tab that was current at the time. Reapplying the search
                // box text here makes the newly selected tab's list match the query when shown.
                fragmentsArray.get(position).filter(binding.searchView.getQuery().toString());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Setup {@link TabLayout}
     */
    protected final void setupTabLayout() {
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setupWithViewPager(binding.pager);
    }

    /**
     * Setup {@link SearchView}
     */
    private void setupSearchView() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters just the visible tab. Filter runs its work off the main thread and
                // publishes results later; returning true marks the change as handled.
                int position = binding.pager.getCurrentItem();
                fragmentsArray.get(position).filter(newText);
                return true;
            }
        });
        // Tapping anywhere on the search view expands it, not only its icon.
        binding.searchView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((SearchView)v).onActionViewExpanded();
            }
        });
    }

    @Override
    public void onNetworkChanged(boolean isNetworkAvailable) {}

    /**
     * Pairs a tab title with what the tab shows. That is either a ReservationsListFragment
     * wrapping a filterable adapter, or a plain fragment from addFragment, in which case
     * listFragment stays null.
     */
    private class ViewPagerFragments {
        String title;
        /**
         * Suffix appended to the title, such as " (5)". It stays empty unless
         * isTitleCounterVisible is set.
         */
        String counter = "";
        ReservationsListFragment listFragment;
        Fragment emptyFragment;
        /**
         * Created once per adapter-backed entry and moved between adapters by
         * registerObserverForAdapter. Entries from addFragment have none.
         */
        DataSetObserver dataSetObserver;
        /**
         * The adapter dataSetObserver is registered on now, kept so it can be unregistered when
         * the adapter is swapped.
         */
        Adapter observedAdapter;

        ViewPagerFragments(String title, Fragment listFragment) {
            this.title = title;
            this.emptyFragment = listFragment;
        }

        ViewPagerFragments(String title, FilteringListAdapterInterface adapter) {
            this(title, adapter, "");
        }

        ViewPagerFragments(String title, FilteringListAdapterInterface adapter,  CharSequence emptyText){
            this.title = title;
            listFragment = new ReservationsListFragment();
            // The adapter given here gets no observer or count. Observing and counting begin only
            // when setAdapter runs through updateAdapter.
            listFragment.setListAdapter(adapter);
            // Pull-to-refresh in every list tab calls the enclosing fragment's onRefresh.
            listFragment.setOnSwipeRefreshListener(AbstractMainTabListFragment.this);
            listFragment.setEmptyText(emptyText);
            dataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // Recounts from the adapter the list fragment holds now, then notifies the
                    // pager so the tab title shows the new count.
                    countAdapterChildren(listFragment.getListAdapter());
                    binding.pager.getAdapter().notifyDataSetChanged();
                }
            };
        }

        public ListFragment getListFragment() {
            return listFragment;
        }

        public void setListFragment(ReservationsListFragment listFragment) {
            this.listFragment = listFragment;
        }

        public Fragment getEmptyFragment() {
            return emptyFragment;
        }

        public void setEmptyFragment(Fragment emptyFragment) {
            this.emptyFragment = emptyFragment;
        }

        public Adapter getAdapter() {
            return listFragment.getListAdapter();
        }

        /**
         * Set adapter for ListFragment. Connect {@link DataSetObserver} and update title counter.
         * @see #isTitleCounterVisible
         * @param adapter attached to listFragment
         */
        public void setAdapter(ListAdapter adapter) {
            // The observer is moved before the list gets the adapter. The count is taken right
            // away, so the title is correct even if the adapter never notifies.
            registerObserverForAdapter(adapter);
            countAdapterChildren(adapter);
            listFragment.setListAdapter(adapter);
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCounter() {
            return counter;
        }

        void filter(String searchString) {
            if (listFragment == null) {
                return;
            }
            // The cast holds while adapters arrive only through addAdapter and updateAdapter,
            // which both take FilteringListAdapterInterface.
            FilteringListAdapterInterface adapter =  ((FilteringListAdapterInterface)listFragment.getListAdapter());
            if (adapter==null) {
                return;
            }
            Filter filter = adapter.getFilter();
            if (filter==null) {
                return;
            }
            filter.filter(searchString);
        }
        /**
         * Set {@link DataSetObserver} to {@link Adapter}
         * @param adapter - ListAdapter which is attached to listFragment
         */
        void registerObserverForAdapter(Adapter adapter) {
            if(adapter == null) {
                return;
            }
            // Before setupViewPager no observer is attached, because onChanged notifies the pager
            // adapter.
            if (binding.pager.getAdapter()==null){
                return;
            }
            // Prevents registering the same observer twice on one adapter.
            if (adapter == observedAdapter) {
                return;
            }
            // Unregistering from the old adapter first stops it from changing this tab's count
            // after it has been replaced.
            if (observedAdapter != null) observedAdapter.unregisterDataSetObserver(dataSetObserver);
            adapter.registerDataSetObserver(dataSetObserver);
            observedAdapter = adapter;
        }

        /**
         * If {@link #isTitleCounterVisible} is true, set {@link #counter} with including childs of {@link SeparatedListAdapter}.
         * @see #isTitleCounterVisible
         * @param adapter - listFragment must be attach to this adapter
         */
        void countAdapterChildren(Adapter adapter) {
            if(isTitleCounterVisible) {
                // A null or empty adapter clears the counter instead of showing " (0)".
                if (adapter != null && adapter.getCount() > 0) {
                    if (adapter instanceof SeparatedListAdapter) {
                        // For a SeparatedListAdapter the count comes from getSimpleCount, not
                        // getCount.
                        counter = " (" + ((SeparatedListAdapter) adapter).getSimpleCount() + ")";
                    } else {
                        counter = " (" + adapter.getCount() + ")";
                    }
                } else {
                    counter = "";
                }
            }
        }

        public void setEmptyText(CharSequence emptyText) {
            listFragment.setEmptyText(emptyText);
        }
    }

    /**
     * Lets one adapter serve both as a ListFragment's list and as the source of the Filter the
     * search box drives.
     */
    public interface FilteringListAdapterInterface extends ListAdapter, Filterable {}
}
