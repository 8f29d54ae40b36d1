/*
 * Shows a paged report of reservations, promoters or employees for one venue over a period chosen
 * by tab and date section, with summary figures and a reservation list. After the presenter calls
 * setupViews, every control that starts a new query (tab, date change, guestlist or bottle service
 * box, picker choice, clear button) resets the page index to 0 and restarts the report loader.
 * onCreateLoader builds the request from the dates, checkboxes, page index and chosen filter id.
 * onLoadFinished binds the summary, merges the rows into master lists, filters them by search text
 * and checkbox, and builds or refreshes the list. The nested ReportsOtherState singleton keeps
 * tab, item type and filter choice across fragment instances, and a second loader fetches guest
 * info for the customer dialog.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.database.users.ReportHelper;
import tech.lanbelix.mrblack.database.users.RolesHelper;
import tech.lanbelix.mrblack.databinding.FragmentReportingMenuOtherBinding;
import tech.lanbelix.mrblack.domain.ReservationInfo;
import tech.lanbelix.mrblack.domain.SearchUserInfo;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum;
import tech.lanbelix.mrblack.domain.models.CustomerInfo;
import tech.lanbelix.mrblack.domain.models.EODReservationInfo;
import tech.lanbelix.mrblack.domain.models.Promoter;
import tech.lanbelix.mrblack.domain.models.ReportEmployeesPoint;
import tech.lanbelix.mrblack.domain.models.ReportPromotersPoint;
import tech.lanbelix.mrblack.domain.models.ReportReservationPoint;
import tech.lanbelix.mrblack.domain.models.ReportsSimple;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.ReportFragmentType;
import tech.lanbelix.mrblack.enums.ReportItemsTypeEnum;
import tech.lanbelix.mrblack.enums.ReportTypeEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.loaders.reports.EmployeesReportLoader;
import tech.lanbelix.mrblack.loaders.reports.PromotersReportLoader;
import tech.lanbelix.mrblack.loaders.reports.ReservationsReportLoader;
import tech.lanbelix.mrblack.loaders.users.GuestInfoLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.adapters.ReservationRecyclerListAdapter;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.reservations.DialogInformation;
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment;
import tech.lanbelix.mrblack.ui.utils.EndlessNestedScrollListener;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ReportDateSection;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class ReportingMenuOtherFragment extends NetworkFragment<FragmentReportingMenuOtherBinding>
    implements LoaderManager.LoaderCallbacks<BaseResponse<?>>,
        ReportsListFragment.ReportItemSelectedListener,
        ReportingMenuOtherContract.View {
  /**
   * Tab positions. onTabSelected maps each one to a calendar type for the date section and to the
   * report type sent to the loader, so they must follow the tab order of tabLayout.
   */
  private static final int TAB_TODAY = 0;
  private static final int TAB_WEEK = 1;
  private static final int TAB_MONTH = 2;
  private static final int TAB_RANGE = 3;
  /**
   * Rows requested per page. Each report loader gets this together with the page index taken from
   * onScrollChangeListener.
   */
  private static final int PAGE_SIZE = 10;
  /**
   * Loader ids. onCreateLoader and onLoadFinished branch on them; any other id gets a bare Loader.
   */
  private static final int REPORT_LOADER = 21356;
  private static final int LOADER_INDEX_GET_CUSTOMER_INFO = 127;

  /**
   * Hints for the filter field. When no promoter or employee is chosen the hint sits inside the
   * field; when one is chosen it moves to the floating label of filterLayout.
   */
  private final String promoCompanyHint = "Promo Company Name";
  private final String employeeHint = "Employee Name";
  private ToolbarView toolbar;
  private Venue venue;
  private UserInfo userInfo;
  private String currencySymbol;
  /**
   * Master copies of every reservation row loaded so far for the current query, across pages.
   * filterAndUpdate rebuilds the shown lists from reservationItemsEtalonEOD.
   */
  private final ArrayList<EODReservationInfo> reservationItemsEtalonEOD = new ArrayList<>();
  private final ArrayList<ReservationInfo> reservationItemsEtalon = new ArrayList<>();
  private FragmentManager fragmentManager;
  /**
   * Rows actually shown. reservationItems is the list instance handed to the adapter, so it is
   * only cleared and refilled, never replaced. reservationItemsEOD is reassigned on each filter
   * pass.
   */
  private List<EODReservationInfo> reservationItemsEOD = new ArrayList<>();
  private final List<ReservationInfo> reservationItems = new ArrayList<>();
  private LoaderManager loaderManager;
  /**
   * Chooses which loader and which summary point type are used. It is set through
   * setReportFragmentType before the views are set up and defaults to reservations.
   */
  private ReportFragmentType reportFragmentType = ReportFragmentType.RESERVATIONS;
  private ReportTypeEnum reportType = ReportTypeEnum.DAILY;

  /**
   * Its callback restarts the report loader. Its page index is read when a loader is created and
   * reset to 0 by every control that starts a new query; it is locked while a load runs.
   */
  private final EndlessNestedScrollListener onScrollChangeListener =
      new EndlessNestedScrollListener(this::restartReportLoader);

  private Long venueId;
  private Long customerInfoId;
  private RolesHelper rolesHelper;
  private ReportingMenuOtherPresenter presenter;
  /**
   * Set in onStop when a report load was running and got destroyed, so that onStart can start it
   * again.
   */
  private boolean reportLoadInterrupted;

  /**
   * Attaches the presenter with the fragment arguments before telling it the view is ready, so the
   * presenter already has the view when it reacts.
   */
  @Override
  public void init() {
    TempRepository loginRepository =
        new TempRepository(requireContext(), this.getDataSource());
    presenter = new ReportingMenuOtherPresenter(loginRepository);
    presenter.attachView(this, getArguments());
    presenter.viewIsReady();
  }

  public void setReportFragmentType(ReportFragmentType reportFragmentType) {
    this.reportFragmentType = reportFragmentType;
  }

  @Override
  public void setupViews(RolesHelper rolesHelper, UserInfo userInfo, Venue venue) {
    this.rolesHelper = rolesHelper;
    this.userInfo = userInfo;
    this.venue = venue;
    this.currencySymbol = venue.getCurrencySymbol();
    this.binding.setCurrencySymbol(currencySymbol);

    ReportHelper.clearPromoReportReservation();

    setupToolbar();
    setupTitle();
    initializeVariables();
    initializeTabs();
    initializeFilters();
    initializeCheckboxes();
    this.binding.reportDateSection.setOnDateChangeListener(
      () -> {
        onScrollChangeListener.setPageIndex(0);
        restartReportLoader();
      });

    int selectedTabPosition =
      ReportsOtherState.getInstance().getSelectedTabPosition();
    TabLayout.Tab tab = binding.tabLayout.getTabAt(selectedTabPosition);
    // Tab 0 is left as it is. A saved position above 0 is selected, so onTabSelected sets the
    // matching reportType and calendar type.
    if (tab != null && selectedTabPosition > 0) tab.select();

    binding.checkboxGuestlist.setChecked(
      ReportsOtherState.getInstance().getCurrentItemType().equals(ReportItemsTypeEnum.GL));
    binding.checkboxBottleservice.setChecked(
      ReportsOtherState.getInstance().getCurrentItemType().equals(ReportItemsTypeEnum.BS));

    restartReportLoader();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (presenter != null) presenter.detachView();
  }

  private boolean isPromo() {
    return rolesHelper.isPromoter();
  }

  private void setupToolbar() {
    ToolbarView toolbar = this.getToolbar();
    this.toolbar = toolbar;
    if (toolbar == null) return;
    toolbar.hideAllViews();
    toolbar.setButton1(R.drawable.ic_menu, R.color.colorWhiteText, isPromo());
    toolbar.setLeftTextButton(R.string.back, !isPromo(), 0);
    toolbar.action1(
        () -> {
          mainActivity.changeSideMenuState(true);
          return Unit.INSTANCE;
        });

    // Back resets every field of ReportsOtherState to its initial value before popping, so the
    // next visit starts on the first tab with no item type or filter. Leaving any other way keeps
    // the state.
    toolbar.actionLeft(
      () -> {
        ReportsOtherState.getInstance().setCurrentItemType(ReportItemsTypeEnum.ALL);
        ReportsOtherState.getInstance().setFilterItemSelected(new ReportsSimple());
        ReportsOtherState.getInstance().setReportsSimpleList(new ArrayList<>());
        ReportsOtherState.getInstance().setSelectedTabPosition(0);
        ReportHelper.clearPromoReportReservation();
        getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
      });
  }

  /**
   * For reservations only the toolbar title is set. Promoters and employees also get the filter
   * hint and the picker wiring, and only the employees picker shows pictures.
   */
  private void setupTitle() {
    binding.spinnerLayout.setVisibility(View.VISIBLE);
    switch (reportFragmentType) {
      case RESERVATIONS:
        toolbar.setTitle("Reservations");
        break;
      case PROMOTERS:
        setupFragmentTitle("Promoters", promoCompanyHint, false);
        break;
      case EMPLOYEES:
        setupFragmentTitle("Employees", employeeHint, true);
        break;
    }
  }

  private void setupFragmentTitle(
      String title, String hint, boolean isPicturesInListFragmentVisible) {
    toolbar.setTitle(title);
    this.binding.filter.setHint(hint);
    // The picker is opened over the pick list saved in ReportsOtherState by the last promoters or
    // employees load.
    this.binding.filter.setOnClickListener(
      v ->
        showFragment(
          title,
          ReportsOtherState.getInstance().getReportsSimpleList(),
          isPicturesInListFragmentVisible));
    this.binding.filterClearButton.setOnClickListener(v -> setupClearButton(hint));
  }

  /**
   * Clears the chosen id so the next loader gets a null filter id, then reloads from page 0.
   */
  private void setupClearButton(String hint) {
    clearFilterText(binding.filter, binding.filterLayout, hint, true);
    onScrollChangeListener.setPageIndex(0);
    restartReportLoader();
  }

  /**
   * isHintActive true means nothing is chosen: the hint sits inside the empty field, the layout
   * label is blank and the chosen id is cleared. False moves the hint to the layout label so text
   * set into the field afterwards shows under it, and the chosen item stays.
   */
  private void clearFilterText(TextInputEditText filter, TextInputLayout filterLayout, String hint,
                               boolean isHintActive) {
    filter.setText("");
    filter.setHint(isHintActive ? hint : "");
    filterLayout.setHint(isHintActive ? "" : hint);
    if (isHintActive)
      ReportsOtherState.getInstance().getFilterItemSelected().setId(null);
  }

  /**
   * Maps loaded employees to ReportsSimple entries (id, name, picture) for the picker, keeping
   * their order.
   */
  private List<ReportsSimple> convertFromUserInfo(List<SearchUserInfo> items) {
    List<ReportsSimple> reportsSimpleList = new ArrayList<>();
    for (SearchUserInfo employee : items) {
      ReportsSimple reportsSimple =
          new ReportsSimple(employee.getId(), employee.getName(), employee.getUserpic());
      reportsSimpleList.add(reportsSimple);
    }
    return reportsSimpleList;
  }

  private List<ReportsSimple> convertFromPromoters(List<Promoter> promoters) {
    List<ReportsSimple> reportsSimpleList = new ArrayList<>();
    for (Promoter promoter : promoters) {
      ReportsSimple reportsSimple =
        new ReportsSimple(promoter.getId(), promoter.getFullName(), promoter.getUserpic());
      reportsSimpleList.add(reportsSimple);
    }
    return reportsSimpleList;
  }

  private void showFragment(
    String title,
    List<ReportsSimple> reportsSimpleList,
    boolean isPicturesInListFragmentVisible) {
    // Sorts in place the list held by ReportsOtherState, because getReportsSimpleList returns that
    // list itself.
    Collections.sort(reportsSimpleList, ReportsSimple.reportsSimpleComparator);
    ReportsListFragment reportsListFragment = new ReportsListFragment();
    // This fragment is passed as the listener, so a choice comes back through onItemSelected.
    reportsListFragment.initializeFragment(
      title,
      reportsSimpleList,
      ReportsOtherState.getInstance().getFilterItemSelected(),
      this,
      isPicturesInListFragmentVisible,
      ReportsListFragment.ReportsFilterEnum.FIRST);
    ExtensionKt.changeFragment(fragmentManager, reportsListFragment);
  }

  /**
   * The two boxes act as a pair where at most one is on: clicking one unchecks the other. The
   * saved item type becomes GL, BS or ALL from the clicked box's new state. Each click starts a
   * fresh query from page 0, because onCreateLoader sends the checkbox state to the loader.
   */
  private void initializeCheckboxes() {
    this.binding.checkboxGuestlist.setOnClickListener(
      v -> {
        this.binding.checkboxBottleservice.setChecked(false);
        ReportsOtherState.getInstance()
          .setCurrentItemType(
            binding.checkboxGuestlist.isChecked()
              ? ReportItemsTypeEnum.GL
              : ReportItemsTypeEnum.ALL);
        onScrollChangeListener.setPageIndex(0);
        restartReportLoader();
      });
    this.binding.checkboxBottleservice.setOnClickListener(
      v -> {
        this.binding.checkboxGuestlist.setChecked(false);
        ReportsOtherState.getInstance()
          .setCurrentItemType(
            binding.checkboxBottleservice.isChecked()
              ? ReportItemsTypeEnum.BS
              : ReportItemsTypeEnum.ALL);
        onScrollChangeListener.setPageIndex(0);
        restartReportLoader();
      });
  }

  /**
   * Search text filters only rows already loaded and starts no load. onQueryTextChange runs
   * filterAndUpdate on each change and returns false, so the SearchView keeps its default
   * handling.
   */
  private void initializeFilters() {
    this.binding.search.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextSubmit(String query) {
            return false;
          }

          @Override
          public boolean onQueryTextChange(String newText) {
            filterAndUpdate();
            return false;
          }
        });
    // Expands the search view on a tap anywhere on it.
    this.binding.search.setOnClickListener(
      v -> ((SearchView) v).onActionViewExpanded());
  }

  private void initializeTabs() {
    this.binding.tabLayout.setOnTabSelectedListener(
      new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          // Default for a position that matches none of the four constants; in that case
          // reportType keeps its previous value.
          ReportDateSection.CalendarType type = ReportDateSection.CalendarType.TYPE_TODAY;
          ReportsOtherState.getInstance().setSelectedTabPosition(tab.getPosition());

          switch (tab.getPosition()) {
            case TAB_TODAY:
              type = ReportDateSection.CalendarType.TYPE_TODAY;
              reportType = ReportTypeEnum.DAILY;
              break;
            case TAB_WEEK:
              type = ReportDateSection.CalendarType.TYPE_WEEK;
              reportType = ReportTypeEnum.WEEKLY;
              break;
            case TAB_MONTH:
              type = ReportDateSection.CalendarType.TYPE_MONTH;
              reportType = ReportTypeEnum.MONTHLY;
              break;
            case TAB_RANGE:
              type = ReportDateSection.CalendarType.TYPE_RANGE;
              reportType = ReportTypeEnum.INTERVAL;
              break;
          }

          onScrollChangeListener.setPageIndex(0);
          binding.reportDateSection.setType(type);
          // the range tab reloads once the user has picked the dates
          if (tab.getPosition() != TAB_RANGE) {
            restartReportLoader();
          }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {}

        @Override
        public void onTabReselected(TabLayout.Tab tab) {}
      });
  }

  /**
   * Must run before the first restartReportLoader, which uses loaderManager, and before
   * onCreateLoader reads venueId.
   */
  private void initializeVariables() {
    loaderManager = getLoaderManager();
    fragmentManager = getParentFragmentManager();
    venueId = venue.getId();
  }

  /**
   * Rebuilds the shown rows from the master list. A row stays if its guest's lowercased full name
   * contains the lowercased query; an empty query keeps every row. With the guestlist box on, the
   * row must also have no bottle service (null or NONE); with the bottle service box on, it must
   * have one. Example: query "an" with guestlist on keeps a row for "Ana" whose bottle service is
   * NONE and drops the same guest with any other type.
   */
  private void filterAndUpdate() {
    reservationItemsEOD.clear();
    reservationItems.clear();
    String query = binding.search.getQuery().toString().toLowerCase();
    boolean gl = binding.checkboxGuestlist.isChecked();
    boolean bs = binding.checkboxBottleservice.isChecked();
    reservationItemsEOD =
        Stream.of(reservationItemsEtalonEOD)
            .filter(
                element -> {
                  if (!element.getGuestInfo().getFullName().toLowerCase().contains(query))
                    return false;
                  if (gl && element.getBottleService() != null
                      && !BottleServiceTypeEnum.NONE.equals(element.getBottleService()))
                    return false;
                  return !bs || (element.getBottleService() != null
                      && !BottleServiceTypeEnum.NONE.equals(element.getBottleService()));
                })
            .toList();

    // Refilled in place because the adapter holds this list, so notifyDataSetChanged is enough to
    // show the result.
    reservationItems.addAll(convertEODtoRes(reservationItemsEOD));

    Optional.ofNullable(this.binding.list.getAdapter())
        .ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
  }

  /**
   * Page index 0 starts a new result set, so the master lists are emptied first; later pages
   * append. Example: if pages 0 and 1 brought 10 rows each, page 2's rows are added to those 20
   * before filtering.
   */
  private void performReservationItems(ArrayList<EODReservationInfo> reservationItems) {
    if (this.onScrollChangeListener.getPageIndex() <= 0) {
      this.reservationItemsEtalonEOD.clear();
      this.reservationItemsEtalon.clear();
    }
    this.reservationItemsEtalonEOD.addAll(reservationItems);
    this.reservationItemsEtalon.addAll(convertEODtoRes(reservationItems));

    filterAndUpdate();
  }

  /**
   * Converts each row with toReservationInfo and keeps the input order.
   */
  private List<ReservationInfo> convertEODtoRes(List<EODReservationInfo> items) {
    List<ReservationInfo> res = new ArrayList<>();
    for (EODReservationInfo eod : items) {
      res.add(eod.toReservationInfo());
    }
    return res;
  }

  /**
   * Index 0 builds a new layout manager and an adapter over reservationItems and hooks the scroll
   * listener to nestedScroll. Any later page only notifies the existing adapter, since its rows
   * were already added to the same list. rolesHelper permissions are read only when the adapter is
   * created.
   */
  private void performList(int pageInd) {
    if (pageInd > 0) {
      this.binding.list.getAdapter().notifyDataSetChanged();
    } else {
      LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
      this.binding.list.setLayoutManager(layoutManager);
      this.binding.list.setAdapter(
          new ReservationRecyclerListAdapter(
              reservationItems,
              currencySymbol,
              R.layout.fragment_reservations_item_pending_other,
              requireActivity(),
              rolesHelper.isInternalNotesShowed(),
              rolesHelper.canViewAndModifyAllReservations(),
              rolesHelper.canViewEverything(),
              new ReservationRecyclerListAdapter.OnElementClick() {

                @Override
                public void onClick(ReservationInfo element) {
                  // Reuses the fragment's own argument bundle when there is one, so the
                  // reservation is put into it and the details fragment receives that same bundle
                  // with whatever it already held.
                  Bundle bundle =
                      getArguments() == null ? new Bundle() : getArguments();
                  bundle.putParcelable("reservationInfoKey", element);
                  ReportHelper.saveResoFrReport(element);
                  ReservationDetailsFragment fragment = new ReservationDetailsFragment();
                  fragment.setArguments(bundle);
                  ExtensionKt.changeFragment(fragmentManager, fragment);
                }

                @Override
                public void onCustomerImageClickListener(ReservationInfo reservationInfo) {
                  setupProfileImageClick(reservationInfo);
                }
              }));
      this.binding.list.setItemAnimator(new DefaultItemAnimator());
      this.binding.nestedScroll.setOnScrollChangeListener(onScrollChangeListener);
    }
  }

  /**
   * Guests with no guest info id are ignored. The id is kept in customerInfoId because the loader
   * is restarted with null args and onCreateLoader reads the field.
   */
  private void setupProfileImageClick(ReservationInfo item) {
    if (item.getGuestInfo().getGuestInfoId() != null) {
      customerInfoId = item.getGuestInfo().getGuestInfoId();
      loaderManager.restartLoader(LOADER_INDEX_GET_CUSTOMER_INFO, null, this);
    }
  }

  private void showCustomerDialogInfo(CustomerInfo customerInfo) {
    DialogInformation fragment = new DialogInformation();
    fragment.setInfo(customerInfo, venue.getCurrencySymbol());
    fragment.show(fragmentManager, "DialogInformation");
  }

  /**
   * Replaces any report loader already registered under this id, so the result of the latest
   * requested query is the one used.
   */
  private void restartReportLoader() {
    loaderManager.restartLoader(REPORT_LOADER, null, this);
  }

  @NonNull
  @Override
  public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {
    ProgressDialogManager.start(mainActivity, id);
    if (this.onScrollChangeListener != null) this.onScrollChangeListener.lock();
    binding.progress.setVisibility(View.VISIBLE);

    DateTime startDate = new DateTime(this.binding.reportDateSection.getStartDate().getTime());
    DateTime endDate = new DateTime(this.binding.reportDateSection.getEndDate().getTime());

    boolean gl = this.binding.checkboxGuestlist.isChecked();
    boolean bs = this.binding.checkboxBottleservice.isChecked();
    ReportItemsTypeEnum filter =
        gl ? ReportItemsTypeEnum.GL : bs ? ReportItemsTypeEnum.BS : ReportItemsTypeEnum.ALL;

    if (id == REPORT_LOADER) {
      switch (reportFragmentType) {
        case RESERVATIONS:
          return new ReservationsReportLoader(
              mainActivity,
              venueId,
              startDate,
              endDate,
              reportType,
              onScrollChangeListener.getPageIndex(),
              PAGE_SIZE, filter);
        case PROMOTERS:
          return new PromotersReportLoader(
              mainActivity,
              venueId,
              startDate,
              endDate,
              reportType,
              onScrollChangeListener.getPageIndex(),
              PAGE_SIZE,
              ReportsOtherState.getInstance().getFilterItemSelected().getId(),
              filter);
        case EMPLOYEES:
          return new EmployeesReportLoader(
              mainActivity,
              venueId,
              startDate,
              endDate,
              reportType,
              onScrollChangeListener.getPageIndex(),
              PAGE_SIZE,
              ReportsOtherState.getInstance().getFilterItemSelected().getId(),
              filter);
      }
    } else if (id == LOADER_INDEX_GET_CUSTOMER_INFO) {
      // Falls back to the signed-in user's id when no guest id is stored; customerInfoId is set
      // only by setupProfileImageClick.
      long companionId = customerInfoId == null ? userInfo.getId() : customerInfoId;
      return new GuestInfoLoader(mainActivity, companionId, venue.getId());
    }
    // Fallback for an id or report type not handled above.
    return new Loader<>(mainActivity);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stopping the report load here keeps a result from arriving while the fragment is stopped;
    // an interrupted load is started again in onStart.
    reportLoadInterrupted = this.loaderManager.getLoader(REPORT_LOADER) != null;
    // Spinner, progress dialog and scroll lock are released only when a load was cut short,
    // because no onLoadFinished will arrive for it.
    this.loaderManager.destroyLoader(REPORT_LOADER);
    if (reportLoadInterrupted) {
      this.onScrollChangeListener.unlock();
      binding.progress.setVisibility(View.GONE);
      ProgressDialogManager.stopProgress();
    }
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (reportLoadInterrupted) {
      reportLoadInterrupted = false;
      restartReportLoader();
    }
  }

  @Override
  public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
    if (this.onScrollChangeListener != null) this.onScrollChangeListener.unlock();
    binding.progress.setVisibility(View.GONE);
    binding.list.setVisibility(View.VISIBLE);
    int ind = loader.getId();
    ProgressDialogManager.stopProgress();
    loaderManager.destroyLoader(ind);
    if (!data.isSuccess()) {
      Log.e(getTag(), "onLoadFinished: " + data.asError().getObj());
      return;
    }
    if (ind == REPORT_LOADER) {
      switch (reportFragmentType) {
        case RESERVATIONS:
          ReportReservationPoint reportReservationPoint =
              (ReportReservationPoint) data.asSuccess().getObj();
          // The summary is bound as returned; rows are merged only when it is not null.
          binding.setPoint(reportReservationPoint);
          if (reportReservationPoint != null)
            performReservationItems(reportReservationPoint.getReservationItems());
          break;
        case PROMOTERS:
          ReportPromotersPoint reportPromotersPoint =
              (ReportPromotersPoint) data.asSuccess().getObj();
          binding.setPoint(reportPromotersPoint);
          if (reportPromotersPoint != null) {
            List<Promoter> promoters = reportPromotersPoint.getPromoters();
            // The pick list is replaced with the promoters from this response. The filter row is
            // hidden only when the response has no promoters and no filter of any kind is active,
            // so a filter that emptied the list can still be cleared.
            ReportsOtherState.getInstance().setReportsSimpleList(convertFromPromoters(promoters));
            boolean isEmpty = promoters.isEmpty();
            binding.filterLayout.setVisibility(isFiltersEmpty() && isEmpty ? View.GONE : View.VISIBLE);
            performReservationItems(reportPromotersPoint.getReservationItems());
          }
          break;
        case EMPLOYEES:
          ReportEmployeesPoint reportEmployeesPoint =
              (ReportEmployeesPoint) data.asSuccess().getObj();
          binding.setPoint(reportEmployeesPoint);
          if (reportEmployeesPoint != null) {
            List<SearchUserInfo> employees = (reportEmployeesPoint.getEmployees());
            ReportsOtherState.getInstance().setReportsSimpleList(convertFromUserInfo(employees));
            boolean isEmpty = employees.isEmpty();
            binding.filterLayout.setVisibility(isFiltersEmpty() && isEmpty ? View.GONE : View.VISIBLE);
            performReservationItems(reportEmployeesPoint.getReservationItems());
          } else {
            binding.filterLayout.setVisibility(View.GONE);
          }
          break;
      }
      // The first result builds the adapter. Later results pass the current page index, so a
      // page-0 result rebuilds the adapter and a later page only notifies it.
      if (this.binding.list.getAdapter() != null) {
        this.performList(this.onScrollChangeListener.getPageIndex());
      } else {
        this.performList(0);
      }

      // A chosen promoter or employee shows its name in the field, with the hint moved to the
      // label, plus the clear button. Otherwise the field goes back to hint mode and the clear
      // button is hidden.
      if (ReportsOtherState.getInstance().getFilterItemSelected().getId() != null) {
        binding.filterClearButton.setVisibility(View.VISIBLE);
        switch (reportFragmentType) {
          case PROMOTERS:
            clearFilterText(binding.filter, binding.filterLayout, promoCompanyHint, false);
            break;
          case EMPLOYEES:
            clearFilterText(binding.filter, binding.filterLayout, employeeHint, false);
            break;
        }
        this.binding.filter.setText(ReportsOtherState.getInstance().getFilterItemSelected().getName());
      } else {
        clearFilterText(binding.filter, binding.filterLayout,
            reportFragmentType == ReportFragmentType.PROMOTERS ? promoCompanyHint : employeeHint, true);
        binding.filterClearButton.setVisibility(View.GONE);
      }
    } else if (ind == LOADER_INDEX_GET_CUSTOMER_INFO) {
      data.isSuccess();
      showCustomerDialogInfo((CustomerInfo) data.asSuccess().getObj());
    }
  }

  /**
   * True only when neither box is checked, the search text is empty and no picker item is chosen.
   */
  private boolean isFiltersEmpty() {
    if (binding.checkboxGuestlist.isChecked()) return false;
    if (binding.checkboxBottleservice.isChecked()) return false;
    if (!binding.search.getQuery().toString().isEmpty()) return false;
    return ReportsOtherState.getInstance().getFilterItemSelected().getId() == null;
  }

  @Override
  public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {}

  /**
   * A null selection keeps the previous choice but still reloads from page 0. filterEnum is not
   * used.
   */
  @Override
  public void onItemSelected(ReportsSimple reportsItem, ReportsListFragment.ReportsFilterEnum filterEnum) {
    if (reportsItem != null)
      ReportsOtherState.getInstance().setFilterItemSelected(reportsItem);
    onScrollChangeListener.setPageIndex(0);
    restartReportLoader();
  }

  @Override
  public FragmentReportingMenuOtherBinding inflate(LayoutInflater inflater) {
    return FragmentReportingMenuOtherBinding.inflate(inflater);
  }

  @Override
  public void onNetworkChanged(boolean isConnected) {}

  public static ReportingMenuOtherFragment newInstance() {
    return new ReportingMenuOtherFragment();
  }

  /**
   * A single static instance per process, so the tab, item type, chosen filter and pick list
   * outlive this fragment and its views and are restored by setupViews. Only the Back action
   * resets them.
   */
  private static class ReportsOtherState {
    private static final ReportsOtherState instance = new ReportsOtherState();
    private int selectedTabPosition = 0;
    private ReportsSimple filterItemSelected = new ReportsSimple();
    /**
     * The list object is final and setReportsSimpleList copies into it, so references returned
     * earlier by getReportsSimpleList see later replacements.
     */
    private final List<ReportsSimple> reportsSimpleList = new ArrayList<>();
    private ReportItemsTypeEnum currentItemType = ReportItemsTypeEnum.ALL;

    public static ReportsOtherState getInstance() {
      return instance;
    }

    ReportsSimple getFilterItemSelected() {
      return filterItemSelected;
    }

    void setFilterItemSelected(ReportsSimple filterItemSelected) {
      this.filterItemSelected = filterItemSelected;
    }

    public int getSelectedTabPosition() {
      return selectedTabPosition;
    }

    void setSelectedTabPosition(int selectedTabPosition) {
      this.selectedTabPosition = selectedTabPosition;
    }

    List<ReportsSimple> getReportsSimpleList() {
      return this.reportsSimpleList;
    }

    void setReportsSimpleList(List<ReportsSimple> reportsSimpleList) {
      this.reportsSimpleList.clear();
      this.reportsSimpleList.addAll(reportsSimpleList);
    }

    ReportItemsTypeEnum getCurrentItemType() { // returns checkboxes' state to be able to properly display loaded report data
      return currentItemType;
    }

    void setCurrentItemType(ReportItemsTypeEnum filterType) {
      this.currentItemType = filterType;
    }
  }
}
