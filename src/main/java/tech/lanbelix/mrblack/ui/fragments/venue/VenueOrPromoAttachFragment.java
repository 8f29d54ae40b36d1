/*
 * Shows a venue's logo, name and request status, and offers two routes: requesting an employee
 * role or requesting promoter access. init builds a TempRepository-backed presenter, hands it this
 * fragment and its arguments, then calls viewIsReady. The venue arrives through the contract's
 * setupView, which sets up the toolbar and both buttons. Clicks open the next screen on the parent
 * fragment manager captured in setupView, and onDetach detaches the presenter.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.FragmentVenueOrPromoAttachBinding;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.extension.ViewKt;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.employee.NewEmployeeDetailsFragment;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

public class VenueOrPromoAttachFragment extends NetworkFragment<FragmentVenueOrPromoAttachBinding>
        implements View.OnClickListener, VenueOrPromoAttachContract.View {

    /**
     * Boolean flag set to true in the arguments given to NewEmployeeDetailsFragment; it is public
     * so the receiving screen can read it by the same key.
     */
    public static final String REQUEST_VENUE_KEY = "requestVenueKey";

    /**
     * Assigned in setupView before the click listeners are attached, so onClick never runs with it
     * unset.
     */
    private FragmentManager fragmentManager;
    private VenueOrPromoAttachPresenter presenter;

    @Override
    public FragmentVenueOrPromoAttachBinding inflate(LayoutInflater inflater) {
        return FragmentVenueOrPromoAttachBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());

        presenter = new VenueOrPromoAttachPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupView(Venue venue) {
        fragmentManager = getParentFragmentManager();
        // The logo and status are shown only when arguments exist, while the name is set either
        // way. A null status enum leaves the status view's text as it was.
        if (getArguments() != null) {
            String logoUrl = venue.getLogoUrl();
            ViewKt.load(binding.logoInfoVenue, logoUrl, R.drawable.photo, null, null, true);
            if (venue.getRequestStatusEnum() != null) {
                binding.statusVenueText.setText(venue.getRequestStatusEnum().toString());
            }
        }
        setupToolbar();
        binding.venueName.setText(venue.getName());
        binding.sendRequestEmployeeButtonId.setOnClickListener(this);
        binding.sendRequestPromoterButtonId.setOnClickListener(this);
        TouchUtil.setHighlighter(binding.sendRequestEmployeeButtonId, binding.sendRequestPromoterButtonId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_request_employee_button_id:
                NewEmployeeDetailsFragment fragment = new NewEmployeeDetailsFragment();
                // When arguments exist, the same Bundle object is reused, so the flag is also
                // written into this fragment's own arguments. Otherwise a fresh Bundle is created.
                Bundle bundle;
                if (getArguments() == null)
                    bundle = new Bundle();
                else
                    bundle = getArguments();
                bundle.putBoolean(REQUEST_VENUE_KEY, true);
                fragment.setArguments(bundle);

                ExtensionKt.changeFragment(fragmentManager, fragment);
                break;
            case R.id.send_request_promoter_button_id:
                ExtensionKt.changeFragment(fragmentManager, new PromoSelectRequestFragment());
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter stays null if init never ran, so the detach is guarded.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.venue_access_title);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onNetworkChanged(boolean connected) {
    }
}
