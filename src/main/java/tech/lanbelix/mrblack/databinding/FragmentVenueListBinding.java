/*
 * Gives typed access to the eighteen child views of the fragment_venue_list layout and its
 * RelativeLayout root; the children include a TabLayout, a SearchView, three ListViews and two
 * SwipeRefreshLayouts. The two inflate overloads create the layout and pass the new root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up every id in a fixed
 * order and builds the binding only when all of them are found, so a returned instance never holds
 * a null view.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentVenueListBinding implements ViewBinding {
    /**
     * The root as handed to bind, cast to RelativeLayout, and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button createPromoButton;

    @NonNull
    public final RelativeLayout createPromoRL;

    @NonNull
    public final LinearLayout firstTabContent;

    /**
     * This is the Material Components TabLayout, so the layout must declare that exact widget for
     * the typed lookup in bind to succeed.
     */
    @NonNull
    public final TabLayout myEmployersTabLayout;

    @NonNull
    public final LinearLayout promoterListEmpty;

    @NonNull
    public final ListView promotersList;

    /**
     * This field and venueListRl are typed as SwipeRefreshLayout, while specialEventsListRl is a
     * plain RelativeLayout, so refresh listeners can be attached to only those two containers
     * through this binding.
     */
    @NonNull
    public final SwipeRefreshLayout promotersListRl;

    @NonNull
    public final TextView searchEmptyPromoter;

    @NonNull
    public final TextView searchEmptyVenue;

    /**
     * This is the AppCompat SearchView; a framework android.widget.SearchView under the same id
     * would make bind throw ClassCastException.
     */
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final LinearLayout secondTabContent;

    @NonNull
    public final ListView specialEventsList;

    @NonNull
    public final LinearLayout specialEventsListEmpty;

    @NonNull
    public final RelativeLayout specialEventsListRl;

    @NonNull
    public final LinearLayout thirdTabContent;

    @NonNull
    public final LinearLayout venueListEmpty;

    @NonNull
    public final SwipeRefreshLayout venueListRl;

    @NonNull
    public final ListView venueListview;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked each
     * argument for null.
     */
    private FragmentVenueListBinding(@NonNull RelativeLayout rootView, @NonNull Button createPromoButton,
            @NonNull RelativeLayout createPromoRL, @NonNull LinearLayout firstTabContent,
            @NonNull TabLayout myEmployersTabLayout, @NonNull LinearLayout promoterListEmpty,
            @NonNull ListView promotersList, @NonNull SwipeRefreshLayout promotersListRl,
            @NonNull TextView searchEmptyPromoter, @NonNull TextView searchEmptyVenue, @NonNull SearchView searchView,
            @NonNull LinearLayout secondTabContent, @NonNull ListView specialEventsList,
            @NonNull LinearLayout specialEventsListEmpty, @NonNull RelativeLayout specialEventsListRl,
            @NonNull LinearLayout thirdTabContent, @NonNull LinearLayout venueListEmpty,
            @NonNull SwipeRefreshLayout venueListRl, @NonNull ListView venueListview) {
        this.rootView = rootView;
        this.createPromoButton = createPromoButton;
        this.createPromoRL = createPromoRL;
        this.firstTabContent = firstTabContent;
        this.myEmployersTabLayout = myEmployersTabLayout;
        this.promoterListEmpty = promoterListEmpty;
        this.promotersList = promotersList;
        this.promotersListRl = promotersListRl;
        this.searchEmptyPromoter = searchEmptyPromoter;
        this.searchEmptyVenue = searchEmptyVenue;
        this.searchView = searchView;
        this.secondTabContent = secondTabContent;
        this.specialEventsList = specialEventsList;
        this.specialEventsListEmpty = specialEventsListEmpty;
        this.specialEventsListRl = specialEventsListRl;
        this.thirdTabContent = thirdTabContent;
        this.venueListEmpty = venueListEmpty;
        this.venueListRl = venueListRl;
        this.venueListview = venueListview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVenueListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout parameters from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVenueListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout parameters;
        // attachToRoot stays false so that the layout root itself, not the parent, is returned and
        // handed to bind.
        View root = inflater.inflate(R.layout.fragment_venue_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVenueListBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up; when a lookup breaks out of the block, it still names the
        // missing view for the message below.
        int id;
        // Every lookup either succeeds or breaks to the throw after this block, so the return
        // inside is reached only when all eighteen views exist, and the first absent id in this
        // order is the one reported.
        missingId: {
            id = R.id.createPromoButton;
            // The lookup searches the root's descendants, and the result is cast to the declared
            // type on assignment, so a view with a matching id but a different class throws
            // ClassCastException rather than breaking out.
            Button createPromoButton = ViewBindings.findChildViewById(rootView, id);
            if (createPromoButton == null) {
                break missingId;
            }

            id = R.id.createPromoRL;
            RelativeLayout createPromoRL = ViewBindings.findChildViewById(rootView, id);
            if (createPromoRL == null) {
                break missingId;
            }

            id = R.id.first_tab_content;
            LinearLayout firstTabContent = ViewBindings.findChildViewById(rootView, id);
            if (firstTabContent == null) {
                break missingId;
            }

            id = R.id.my_employers_tab_layout;
            TabLayout myEmployersTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (myEmployersTabLayout == null) {
                break missingId;
            }

            id = R.id.promoter_list_empty;
            LinearLayout promoterListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (promoterListEmpty == null) {
                break missingId;
            }

            id = R.id.promoters_list;
            ListView promotersList = ViewBindings.findChildViewById(rootView, id);
            if (promotersList == null) {
                break missingId;
            }

            id = R.id.promoters_list_rl;
            SwipeRefreshLayout promotersListRl = ViewBindings.findChildViewById(rootView, id);
            if (promotersListRl == null) {
                break missingId;
            }

            id = R.id.searchEmptyPromoter;
            TextView searchEmptyPromoter = ViewBindings.findChildViewById(rootView, id);
            if (searchEmptyPromoter == null) {
                break missingId;
            }

            id = R.id.searchEmptyVenue;
            TextView searchEmptyVenue = ViewBindings.findChildViewById(rootView, id);
            if (searchEmptyVenue == null) {
                break missingId;
            }

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.second_tab_content;
            LinearLayout secondTabContent = ViewBindings.findChildViewById(rootView, id);
            if (secondTabContent == null) {
                break missingId;
            }

            id = R.id.special_events_list;
            ListView specialEventsList = ViewBindings.findChildViewById(rootView, id);
            if (specialEventsList == null) {
                break missingId;
            }

            id = R.id.special_events_list_empty;
            LinearLayout specialEventsListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (specialEventsListEmpty == null) {
                break missingId;
            }

            id = R.id.special_events_list_rl;
            RelativeLayout specialEventsListRl = ViewBindings.findChildViewById(rootView, id);
            if (specialEventsListRl == null) {
                break missingId;
            }

            id = R.id.third_tab_content;
            LinearLayout thirdTabContent = ViewBindings.findChildViewById(rootView, id);
            if (thirdTabContent == null) {
                break missingId;
            }

            id = R.id.venue_list_empty;
            LinearLayout venueListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (venueListEmpty == null) {
                break missingId;
            }

            id = R.id.venue_list_rl;
            SwipeRefreshLayout venueListRl = ViewBindings.findChildViewById(rootView, id);
            if (venueListRl == null) {
                break missingId;
            }

            id = R.id.venue_listview;
            ListView venueListview = ViewBindings.findChildViewById(rootView, id);
            if (venueListview == null) {
                break missingId;
            }

            // Assumes the root element is a RelativeLayout; a root of another class that contains
            // every id throws ClassCastException at this cast.
            return new FragmentVenueListBinding((RelativeLayout) rootView, createPromoButton, createPromoRL,
                    firstTabContent, myEmployersTabLayout, promoterListEmpty, promotersList, promotersListRl,
                    searchEmptyPromoter, searchEmptyVenue, searchView, secondTabContent, specialEventsList,
                    specialEventsListEmpty, specialEventsListRl, thirdTabContent, venueListEmpty, venueListRl,
                    venueListview);
        }
        // Example: if only venue_listview were absent, the first seventeen lookups succeed, id is
        // left at R.id.venue_listview, and getResourceName gives a name ending in
        // id/venue_listview, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as a NullPointerException even though nothing was dereferenced, so a
        // layout that lacks a required id surfaces as that exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
