/*
 * Shows one venue's address, capacity, logo, request status and a grid of role checkboxes, and
 * lets the user pick roles and send a request to join the venue, associate a venue with a
 * promoter, or delete such a request. init builds a presenter, and the presenter passes the user
 * and current venue into setupView. setupView reads the arguments and then builds the toolbar,
 * role grids, venue details, the adjustments for the screen the user came from, and the send
 * button, in that order. Network work runs through LoaderManager by numeric id: onCreateLoader
 * picks the loader class, and onLoadFinished handles the result, often by posting a Handler
 * message that navigates back or opens a dialog. The fields venue, from, myArgs and selectedRoles
 * are shared by all these steps, and selectedRoles becomes the role list in the join request.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentVenueInfoBinding;
import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.VenueRequest;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueRequestStatus;
import tech.lanbelix.mrblack.domain.models.VenueRole;
import tech.lanbelix.mrblack.enums.InfoParentEnum;
import tech.lanbelix.mrblack.enums.VenueTypeEnum;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.loaders.venue.CreateVenueRequestForPromoterLoader;
import tech.lanbelix.mrblack.loaders.venue.CreateVenueRequestLoader;
import tech.lanbelix.mrblack.loaders.venue.DeleteVenueRequestForPromoterLoader;
import tech.lanbelix.mrblack.loaders.venue.DiscardVenueRequestLoader;
import tech.lanbelix.mrblack.loaders.venue.GetPromoterRequestStatus;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.activities.MainActivity;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

/**
 * Acts as the presenter's view and as the callback target for every loader this screen starts, so
 * each loader id must map to one branch in both onCreateLoader and onLoadFinished.
 */
public class VenueInfoFragment extends NetworkFragment<FragmentVenueInfoBinding> implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, VenueInfoContract.View {

    /**
     * These ids and R.id.send_request_loader are the ids that onCreateLoader and onLoadFinished
     * switch on.
     */
    private static final int DISCARD_LOADER_INDEX = 0;
    private static final int GET_PROMOTER_REQUEST_STATUS_LOADER = 1;

    private static final int DISCARD_PROMOTER_LOADER_INDEX = 2;

    private static final int VENUE_REQUEST_FOR_PROMOTER_LOADER_INDEX = 3;

    /**
     * Fully opaque RGB(245, 166, 35), applied to the status text when a request is marked
     * REQUESTED on screen.
     */
    private final int yellow = Color.argb(255, 245, 166, 35);

    /**
     * Holds the name of an InfoParentEnum constant, parsed with valueOf, so any other string
     * throws IllegalArgumentException.
     */
    public static final String ARG_FROM = "from";
    /**
     * A Serializable Venue under this key replaces currentVenue as the displayed venue. Its
     * presence also skips building the role grid and sends delete and send actions to the promoter
     * loaders.
     */
    public static final String ARG_ASSOCIATED_VENUE = "associatedVenue";
    /**
     * Read with getLong in onCreateLoader, which yields 0 when the key is absent. Its presence
     * makes the PROMOTER send button check the association status first.
     */
    public static final String ARG_ASSOCIATED_VENUE_ID = "AssociatedVenueID";
    /**
     * Used only in the promoter dialog text, and falls back to an empty string when absent.
     */
    public static final String ARG_ASSOCIATED_VENUE_NAME = "AssociatedVenueName";

    private ToolbarView toolbar;
    private FragmentManager fragmentManager;

    /**
     * The venue shown and acted on. extractArguments sets it before any other setup step
     * dereferences it.
     */
    private Venue venue;

    /**
     * Supplied by the presenter. It is the second id passed to both promoter loaders.
     */
    private Venue currentVenue;

    private UserInfo userInfo;

    private LoaderManager loaderManager;

    /**
     * Stays null when ARG_FROM is absent. In that case setupDependencyFrom does nothing and
     * onNetworkChanged uses its default branch.
     */
    private String from;

    /**
     * Replaced in setupView by the fragment arguments. getBack removes ARG_FROM from it, so a
     * later getBack takes the EmployersFragment branch.
     */
    private Bundle myArgs = new Bundle();

