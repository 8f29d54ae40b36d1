/*
 * Collects the details of a new promo company and passes them to a presenter for signup. init
 * builds a NewPromoRepository and presenter and attaches this view with the fragment arguments.
 * setupViews is a contract callback that must run before any listener fires, because it stores
 * userInfo and fragmentManager and builds the two required-field arrays. An individual checkbox
 * picks which array counts as required, and one shared TextWatcher enables the save button only
 * when every field of the active array is non-empty. Save copies the form fields into the one
 * VenueSignupTO, which also keeps the logo URL from the image-picker result.
 */
package tech.lanbelix.mrblack.ui.fragments.venue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.databinding.FragmentNewPromoCompanyBinding;
import tech.lanbelix.mrblack.domain.UserInfo;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.domain.models.VenueSignupTO;
import tech.lanbelix.mrblack.extension.ExtensionKt;
import tech.lanbelix.mrblack.repository.NewPromoRepository;
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment;
import tech.lanbelix.mrblack.ui.fragments.menu.ImageLoadMenuFragment;
import tech.lanbelix.mrblack.ui.utils.TextInputUtils;
import tech.lanbelix.mrblack.ui.utils.TouchUtil;
import tech.lanbelix.mrblack.ui.widgets.ToolbarView;
import tech.lanbelix.mrblack.ui.widgets.dialogs.DialogMrBlack;

public class NewPromoCompanyFragment extends NetworkFragment<FragmentNewPromoCompanyBinding> implements NewPromoCompanyContract.View {

    public static final String ARG_CREATE_NEW = "createNew";

    /**
     * One instance is kept for the fragment's life: the logo URL set in onActivityResult stays on
     * it, and each save overwrites the form fields before the object goes to the presenter.
     */
    private final VenueSignupTO venueSignupTO = new VenueSignupTO();
    private FragmentManager fragmentManager;
    /**
     * Fields that must be non-empty when the individual box is checked, built in
     * initialRequiredTextViewLists.
     */
    private TextView[] individualRequired;
    /**
     * Required fields for a non-individual company, a superset of individualRequired that adds
     * name, address, phone and email.
     */
    private TextView[] nonIndividualRequired;
    /**
     * Request code given to the image menu through setTargetFragment and matched again in
     * onActivityResult.
     */
    private static final int IMAGE_DIALOG_REQUEST_CODE = 0;
    private UserInfo userInfo;

    private NewPromoCompanyPresenter presenter;

    @Override
    public FragmentNewPromoCompanyBinding inflate(LayoutInflater layoutInflater) {
        return FragmentNewPromoCompanyBinding.inflate(layoutInflater);
    }

    @Override
    public void init() {
        NewPromoRepository newPromoRepository = new NewPromoRepository(requireContext(), getDataSource());
        presenter = new NewPromoCompanyPresenter(newPromoRepository);
        // The arguments passed here are the ones PromoSelectRequestFragment forwards unchanged
        // when it opens this screen.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setupViews(UserInfo userInfo) {
        this.userInfo = userInfo;
        fragmentManager = getParentFragmentManager();
        binding.customFlagPhone.setUp(new Venue());

        setupToolbar();
        // Must come before setupRequiredFieldsColor, which iterates both arrays, and before any
        // text change, whose watcher reads them through isAllRequiredFieldsFill.
        initialRequiredTextViewLists();
        setupTextWatchers();
        setupButtonsClickListener();
        // Applies the styling for the checkbox's initial state; the checkbox listener reapplies it
        // on every change.
        setupRequiredFieldsColor();
    }

    @Override
    public void showCreatePromoDialog(Venue venue) {
        DialogMrBlack dialog = DialogMrBlack.newBuilder()
                .setTitle("Your new promo company is\nnow set up and a request\nhas been sent to " + venue.getName())
                .setMessage("When it is accepted, you will see\n " + venue.getName() + " in your home screen")
                .addAction("Ok", (dialog1, which) -> {
                    // Confirming hands the venue back to the presenter, then closes the dialog.
                    presenter.createPromoConfirm(venue);
                    dialog1.dismiss();
                }).build();
        dialog.show(fragmentManager, dialog.getTag());
    }

    @Override
    public void showVenue(Fragment fragment) {
        // The activity menu is refreshed before the fragment is handed to changeOrPopFragment.
        mainActivity.setupMenu();
        ExtensionKt.changeOrPopFragment(fragmentManager, fragment);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // presenter is null if init never ran, so detaching is skipped in that case.
        if (presenter != null) presenter.detachView();
    }

    private void setupToolbar() {

        ToolbarView toolbar = getToolbar();
        // Without a toolbar there is no title or back action, but the rest of setupViews still
        // runs.
        if (toolbar == null) return;
        toolbar.hideAllViews();
        toolbar.setTitle(R.string.new_promo_company);
        toolbar.setLeftTextButton(R.string.back, true, 0);

        // Back pops the parent fragment manager's stack; returning Unit.INSTANCE satisfies the
        // Kotlin function type the toolbar expects.
        toolbar.actionLeft(() -> {
            getParentFragmentManager().popBackStack();
            return Unit.INSTANCE;
        });
    }

