/*
 * Edits an existing promoter-type venue through a form. The presenter, built on a TempRepository,
 * supplies the user and the venue to setupView, which fills the form, marks the required fields
 * and wires the listeners. Saving copies every input back into the venue and restarts a loader
 * that sends the update; on success the presenter's saveVenue is called, and promoUpdated pops the
 * fragment. An "individual" checkbox decides which fields are required and locks name and phone to
 * the user's own values. A shared text watcher keeps the save button's enabled state in step with
 * those fields.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.databinding.FragmentNewPromoCompanyBinding;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.models.PromoterRequest;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.enums.VenueTypeEnum;
import tech.lanbelix.mrblack.loaders.venue.CreateVenueRequestForPromoterLoader;
import tech.lanbelix.mrblack.loaders.venue.UpdateVenueLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.TextInputUtils;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;

/**
 * Fragment for editing a promo company
 */
public class ModifyPromoCompanyFragment extends NetworkFragment<FragmentNewPromoCompanyBinding>
        implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, ModifyPromoCompanyContract.View {
    public static final String ARG_CREATE_NEW = "createNew";
    /**
     * Passed to setTargetFragment so that onActivityResult can tell the image menu's result apart.
     */
    private static final int IMAGE_DIALOG_REQUEST_CODE = 0;

    /**
     * Loader ids; onCreateLoader and onLoadFinished switch on these values, so each must stay
     * distinct.
     */
    private static final int UPDATE_PROMO_LOADER_INDEX = 298374;
    private static final int CREATE_REQUEST_LOADER_INDEX = 238798;
    private static final int RETURN_TO_VENUE_LIST_INDEX = 298483;

    /**
     * Set by setupView, overwritten field by field on save, and passed to both UpdateVenueLoader
     * and presenter.saveVenue.
     */
    private Venue currentPromo;
    private UserInfo userInfo;
    private PromoterRequest promo;
    private ModifyPromoCompanyPresenter presenter;

    private FragmentManager fragmentManager;

    /**
     * Fields that must be non-empty; the individual checkbox picks which array applies. Both
     * arrays are built in initialRequiredTextViewLists before the watchers, colouring and save
     * check read them.
     */
    private TextView[] nonIndividualRequired;
    private TextView[] individualRequired;

    @Override
    public FragmentNewPromoCompanyBinding inflate(final LayoutInflater inflater) {
        return FragmentNewPromoCompanyBinding.inflate(inflater);
    }

    @Override
    public void init() {
        TempRepository repository = new TempRepository(requireContext(), getDataSource());
        presenter = new ModifyPromoCompanyPresenter(repository);
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupView(UserInfo info, Venue currentPromo) {
        this.currentPromo = currentPromo;
        this.userInfo = info;
        fragmentManager = getParentFragmentManager();
        setupToolbar();
        initialAndShowCurrentPromoFields();

        initialRequiredTextViewLists();

        setupTextWatchers();

        setupButtonsClickListener();

        setupRequiredFieldsColor();

        binding.saveButton.setEnabled(isAllRequiredFieldsFill());
    }

    @Override
    public void promoUpdated(Venue venue) {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null && presenter != null) {
            presenter.detachView();
        }
    }

    private void setupToolbar() {
        // The toolbar may be absent, and then no toolbar setup happens. The back action returns
        // Unit.INSTANCE because actionLeft takes a Kotlin function type.
        ToolbarView toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.new_promo_company);
        toolbar.setLeftTextButton(R.string.back, true, 0);
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void initialAndShowCurrentPromoFields() {

        // A venue that isn't a promoter pops the fragment, and the form is left unfilled.
        if (!VenueTypeEnum.PROMOTER.equals(currentPromo.getVenueTypeEnum())) {
            getParentFragmentManager().popBackStack();
            return;
        }
        binding.customFlagPhone.setUp(currentPromo);
        binding.operatingName.setText(currentPromo.getName());
        binding.customFlagPhone.getEditText().setText(currentPromo.getPhoneNumber());
        binding.address.setText(currentPromo.getAddress());
        binding.city.setText(currentPromo.getCity());
        binding.state.setText(currentPromo.getState());
        binding.country.setText(currentPromo.getCountry());
        binding.postalCode.setText(currentPromo.getZip());
        binding.email.setText(currentPromo.getEmail());
        binding.website.setText(currentPromo.getWebsite());
        binding.facebook.setText(currentPromo.getFacebookPageUrl());
        binding.unit.setText(currentPromo.getUnit());
        binding.individual.setChecked(currentPromo.getIndividual());
    }

    private void initialRequiredTextViewLists() {

        // For an individual only the location fields are required, because name and phone come
        // from the user profile.
        individualRequired = new TextView[]{binding.city, binding.state, binding.country, binding.postalCode};

        nonIndividualRequired = new TextView[]{
                binding.operatingName, binding.address, binding.customFlagPhone.getEditText(), binding.city,
                binding.state, binding.country, binding.postalCode, binding.email
        };

    }

    // if "individual" is checked then the "Dba / Doing business name / Name" field is not required
    private void setupRequiredFieldsColor() {
        // Example: when checked, the eight non-individual fields are first reset to normal, then
        // the four location fields are set to required. Those four fields are in both arrays, so
        // running the normal loop first lets the required style win.
        TextView[] setRequiredColorFields = binding.individual.isChecked() ? individualRequired : nonIndividualRequired;
        TextView[] setNormalColorFields = binding.individual.isChecked() ? nonIndividualRequired : individualRequired;


        for (TextView item : setNormalColorFields) {
            TextInputUtils.setNormalState((EditText) item);
        }

        for (TextView item : setRequiredColorFields) {
            TextInputUtils.setRequiredState((EditText) item);
        }
    }

    private void setupButtonsClickListener() {
        // Checking fills name and phone from userInfo, using "" for null, and disables both.
        // Unchecking clears them and enables them again. These setText calls fire the text
        // watcher, so the save button is re-evaluated.
        binding.individual.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setupRequiredFieldsColor();

            if (isChecked) {
                String name = userInfo.getFullName();
                String phone = userInfo.getPhoneNumber();
                binding.operatingName.setText(name != null ? name : "");
                binding.operatingName.setEnabled(false);
                binding.customFlagPhone.getEditText().setText(phone != null ? phone : "");
                binding.customFlagPhone.getEditText().setEnabled(false);
            } else if (!isChecked) {
                binding.operatingName.setText("");
                binding.operatingName.setEnabled(true);
                binding.customFlagPhone.getEditText().setText("");
                binding.customFlagPhone.getEditText().setEnabled(true);
            }
        });

        // Every input is copied into currentPromo before the request. The phone comes from the
        // widget's getPhone rather than its raw text. restartLoader, not initLoader, makes each
        // tap run a new request.
        binding.saveButton.setOnClickListener(v -> {
            currentPromo.setName(binding.operatingName.getText().toString());
            currentPromo.setPhoneNumber(binding.customFlagPhone.getPhone());
            currentPromo.setAddress(binding.address.getText().toString());
            currentPromo.setCity(binding.city.getText().toString());
            currentPromo.setState(binding.state.getText().toString());
            currentPromo.setCountry(binding.country.getText().toString());
            currentPromo.setZip(binding.postalCode.getText().toString());
            currentPromo.setEmail(binding.email.getText().toString());
            currentPromo.setWebsite(binding.website.getText().toString());
            currentPromo.setFacebookPageUrl(binding.facebook.getText().toString());
            currentPromo.setUnit(binding.unit.getText().toString());
            currentPromo.setIndividual(binding.individual.isChecked());

            getLoaderManager().restartLoader(UPDATE_PROMO_LOADER_INDEX, null, this);
        });

        binding.logo.setOnClickListener(v -> {
            // The menu is shown with this fragment as its target, so its result comes back to
            // onActivityResult with IMAGE_DIALOG_REQUEST_CODE.
            ImageLoadMenuFragment imageLoadMenuFragment = new ImageLoadMenuFragment();
            imageLoadMenuFragment.setTargetFragment(this, IMAGE_DIALOG_REQUEST_CODE);
            imageLoadMenuFragment.show(fragmentManager, imageLoadMenuFragment.getTag());
        });
        TouchUtil.setHighlighter(binding.logo, binding.saveButton);
    }


    private void setupTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The save button's enabled state is recomputed here on text change in one of the
                // watched fields, and once in setupView for the loaded data.
                binding.saveButton.setEnabled(isAllRequiredFieldsFill());

            }
        };
        // The eight watched fields include all four individual-required ones, so an edit to any
        // required field in either mode recomputes the button.
        TextView[] watcherViews = new TextView[]{
                binding.operatingName, binding.customFlagPhone.getEditText(), binding.address, binding.city, binding.state,
                binding.country, binding.postalCode, binding.email};

        for (TextView item : watcherViews) {
            item.addTextChangedListener(textWatcher);
        }
    }

    /**
     * @return true if all required fields filled and false otherwise
     */
    private boolean isAllRequiredFieldsFill() {
        // Example: with individual checked, city "Paris" and state "" give false at state. Only
        // when every chosen field is non-empty does the loop finish and return true.
        TextView[] viewsToCheck = binding.individual.isChecked() ? individualRequired : nonIndividualRequired;
        for (TextView item : viewsToCheck) {
            if (item.getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "image" extra is shown as the logo if present. The "url" extra becomes the venue's
        // logo URL, defaulting to "", and is sent on the next save.
        if (requestCode == IMAGE_DIALOG_REQUEST_CODE) {
            Bitmap imageBitmap = (Bitmap) data.getExtras().get("image");
            if (imageBitmap != null) {
                binding.logo.setImageBitmap(imageBitmap);
            }
            currentPromo.setLogoUrl(data.getExtras().getString("url", ""));
        }
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, Bundle args) {

        // A progress dialog opens for every loader created here; onLoadFinished closes it.
        ProgressDialogManager.startProgress(requireActivity());

        switch (id) {
            case UPDATE_PROMO_LOADER_INDEX:
                return new UpdateVenueLoader(requireActivity(), currentPromo);
            case CREATE_REQUEST_LOADER_INDEX:
                return new CreateVenueRequestForPromoterLoader(requireActivity(), currentPromo.getId(), promo.getId());

        }
        // An unknown id gets a plain Loader, so the method never returns null.
        return new Loader<BaseResponse<?>>(requireContext());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        // The finished loader is destroyed, when the fragment is still attached, so it won't
        // deliver its cached result again.
        int id = loader.getId();
        if (!isDetached()) {
            getLoaderManager().destroyLoader(id);
        }
        ProgressDialogManager.stopProgress();

        // Only the update result is handled. Success hands the edited venue to the presenter;
        // failure goes to ErrorManager.
        switch (id) {
            case UPDATE_PROMO_LOADER_INDEX:
                if (data.isSuccess()) {
                    presenter.saveVenue(this.currentPromo);
                } else {
                    errorLoadFinish(data);
                }
                break;
        }
    }

    private void errorLoadFinish(BaseResponse<?> data) {
        // The fragment tag and the hosting activity are passed with the response so ErrorManager
        // can report the failure.
        ErrorManager.onError(data, getTag(), requireActivity());
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {
    }


    @Override
    public void onNetworkChanged(boolean isNetworkAvailable) {
    }
}