    /**
     * Toggled by checkbox clicks, prefilled with the venue's existing roles, and read when the
     * send request loader is created.
     */
    private final List<VenueRole> selectedRoles = new ArrayList<>();

    /**
     * The three lists share no roles, so a non-promoter venue's checkbox goes into at most one
     * grid. A role in none of them, such as PROMOTER, gets no visible checkbox there.
     */
    private static final List<VenueRole> GROUP_MANAGEMENT = Arrays.asList(
            VenueRole.OWNER,
            VenueRole.MANAGER,
            VenueRole.ASSISTANT_MANAGER,
            VenueRole.VIP_HOST);

    private static final List<VenueRole> GROUP_SPECIAL = Arrays.asList(
            VenueRole.VIEW_ONLY_OWNER,
            VenueRole.VIEW_ONLY_LIMITED,
            VenueRole.GUEST_LIST,
            VenueRole.OFFICE,
            VenueRole.HEAD_DOORMAN,
            VenueRole.FRONT_DOOR_SECURITY,
            VenueRole.HEAD_BUSSER
    );

    private static final List<VenueRole> GROUP_BASIC = Arrays.asList(
            VenueRole.SERVER,
            VenueRole.BARTENDER,
            VenueRole.BUSSER,
            VenueRole.BARBACK,
            VenueRole.SECURITY,
            VenueRole.ENTERTAINMENT,
            VenueRole.FRONT_DOOR_CASH,
            VenueRole.COAT_CHECK,
            VenueRole.WILL_CALL,
            VenueRole.INVENTORY,
            VenueRole.BASIC_USER
    );

    /**
     * Replaced on each result that defers work. Each branch posts the what code that its own
     * handler checks.
     */
    private Handler handler;

    private VenueInfoPresenter presenter;

    /**
     * When true the PROMOTER role gets no checkbox. It only has an effect if set before setupView
     * builds the grid.
     */
    private boolean attachRequestVenue;

    @Override
    public FragmentVenueInfoBinding inflate(LayoutInflater inflater) {
        return FragmentVenueInfoBinding.inflate(inflater);
    }