    private void initialRequiredTextViewLists() {
        individualRequired = new TextView[]{binding.city,
                binding.state,
                binding.country,
                binding.postalCode};
        nonIndividualRequired = new TextView[]{binding.operatingName,
                binding.address,
                binding.customFlagPhone.getEditText(),
                binding.city,
                binding.state,
                binding.country,
                binding.postalCode,
                binding.email};

    }

    private void setupRequiredFieldsColor() {
        TextView[] requireFields = binding.individual.isChecked() ? individualRequired : nonIndividualRequired;
        TextView[] unRequiredFields = binding.individual.isChecked() ? nonIndividualRequired : individualRequired;

        // Unrequired fields are reset first because city, state, country and postal code sit in
        // both arrays; with the loops reversed those shared fields would end up in normal state.
        // For example, with individual checked, city is reset with the non-individual set and then
        // marked required again.
        for (TextView t : unRequiredFields) {
            // The cast expects every entry to be an EditText, including the phone widget's edit
            // text.
            TextInputUtils.setNormalState((EditText) t);
        }

        for (TextView t : requireFields) {
            TextInputUtils.setRequiredState((EditText) t);
        }
    }

    private void setupButtonsClickListener() {
        // The setText calls below fire the shared TextWatcher on the name and phone fields, so the
        // save button's enabled state is recomputed for the new mode.
        binding.individual.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            setupRequiredFieldsColor();

            if(isCheck){

                // A null name or phone becomes an empty string, which does not block saving here
                // because name and phone are not individual requirements.
                final String name = userInfo.getFullName()!=null?userInfo.getFullName():"";
                final String phone = userInfo.getPhoneNumber()!=null?userInfo.getPhoneNumber():"";

                binding.operatingName.setText(name);
                // Disabled so the profile values are sent unchanged on save.
                binding.operatingName.setEnabled(false);

                binding.customFlagPhone.getEditText().setText(phone);
                binding.customFlagPhone.getEditText().setEnabled(false);


            }else {
                // Unchecking clears the profile values and re-enables editing, so the company's
                // own name and phone must be typed.
                binding.operatingName.setText("");
                binding.operatingName.setEnabled(true);

                binding.customFlagPhone.getEditText().setText("");
                binding.customFlagPhone.getEditText().setEnabled(true);
            }


        });
        binding.saveButton.setOnClickListener(view -> {
            venueSignupTO.setName(binding.operatingName.getText().toString());
            // The phone comes from the widget's getPhone, not from the raw edit text that the
            // required check reads.
            venueSignupTO.setPhoneNumber(binding.customFlagPhone.getPhone());
            venueSignupTO.setAddress(binding.address.getText().toString());
            venueSignupTO.setCity(binding.city.getText().toString());
            venueSignupTO.setState(binding.state.getText().toString());
            venueSignupTO.setCountry(binding.country.getText().toString());
            venueSignupTO.setPostalCode(binding.postalCode.getText().toString());
            venueSignupTO.setEmail(binding.email.getText().toString());
            venueSignupTO.setWebsite(binding.website.getText().toString());
            venueSignupTO.setFacebookPage(binding.facebook.getText().toString());
            venueSignupTO.setUnit(binding.unit.getText().toString());
            // The unit, website and facebook fields are never required, so they may be sent empty.
            venueSignupTO.setIndividual(binding.individual.isChecked());

            presenter.signupPromo(venueSignupTO);
        });

        binding.logo.setOnClickListener(view -> {
            ImageLoadMenuFragment imageLoadMenuFragment = new ImageLoadMenuFragment();
            // The menu returns its result to this fragment's onActivityResult under
            // IMAGE_DIALOG_REQUEST_CODE.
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
            public void afterTextChanged(Editable editable) {
                binding.saveButton.setEnabled(isAllRequiredFieldsFill());
            }
        };
        // Watches each field found in either required array; the optional unit, website and
        // facebook fields get no watcher.
        TextView[] textViewArray = new TextView[]{binding.operatingName,
                binding.customFlagPhone.getEditText(),
                binding.address,
                binding.city,
                binding.state,
                binding.country,
                binding.postalCode,
                binding.email};
        for (TextView textView :
                textViewArray) {
            textView.addTextChangedListener(textWatcher);
        }
    }

    private boolean isAllRequiredFieldsFill() {
        TextView[] fields;
        // Same mode switch as setupRequiredFieldsColor; in individual mode, with city, state,
        // country and postal code filled, the result is true even when the name is empty.
        if (binding.individual.isChecked()) {
            fields = individualRequired;
        } else fields = nonIndividualRequired;
        for (TextView textView : fields
        ) {
            // Whitespace counts as filled; only an empty string fails.
            if (textView.getText().toString().isEmpty()) return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_DIALOG_REQUEST_CODE) {
            // A null bitmap keeps the current logo, while the URL is overwritten on every matching
            // result, falling back to an empty string when the extra is absent.
            Bitmap bitmap = (Bitmap) data.getExtras().get("image");
            if (bitmap != null) {
                binding.logo.setImageBitmap(bitmap);
            }
            venueSignupTO.setLogoUrl(data.getExtras().getString("url", ""));
        }
    }

    /**
     * Network state changes have no effect on this screen.
     */
    @Override
    public void onNetworkChanged(final boolean connected) {
    }
}
