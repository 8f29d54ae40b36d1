/*
 * Gives typed access to the views of the fragment_new_reservations layout through final fields
 * that are set once in the constructor. The static inflate and bind overloads are the entry
 * points. Those without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which then call ViewDataBinding.inflateInternal or bind with this layout id and cast
 * the result to this type. The class is abstract, so a concrete subclass supplies the views to the
 * protected constructor.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EmptyRecyclerView;
import tech.lanbelix.mrblack.ui.widgets.EventInfoView;
import tech.lanbelix.mrblack.ui.widgets.ResoButtonBarView;
import tech.lanbelix.mrblack.ui.widgets.ResoControlBarView;
import tech.lanbelix.mrblack.ui.widgets.ResoGuestlistBarView;
import tech.lanbelix.mrblack.ui.widgets.SearchView;
import tech.lanbelix.mrblack.util.FloorMapView;

public abstract class FragmentNewReservationsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBars;

  @NonNull
  public final Barrier barrierRecycler;

  @NonNull
  public final FloatingActionButton buttonQrCode;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyRecyclerView emptyRecycler;

  @NonNull
  public final EventInfoView eventInfo;

  @NonNull
  public final ResoGuestlistBarView guestListBar;

  @NonNull
  public final FrameLayout layoutBottomSheet;

  @NonNull
  public final ConstraintLayout layoutReservations;

  @NonNull
  public final FloorMapView layoutView;

  @NonNull
  public final ResoButtonBarView resoButtonBar;

  @NonNull
  public final ResoControlBarView resoControlBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabsGuest;

  /**
   * Each view is stored once in a public final field. The caller must pass them in this exact
   * parameter order, since several share a type, such as the two Barriers, and would be swapped
   * without error.
   */
  protected FragmentNewReservationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierBars, Barrier barrierRecycler,
      FloatingActionButton buttonQrCode, CoordinatorLayout coordinatorLayout,
      EmptyRecyclerView emptyRecycler, EventInfoView eventInfo, ResoGuestlistBarView guestListBar,
      FrameLayout layoutBottomSheet, ConstraintLayout layoutReservations, FloorMapView layoutView,
      ResoButtonBarView resoButtonBar, ResoControlBarView resoControlBar, SearchView searchView,
      TabLayout tabsGuest) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBars = barrierBars;
    this.barrierRecycler = barrierRecycler;
    this.buttonQrCode = buttonQrCode;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyRecycler = emptyRecycler;
    this.eventInfo = eventInfo;
    this.guestListBar = guestListBar;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutReservations = layoutReservations;
    this.layoutView = layoutView;
    this.resoButtonBar = resoButtonBar;
    this.resoControlBar = resoControlBar;
    this.searchView = searchView;
    this.tabsGuest = tabsGuest;
  }

  @NonNull
  public static FragmentNewReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach give a root with no parent, so the caller must add it to
    // a container itself.
    return ViewDataBinding.<FragmentNewReservationsBinding>inflateInternal(inflater, R.layout.fragment_new_reservations, null, false, component);
  }

  @NonNull
  public static FragmentNewReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, the parent supplies layout params, and attachToRoot decides whether
    // the new view is added to it.
    return ViewDataBinding.<FragmentNewReservationsBinding>inflateInternal(inflater, R.layout.fragment_new_reservations, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewReservationsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewReservationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_new_reservations, since the layout id
    // passed here selects which binding class is created.
    return (FragmentNewReservationsBinding)bind(component, view, R.layout.fragment_new_reservations);
  }
}