    @Override
    public void init() {
        // The repository is built from this fragment's context and the data source that
        // NetworkFragment provides.
        presenter = new VenueInfoPresenter(new TempRepository(requireContext(), getDataSource()));
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    /**
     * Receives non-null user info and current venue. Each later step reads the fields set here.
     */
    @Override
    public void setupView(@NonNull UserInfo userInfo, @NonNull Venue currentVenue) {
        this.userInfo = userInfo;
        this.currentVenue = currentVenue;
        this.fragmentManager = getParentFragmentManager();
        this.myArgs = getArguments() == null ? new Bundle() : getArguments();
        this.loaderManager = getLoaderManager();

        // Must run first: every step below dereferences venue.
        extractArguments();

        setupToolbar();

        // Runs before setupDependencyFrom, because setButtonClickable only affects checkboxes that
        // already exist.
        setupRolesCheckBoxGridLayout();

        setupVenueInfo();

        setupDependencyFrom();

        // Runs last, so the click listener installed here replaces the null listener that the
        // ADD_ASSOCIATED_VENUE branch sets.
        setupButtons();
    }

    /**
     * Shows the delete button only while online. From BROWSE_VENUE the send button keeps its place
     * and is only disabled offline; from any other screen it is hidden with GONE.
     */
    @Override
    public void onNetworkChanged(boolean ok) {
        int visibility = ok ? View.VISIBLE : View.GONE;
        toolbar.showButton4(ok);

        if (null != from) {
            if (InfoParentEnum.valueOf(from) == InfoParentEnum.BROWSE_VENUE) {
                binding.sendRequestEmployeeButtonId.setEnabled(ok);
            } else {
                binding.sendRequestEmployeeButtonId.setVisibility(visibility);
            }
        } else {
            binding.sendRequestEmployeeButtonId.setVisibility(visibility);
        }
    }

    @Override
    public void onDetach() {
        // The presenter is null if init never ran, hence the check.
        super.onDetach();

        if (null != presenter) {
            presenter.detachView();
        }
    }

    /**
     * Adjusts the screen for the entry point named by from, and does nothing when venue or from is
     * null. ASSOCIATED_VENUES changes only the heading, and any value without its own case gets
     * the editable defaults.
     */
    private void setupDependencyFrom() {
        if (null != venue && null != from) {
            VenueRequestStatus status = venue.getRequestStatusEnum();
            boolean responseStatus = false;

            switch (InfoParentEnum.valueOf(from)) {
                // Read-only view: the heading shows the user's roles, checkboxes are disabled and
                // the send button is removed.
                case BROWSE_VENUE:
                    binding.pickRoleTextId.setText(getResources().getString(R.string.venue_my_roles));
                    // getDimenTextSize returns the dimen's dp number, which is passed to
                    // setTextSize(float).
                    binding.pickRoleTextId.setTextSize(getDimenTextSize(R.dimen.text_size_h2));
                    binding.pickRoleTextId.setBackgroundColor(0);
                    fillStatus(binding.statusVenueText, status);
                    setButtonClickable(false);
                    binding.sendRequestEmployeeButtonId.setVisibility(View.GONE);
                    break;
                // The click listener is cleared here but reinstalled later by setupButtons. The
                // status always reads as not added.
                case ADD_ASSOCIATED_VENUE:
                    toolbar.showButton4(false);
                    binding.sendRequestEmployeeButtonId.setVisibility(View.VISIBLE);
                    binding.sendRequestEmployeeButtonId.setEnabled(true);
                    binding.sendRequestEmployeeButtonId.setOnClickListener(null);
                    fillStatus(binding.statusVenueText, null);
                    break;
                // Checkboxes stay editable. Status null hides delete and disables send until a
                // role is clicked; PREVIOUS hides delete and enables send; REQUESTED keeps delete
                // and disables send.
                case ADD_VENUE:
                    binding.pickRoleTextId.setText(getResources().getString(R.string.venue_my_roles_empty));
                    binding.pickRoleTextId.setTextSize(14);
                    binding.pickRoleTextId.setBackgroundColor(Color.DKGRAY);
                    setButtonClickable(true);
                    if (null == status || VenueRequestStatus.PREVIOUS.name().equals(status.name())) {
                        toolbar.showButton4(false);
                    }

                    responseStatus = null != status && VenueRequestStatus.PREVIOUS.name().equals(status.name());
                    binding.sendRequestEmployeeButtonId.setEnabled(responseStatus);
                    break;
                case ASSOCIATED_VENUES:
                    if (VenueRequestStatus.APPROVED.equals(status)) {
                        binding.pickRoleTextId.setText(getResources().getString(R.string.venue_detail_working));
                    } else {
                        binding.pickRoleTextId.setText(getResources().getString(R.string.venue_detail_requested));
                    }
                    binding.pickRoleTextId.setTextSize(14);
                    binding.pickRoleTextId.setBackgroundColor(Color.DKGRAY);
                    break;
                default:
                    binding.pickRoleTextId.setText(getResources().getString(R.string.venue_my_roles_empty));
                    binding.pickRoleTextId.setTextSize(14);
                    binding.pickRoleTextId.setBackgroundColor(Color.DKGRAY);
                    setButtonClickable(true);
                    break;
            }
        }
    }

    /**
     * Joins address, city and country with single spaces, using empty strings for missing parts.
     * For example "1 Main", null, "US" gives "1 Main  US" with two spaces.
     */
    private void setupVenueInfo() {
        String address = ((null != venue.getAddress()) ? venue.getAddress() : "") + " ";
        address += ((null != venue.getCity()) ? venue.getCity() : "") + " ";
        address += (null != venue.getCountry()) ? venue.getCountry() : "";

        binding.addressVenue.setText(address);

        // Promoter venues have no capacity row; other venues show the capacity number.
        if (VenueTypeEnum.PROMOTER.equals(venue.getVenueTypeEnum())) {
            binding.capacityVenue.setVisibility(View.GONE);
            binding.capacityVenueText.setVisibility(View.GONE);
        } else {
            binding.capacityVenue.setVisibility(View.VISIBLE);
            binding.capacityVenueText.setVisibility(View.VISIBLE);
            binding.capacityVenueText.setText(String.valueOf(venue.getCapacity()));
        }

        // ava2x is the fallback image passed to the loader along with the logo URL.
        ViewKt.load(binding.logoInfoVenue, venue.getLogoUrl(), R.drawable.ava2x, null, null, true);

        // REQUESTED and APPROVED are shown as they are; any other status shows as not added.
        fillStatus(binding.statusVenueText, venue.getRequestStatusEnum());
    }

    /**
     * Creates one checkbox per VenueRole and marks the roles the venue already has. It runs only
     * when no associated venue was passed.
     */
    private void setupRolesCheckBoxGridLayout() {
        binding.rolesVenue.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Bottom padding equal to the send button's layout height keeps that much space below the
        // grid.
        binding.rolesVenue.setPadding(0, 0, 0, binding.sendRequestEmployeeButtonId.getLayoutParams().height);

        // Cell sizes come from the parent's current size: half its width and a twentieth of its
        // height. A 1080x1920 parent gives 540x96 cells, and 0 if the parent has not been laid
        // out.
        View view = getView();

        // An associated venue shows only its details: no checkboxes are built and the send button
        // is hidden but keeps its space.
        if (!myArgs.containsKey(ARG_ASSOCIATED_VENUE)) {
            for (VenueRole role : VenueRole.values()) {
                // PROMOTER is skipped only when attachRequestVenue is true; every other role
                // always gets a checkbox.
                if (!VenueRole.PROMOTER.equals(role) || !attachRequestVenue) {
                    CheckBox checkBox = new CheckBox(requireActivity());
                    checkBox.setText(role.toString());
                    checkBox.setTextColor(Color.LTGRAY);
                    checkBox.setTextSize(getDimenTextSize(R.dimen.text_size_h4));
                    // An empty StateListDrawable removes the check mark, so selection shows only
                    // through the background swap below.
                    checkBox.setButtonDrawable(new StateListDrawable());
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = ((ViewGroup) view.getParent()).getWidth() / 2;
                    params.height = ((ViewGroup) view.getParent()).getHeight() / 20;
                    checkBox.setLayoutParams(params);
                    checkBox.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    checkBox.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.grid_cell_border));

                    // Checkboxes of an APPROVED venue get no listener and cannot be toggled. Null
                    // or any other status lets the user toggle roles.
                    if (null == venue.getRequestStatusEnum() || !VenueRequestStatus.APPROVED.name().equals(venue.getRequestStatusEnum().name())) {
                        checkBox.setOnClickListener(clickView -> {
                            // A click flips membership in selectedRoles, the checked state and the
                            // background together, so the three stay in step.
                            if (selectedRoles.contains(role)) {
                                checkBox.setChecked(false);
                                selectedRoles.remove(role);
                                checkBox.setBackgroundResource(R.drawable.grid_cell_border);
                            } else {
                                checkBox.setChecked(true);
                                selectedRoles.add(role);
                                checkBox.setBackgroundResource(R.drawable.ck_bg);
                            }
                            // The send button is enabled while at least one role is selected.
                            binding.sendRequestEmployeeButtonId.setEnabled(selectedRoles.size() > 0);

                        });
                    }

                    // Promoter venues show only the OWNER and PROMOTER checkboxes, matched by
                    // their text, in rolesVenue.
                    if (venue.getVenueTypeEnum().equals(VenueTypeEnum.PROMOTER)) {
                        if (checkBox.getText().equals(VenueRole.OWNER.toString()) || checkBox.getText().equals(VenueRole.PROMOTER.toString())) {
                            binding.rolesVenue.setVisibility(View.VISIBLE);
                            binding.rolesVenue.addView(checkBox);
                        }
                    } else {
                        binding.venueRoles.setVisibility(View.VISIBLE);
                        if (GROUP_MANAGEMENT.contains(role)) {
                            binding.managementGroup.addView(checkBox);
                        }
                        if (GROUP_SPECIAL.contains(role)) {
                            binding.specialGroup.addView(checkBox);
                        }
                        if (GROUP_BASIC.contains(role)) {
                            binding.basicGroup.addView(checkBox);
                        }
                    }
                }
            }
        } else {
            binding.sendRequestEmployeeButtonId.setVisibility(View.INVISIBLE);
        }

        // Existing roles are added to selectedRoles and their checkboxes are marked by matching
        // toString text. Checkboxes stay enabled or disabled as they were.
        if (null != venue && null != venue.getVenueRoles()) {
            List<String> rolesIds = new ArrayList<>();
            for (VenueRole r : venue.getVenueRoles()) {
                rolesIds.add(r.toString());
                selectedRoles.add(r);
            }
            checkRoles(binding.managementGroup, rolesIds);
            checkRoles(binding.specialGroup, rolesIds);
            checkRoles(binding.basicGroup, rolesIds);
            checkRoles(binding.rolesVenue, rolesIds);
        }
    }

    /**
     * Casts every child to CheckBox, so these grids must hold only checkboxes. It only checks
     * boxes and never unchecks them.
     */
    private void checkRoles(@NonNull GridLayout layout, @NonNull List<String> rolesIds) {
        for (int index = 0; index < layout.getChildCount(); index++) {
            CheckBox checkBox = (CheckBox) layout.getChildAt(index);
            if (rolesIds.contains(checkBox.getText().toString())) {
                checkBox.setChecked(true);
                checkBox.setBackgroundResource(R.drawable.ck_bg);
            }
        }
    }

    /**
     * Takes the toolbar from MainActivity, so the cast requires that host. If it is null, no title
     * or actions are set.
     */
    private void setupToolbar() {
        toolbar = ((MainActivity) requireActivity()).getToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.hideAllViews();
        toolbar.setTitle(venue.getName());

        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.setButton4(R.drawable.ic_delete, R.color.colorWhiteText, true);

        // The action lambdas are Kotlin function types, hence the Unit.INSTANCE return.
        toolbar.actionLeft(() -> {
            getBack();
            return Unit.INSTANCE;
        });

        // Button 4 carries the delete icon and opens the confirmation dialog.
        toolbar.action4(v -> {
            showDeleteRequestDialog();
            return Unit.INSTANCE;
        });
    }

    /**
     * Nothing is deleted unless DELETE is tapped; CANCEL has no action.
     */
    private void showDeleteRequestDialog() {
        DialogMrBlack alertDialog = DialogMrBlack.newBuilder()
                .setImage(R.drawable.mrblack_rounded_logo)
                .setMessage("Delete this request?")
                .addAction("CANCEL", null)
                .addAction("DELETE", (dialogDelete, which) -> {
                    // Associated venues use the promoter discard loader with restartLoader.
                    // Otherwise initLoader reuses an existing loader with that id. onLoadFinished
                    // destroys it, so a later delete starts fresh.
                    if (myArgs.containsKey(ARG_ASSOCIATED_VENUE)) {
                        loaderManager.restartLoader(DISCARD_PROMOTER_LOADER_INDEX, null, this);
                    } else {
                        loaderManager.initLoader(DISCARD_LOADER_INDEX, null, this);
                    }

                    dialogDelete.dismiss();
                })
                .build();
        alertDialog.show(fragmentManager, alertDialog.getClass().getSimpleName());
    }

    /**
     * A Serializable venue under ARG_ASSOCIATED_VENUE takes precedence; otherwise the presenter's
     * current venue is used.
     */
    private void extractArguments() {
        if (null != myArgs.getSerializable(ARG_ASSOCIATED_VENUE)) {
            venue = (Venue) myArgs.getSerializable(ARG_ASSOCIATED_VENUE);
        } else {
            venue = currentVenue;
        }
        if (myArgs.containsKey(ARG_FROM)) {
            from = myArgs.getString(ARG_FROM);
        }
    }

    /**
     * The action depends on the venue type; types other than PROMOTER and VENUE do nothing.
     */
    private void setupButtons() {
        binding.sendRequestEmployeeButtonId.setOnClickListener(v -> {
            switch (venue.getVenueTypeEnum()) {
                case PROMOTER:
                    // With an associated venue id, the association status is fetched first and the
                    // dialog opens from onLoadFinished.
                    if (myArgs.containsKey(ARG_ASSOCIATED_VENUE_ID)) {
                        loaderManager.restartLoader(GET_PROMOTER_REQUEST_STATUS_LOADER, null, this);
                    } else {
                        showVenueRequestDialog();
                    }
                    break;
                case VENUE:
                    // For an associated venue the promoter request is created at once, with no
                    // confirmation dialog.
                    if (myArgs.containsKey(ARG_ASSOCIATED_VENUE)) {
                        loaderManager.restartLoader(VENUE_REQUEST_FOR_PROMOTER_LOADER_INDEX, null, this);
                    } else {
                        showVenueRequestDialog();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The request is sent only when Ok is tapped. The UI shows REQUESTED before the result
     * arrives. Checkboxes are then disabled so selectedRoles cannot change.
     */
    private void showVenueRequestDialog() {
        DialogMrBlack dialog = DialogMrBlack.newBuilder()
                .setTitle("A request has been sent to " + venue.getName())
                .setMessage("When it is accepted, you will see " + venue.getName() + " in your home screen")
                .addAction("Ok",
                        (dialogInterface, id) -> {
                            binding.statusVenueText.setText(VenueRequestStatus.REQUESTED.toString());
                            binding.statusVenueText.setTextColor(yellow);
                            binding.sendRequestEmployeeButtonId.setEnabled(false);
                            binding.pickRoleTextId.setText(getResources().getString(R.string.venue_my_roles));
                            binding.pickRoleTextId.setTextSize(30);
                            binding.pickRoleTextId.setBackgroundColor(0);

                            loaderManager.restartLoader(R.id.send_request_loader, null, this);
                            setButtonClickable(false);
                            dialogInterface.dismiss();
                        }).build();

        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * isAssociated only picks the wording; both paths send the same send_request_loader request on
     * Ok. For promoter X and venue Y, the false case reads "X is not yet affiliated with Y".
     */
    private void showPromoRequestDialog(boolean isAssociated) {
        String title, message;
        String associatedVenueName = "";

        if (myArgs.containsKey(ARG_ASSOCIATED_VENUE_NAME)) {
            associatedVenueName = myArgs.getString(ARG_ASSOCIATED_VENUE_NAME);
        }

        String promoterName = venue.getName();

        if (isAssociated) {
            title = "A request has been sent to " + promoterName;
            message = "When it is accepted, you will see " + associatedVenueName + " in your home screen and " + promoterName + " in the promotion tab";
        } else {
            title = promoterName + " is not yet affiliated with " + associatedVenueName;
            message = "Please ask the owner/manager so to request for " + promoterName + " to be associated with " + associatedVenueName;
        }

        DialogMrBlack dialog = DialogMrBlack.newBuilder()
                .setTitle(title)
                .setMessage(message)
                .addAction("Ok",
                        (dialogInterface, id) -> {
                            binding.statusVenueText.setText(VenueRequestStatus.REQUESTED.toString());
                            binding.statusVenueText.setTextColor(yellow);
                            binding.sendRequestEmployeeButtonId.setEnabled(false);
                            binding.pickRoleTextId.setText(getResources().getString(R.string.venue_my_roles));
                            binding.pickRoleTextId.setTextSize(30);
                            binding.pickRoleTextId.setBackgroundColor(0);

                            setButtonClickable(false);

                            loaderManager.restartLoader(R.id.send_request_loader, null, this);

                            dialogInterface.dismiss();
                        }).build();

        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * Converts a dimen back to its dp number. For example, 48 px at density 3 gives 16.
     */
    private float getDimenTextSize(int dimenNumber) {
        float widthDimensionInPixels = getResources().getDimension(dimenNumber);
        float density = getResources().getDisplayMetrics().density;
        return widthDimensionInPixels / density;
    }

    /**
     * Reads and removes ARG_FROM before navigating. Named pops with flag 0 remove the entries
     * above the named one and leave that entry on the stack.
     */
    private void getBack() {
        if (null != myArgs.getString(ARG_FROM)) {
            String backArgument = myArgs.getString(ARG_FROM);

            myArgs.remove(ARG_FROM);

            switch (InfoParentEnum.valueOf(backArgument)) {
                case ADD_ASSOCIATED_VENUE:
                    fragmentManager.popBackStack("AssociatedVenuesFragment", 0);
                    break;
                case ADD_VENUE:
                    fragmentManager.popBackStack("EmployersFragment", 0);
                    break;
                case BROWSE_VENUE:
                    getParentFragmentManager().popBackStack();
                    break;
                case ADD_PROMO:
                    getParentFragmentManager().popBackStack();
                    break;
                case ASSOCIATED_VENUES:
                    getParentFragmentManager().popBackStack();
                    break;
                default:
                    // Any other InfoParentEnum value replaces this screen with AddVenueFragment,
                    // which receives myArgs without ARG_FROM.
                    AddVenueFragment fragment = new AddVenueFragment();
                    fragment.setArguments(myArgs);
                    ExtensionKt.changeFragment(fragmentManager, fragment);
                    break;
            }
        } else {
            // Without an entry point, this goes back to the EmployersFragment entry.
            fragmentManager.popBackStack("EmployersFragment", 0);
        }
    }

    /**
     * Disabled checkboxes ignore clicks, which freezes selectedRoles while a request is pending or
     * in browse mode.
     */
    private void setButtonClickable(@NonNull Boolean enable) {
        // Children of rolesVenue and of the management, special and basic groups are toggled.
        for (GridLayout group : Arrays.asList(binding.rolesVenue, binding.managementGroup, binding.specialGroup, binding.basicGroup)) {
            for (int index = 0; index < group.getChildCount(); index++) {
                group.getChildAt(index).setEnabled(enable);
            }
        }
    }

    /**
     * REQUESTED and APPROVED show their own toString. Null and every other status, such as
     * PREVIOUS, show the not-added string.
     */
    private void fillStatus(@NonNull TextView statusTextView, @Nullable VenueRequestStatus status) {
        if (status != null) {
            switch (status) {
                case REQUESTED:
                case APPROVED:
                    statusTextView.setText(status.toString());
                    break;
                default:
                    statusTextView.setText(getResources().getString(R.string.venue_state_no_added));
                    break;
            }
        } else {
            statusTextView.setText(getResources().getString(R.string.venue_state_no_added));
        }
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // This is 0 when the key is absent; getLong gives that default.
        long associatedVenueId = myArgs.getLong(ARG_ASSOCIATED_VENUE_ID);
        // Read before the switch, so venue is dereferenced for every id.
        Long currentSelectedVenueId = venue.getId();

        switch (id) {
            case DISCARD_PROMOTER_LOADER_INDEX:
                // Uses the displayed venue and the current venue as the pair to disassociate.
                return new DeleteVenueRequestForPromoterLoader(requireActivity(),
                        venue.getId(), currentVenue.getId());

            case DISCARD_LOADER_INDEX:
                // This is the only loader that starts the progress dialog; onLoadFinished stops it
                // for every result.
                ProgressDialogManager.startProgress(requireActivity());
                if (null != venue) {
                    return new DiscardVenueRequestLoader(requireActivity(), venue.getId());
                }
                // without a venue this falls through to the status loader

            case GET_PROMOTER_REQUEST_STATUS_LOADER:
                // Asks whether the associated venue and the displayed venue are linked.
                return new GetPromoterRequestStatus(requireActivity(), associatedVenueId, currentSelectedVenueId);

            case VENUE_REQUEST_FOR_PROMOTER_LOADER_INDEX:
                return new CreateVenueRequestForPromoterLoader(requireActivity(), venue.getId(), currentVenue.getId());

            case R.id.send_request_loader:
                // Built from selectedRoles as they are when the loader is created.
                VenueRequest request = new VenueRequest(userInfo.getId(), selectedRoles);
                return new CreateVenueRequestLoader(requireActivity(), venue.getId(), request);

            default:
                // An unknown id gets a bare Loader, which loads nothing on its own.
                return new Loader<>(requireContext());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader,
                               @NonNull BaseResponse<?> data) {
        // Stops progress first for every id, even those that did not start it.
        ProgressDialogManager.stopProgress();

        int loaderId = loader.getId();

        switch (loaderId) {
            case DISCARD_PROMOTER_LOADER_INDEX:
                if (data.isSuccess()) {
                    // The message goes to this thread's looper queue, so getBack runs after
                    // onLoadFinished has returned and the loader has been destroyed.
                    handler = new Handler() {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            if (msg.what == 3) {
                                getBack();
                            }
                        }
                    };
                    handler.sendEmptyMessage(3);
                } else {
                    onErrorMessage(data);
                }
                break;

            case DISCARD_LOADER_INDEX:
                if (data.isSuccess()) {
                    // The success payload is cast to ResponseMessage and only logged.
                    ResponseMessage response = (ResponseMessage) data.asSuccess().getObj();
                    if (response != null) {
                        Log.d(getTag(), response.getResponse());
                    }
                    handler = new Handler() {
                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            if (msg.what == 1) {
                                Log.d(getTag(), "onLoad finished : handler called. setting the fragment.");
                                getBack();
                            }
                        }
                    };
                    handler.sendEmptyMessage(1);
                } else {
                    onErrorMessage(data);
                }
                break;

            case GET_PROMOTER_REQUEST_STATUS_LOADER:
                // A failed status request counts as not associated, so the dialog shows the
                // not-affiliated wording.
                boolean isAssociated = data.isSuccess() && ((Boolean) data.asSuccess().getObj());
                handler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        if (msg.what == 2) {
                            Log.d(getTag(), "onLoad finished : handler called. setting the fragment.");
                            showPromoRequestDialog(isAssociated);
                        }
                    }
                };
                handler.sendEmptyMessage(2);
                break;

            case VENUE_REQUEST_FOR_PROMOTER_LOADER_INDEX:
                if (data.isSuccess()) {
                    // On success this shows the delete button again, locks the send button, shows
                    // REQUESTED and navigates back at once.
                    toolbar.showButton4(true);
                    binding.sendRequestEmployeeButtonId.setEnabled(false);
                    fillStatus(binding.statusVenueText, VenueRequestStatus.REQUESTED);
                    getBack();
                } else {
                    onErrorMessage(data);
                }
                break;

            case R.id.send_request_loader:
                // Errors are reported, but navigation back is posted whether or not the request
                // succeeded.
                if (!data.isSuccess()) onErrorMessage(data);
                handler = new Handler() {
                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        if (msg.what == 0) {
                            Log.d(getTag(), "onLoad finished : handler called. setting the fragment.");
                            getBack();
                        }
                    }
                };
                handler.sendEmptyMessage(0);
                break;

            default:
                break;
        }
        // Destroying the loader lets the same id create a new loader next time; this is skipped
        // once detached.
        if (!(this.isDetached())) {
            loaderManager.destroyLoader(loaderId);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
        // Not implemented.
    }

    /**
     * Passes the failed response, with this fragment's tag and activity, to ErrorManager.
     */
    private void onErrorMessage(@NonNull BaseResponse<?> data) {
        ErrorManager.onError(data, getTag(), requireActivity());
    }

    /**
     * Must be called before setupView builds the role grid to affect the PROMOTER checkbox.
     */
    public void setAttachRequestVenue(boolean attachRequestVenue) {
        this.attachRequestVenue = attachRequestVenue;
    }

}
