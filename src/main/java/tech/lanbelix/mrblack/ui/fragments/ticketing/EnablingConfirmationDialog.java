/*
 * A dialog that shows a venue's ticketing fees, its tax and whether a Stripe account is linked,
 * and asks the user to accept the ticketing terms. onViewCreated builds a repository-backed
 * presenter and passes it the arguments; the views are found and filled only when the presenter
 * calls back through setupViews with the event id, event date and venue. Accept either returns the
 * chosen tax and Stripe state to the target fragment straight away, or, when hard save was
 * requested, first saves the venue's ticketing settings and then the event's ticketing state
 * through two loaders run one after the other. A WebView inside the dialog opens Stripe's connect
 * page, and returning from it reloads the venue to pick up a newly linked account.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import org.apache.commons.lang3.StringUtils;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.api.response.BaseResponse;
import tech.lanbelix.mrblack.api.services.PrefService;
import tech.lanbelix.mrblack.di.controller.AppController;
import tech.lanbelix.mrblack.domain.models.Venue;
import tech.lanbelix.mrblack.loaders.events.UpdateTicketingStateLoader;
import tech.lanbelix.mrblack.loaders.venue.GetVenueLoader;
import tech.lanbelix.mrblack.loaders.venue.UpdateVenueTicketingLoader;
import tech.lanbelix.mrblack.repository.TempRepository;
import tech.lanbelix.mrblack.source.DataSource;
import tech.lanbelix.mrblack.ui.utils.ErrorManager;
import tech.lanbelix.mrblack.ui.utils.ProgressDialogManager;
import tech.lanbelix.mrblack.ui.utils.StringFormatter;
import tech.lanbelix.mrblack.util.DecimalDigitsInputFilter;

public class EnablingConfirmationDialog extends DialogFragment implements LoaderManager.LoaderCallbacks<BaseResponse<?>>, EnablingConfirmationContract.View {

    /**
     * Loader ids; each one selects a branch in onCreateLoader and onLoadFinished and is also the
     * key used to start and stop the progress dialog for that load.
     */
    private static final int LOADER_INDEX_UPDATE_TICKETING_STATE = 418856;
    private static final int LOADER_INDEX_UPDATE_VENUE_TICKETING = 664066;
    private static final int LOADER_INDEX_GET_VENUE = 789258;
    /**
     * Intent extra under which the result bundle is handed to the target fragment.
     */
    public static final String agreementKey = "agreementKey";
    private String eventDate = null;
    private Long eventId = null;
    private String currencySymbol;
    private EnablingConfirmationPresenter presenter;
    private Venue venue;
    private TextView ticketFreeCost, ticketFundsCollected, ticketMinFreeCost, ticketMaxFreeCost, noStripeConnect, ticketCancel, termsLinks;
    private TextView ticketTax;
    private CheckBox ticketAgreementCheckbox;
    private Button ticketAccept, connectWithStripe, backToApp;
    /**
     * Read from the arguments; true makes Accept save the settings on the server itself instead of
     * handing them back to the caller.
     */
    private boolean hardSaveTicketState;


    /**
     * Keys of the result bundle: the venue id, the tax entered and whether a Stripe account is
     * linked.
     */
    public static final String venueIdKey = "venueIdKey";
    public static final String taxKey = "taxKey";
    public static final String isStripeConnectedKey = "isStripeConnectedKey";
    /**
     * Keys read from the arguments in setArguments.
     */
    public static final String HARD_SAVE_TICKET_KEY = "hardSaveTicketKey";
    public static final String CURRENCY_SYMBOL_KEY = "currencySymbolKey";

    private WebView webView;
    private ScrollView agreementSV;
    private LinearLayout agreementLL, webViewLL;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the layout is attached, because the no-title window feature can only be
        // requested before content is set.
        setupDialogProperties();
        // Inflated without a parent, so the layout's root size is ignored; onStart sets the window
        // width instead.
        return inflater.inflate(R.layout.fragment_ticket_terms_and_conditions, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences prefs = requireActivity().getSharedPreferences("MrBlack_preferenceDataKey", Context.MODE_PRIVATE);
        PrefService prefApi = new PrefService(AppController.INSTANCE.getGson(), prefs);
        DataSource dataSource = new DataSource(prefApi);
        TempRepository tempRepository = new TempRepository(requireContext(), dataSource);

        presenter = new EnablingConfirmationPresenter(tempRepository);
        // The arguments go to the presenter, which supplies the event id, date and venue back
        // through setupViews.
        presenter.attachView(this, getArguments());
        presenter.viewIsReady();
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);

        // The arguments are read as they are set, so this dialog needs a non-null bundle; a
        // missing hard-save flag reads as false.
        currencySymbol = args.getString(CURRENCY_SYMBOL_KEY);
        hardSaveTicketState = args.getBoolean(HARD_SAVE_TICKET_KEY);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog to the full screen width while keeping its height to the content.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void showProgress() {
        ProgressDialogManager.startProgress(requireActivity());
    }

    @Override
    public void hideProgress() {
        ProgressDialogManager.stopProgress();
    }

    @Override
    public void showError(Throwable throwable) {
        ErrorManager.onError(throwable, requireActivity());
    }

    @Override
    public void setupViews(Long eventId, String eventDate, Venue venue) {
        this.venue = venue;
        this.eventId = eventId;
        this.eventDate = eventDate;
        // Views are looked up here rather than in onCreateView, so no view field is usable before
        // the presenter calls this method.
        findViews(requireView());
        setupViews();
    }

    @Override
    public void venueSaved(Venue venue) {
        this.venue = venue;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            // Releases the view from the presenter so it does not call back into a detached
            // fragment.
            presenter.detachView();
        }
    }

    private void setupDialogProperties() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(R.drawable.dialog_mrblack_inset_background);
        dialog.setCancelable(false);
    }

    private void findViews(View v) {
        agreementLL = v.findViewById(R.id.agreementLL);
        agreementSV = v.findViewById(R.id.agreementSV);
        ticketFreeCost = v.findViewById(R.id.ticket_free_cost_text_view);
        ticketMinFreeCost = v.findViewById(R.id.ticket_min_free_label);
        ticketMaxFreeCost = v.findViewById(R.id.ticket_max_free_label);
        ticketTax = v.findViewById(R.id.ticket_tax_edit_text);
        ticketFundsCollected = v.findViewById(R.id.ticket_funds_collected_text_view);
        ticketAgreementCheckbox = v.findViewById(R.id.ticket_agreement_checkbox);
        noStripeConnect = v.findViewById(R.id.noStripeConnect);
        connectWithStripe = v.findViewById(R.id.connectWithStripe);
        ticketAccept = v.findViewById(R.id.ticket_accept_button);
        ticketCancel = v.findViewById(R.id.ticket_cancel_text_view);
        termsLinks = v.findViewById(R.id.ticket_terms_links);

        webViewLL = v.findViewById(R.id.webViewLL);
        webView = v.findViewById(R.id.webView);
        backToApp = v.findViewById(R.id.backToApp);
    }

    private void setupViews() {

        // Fee percentage with two decimals and a percent sign, e.g. 2.5 becomes "2.50%".
        ticketFreeCost.setText(String.format("%.2f%%", venue.getTicketsFeePercent()));
        String text = this.getString(R.string.ticket_terms_and_conditions_min);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.append(" ");
        // The currency symbol goes in front of the amount, e.g. "$" and 1.5 give "$1.50".
        ssb.append(String.format(currencySymbol + "%.2f", venue.getTicketsFee()));
        // Colours only the amount (from the end of the label text to the end of the builder,
        // including the added space) in white, leaving the label in its default colour.
        ssb.setSpan(
                new ForegroundColorSpan(Color.WHITE),
                text.length(),
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ticketMinFreeCost.setText(ssb);

        text = this.getString(R.string.ticket_terms_and_conditions_max);
        ssb = new SpannableStringBuilder(text);
        ssb.append(" ");
        ssb.append(String.format(currencySymbol + "%.2f", venue.getMaxTicketsFee()));
        ssb.setSpan(
                new ForegroundColorSpan(Color.WHITE),
                text.length(),
                ssb.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ticketMaxFreeCost.setText(ssb);

        // With no Stripe id the funds go to the app and a connect button is offered; with one, the
        // funds text names the venue and the connect controls are hidden.
        if (venue.getStripeConnectId() == null) {
            ticketFundsCollected.setText(getString(R.string.ticket_terms_and_conditions_mr_black));
            noStripeConnect.setVisibility(View.VISIBLE);
            connectWithStripe.setVisibility(View.VISIBLE);
            connectWithStripe.setOnClickListener(view -> {
                // The agreement views are swapped out for the in-dialog WebView rather than
                // opening an external browser.
                agreementLL.setVisibility(View.GONE);
                agreementSV.setVisibility(View.GONE);
                webViewLL.setVisibility(View.VISIBLE);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setWebViewClient(new EnablingConfirmationDialog.Callback());
                // The venue id is sent as the OAuth state value so the linked account can be
                // matched to this venue.
                webView.loadUrl("https://connect.stripe.com/oauth/authorize?response_type=code&client_id=YOUR_STRIPE_CLIENT_ID&scope=read_write&state=" + venue.getId());

                backToApp.setOnClickListener(view1 -> {
                    webViewLL.setVisibility(View.GONE);
                    agreementLL.setVisibility(View.VISIBLE);
                    agreementSV.setVisibility(View.VISIBLE);
                    // Going back reloads the venue from the server; onLoadFinished switches the
                    // view to the connected state only if a Stripe id has appeared by then.
                    getLoaderManager().restartLoader(LOADER_INDEX_GET_VENUE, null, this);
                });

            });
        } else {
            ticketFundsCollected.setText(getString(R.string.ticket_terms_and_conditions_venue));
            noStripeConnect.setVisibility(View.GONE);
            connectWithStripe.setVisibility(View.GONE);
        }

        ticketTax.setText(StringFormatter.formattedValueOfMoney("", venue.getTicketsTax()));
        ticketTax.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(3, 2, 100d)});

        setTermsText(termsLinks);
        // Accept can only be used while the terms box is ticked.
        ticketAgreementCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> ticketAccept.setEnabled(ticketAgreementCheckbox.isChecked()));

        ticketAccept.setOnClickListener(view -> {
            if (hardSaveTicketState) {
                // Hard save starts a chain: the venue ticketing update runs first, and only when
                // it succeeds does onLoadFinished start the event ticketing state update.
                getLoaderManager().restartLoader(LOADER_INDEX_UPDATE_VENUE_TICKETING, null, this);
            } else {
                Bundle bundle = new Bundle();

                // The venue id is left out of the bundle when the venue has none.
                if (venue.getId() != null)
                    bundle.putLong(venueIdKey, venue.getId());
                // An empty tax field counts as 0.
                bundle.putDouble(taxKey, StringUtils.isNotEmpty(ticketTax.getText()) ? Double.valueOf(ticketTax.getText().toString()) : 0);
                bundle.putBoolean(isStripeConnectedKey, venue.getStripeConnectId() != null);
                dismissConfirmationDialog(Activity.RESULT_OK, bundle);
            }
        });

        ticketCancel.setOnClickListener(view -> {
        });
    }

    /**
     * Passes the result by calling the target fragment's onActivityResult directly with the bundle
     * stored under agreementKey; the dialog closes whether or not a target is set.
     */
    private void dismissConfirmationDialog(int codeOfDismiss, Bundle bundle) {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null) {
            Intent intent = new Intent();
            intent.putExtra(agreementKey, bundle);
            targetFragment.onActivityResult(
                    getTargetRequestCode(),
                    codeOfDismiss,
                    intent
            );
        }
        requireDialog().dismiss();
    }

    /**
     * Builds "terms, ticket terms and privacy policy." with each of the three names as its own
     * clickable link opening a page in the browser.
     */
    private void setTermsText(TextView textView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();


        SpannableString spannableString = new SpannableString(requireActivity().getResources().getString(R.string.venue_settings_terms_end));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                showLinkInBrowser("https://www.ticketing-app.example/terms");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Sets only the colour without calling the default drawing, so the links are not
                // underlined.
                ds.setColor(requireActivity().getResources().getColor(R.color.plan_terms));
            }

        };
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString spannableString1 = new SpannableString(requireActivity().getResources().getString(R.string.ticket_terms_and_conditions_ticket_terms));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                showLinkInBrowser("https://www.ticketing-app.example/ticketing-terms");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(requireActivity().getResources().getColor(R.color.plan_terms));
            }
        };
        spannableString1.setSpan(clickableSpan1, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(requireActivity().getResources().getString(R.string.ticket_terms_and_conditions_privacy_policy));
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                showLinkInBrowser("https://www.ticketing-app.example/privacy");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(requireActivity().getResources().getColor(R.color.plan_terms));
            }
        };
        spannableString2.setSpan(clickableSpan2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ssb.append(spannableString);
        ssb.append(", ");
        ssb.append(spannableString1);
        ssb.append(" and ");
        ssb.append(spannableString2);
        ssb.append(".");

        // Without LinkMovementMethod, touches would not reach the clickable spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

    private void showLinkInBrowser(String link) {
        // An ACTION_VIEW intent, so the system picks the app that opens the page.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        startActivity(intent);
    }

    @NonNull
    @Override
    public Loader<BaseResponse<?>> onCreateLoader(int id, @Nullable Bundle args) {
        // The progress dialog is started under the loader id and stopped with the same id in
        // onLoadFinished.
        ProgressDialogManager.start(requireActivity(), id);
        switch (id) {
            case LOADER_INDEX_UPDATE_VENUE_TICKETING:
                // Tax is read from the field the same way as in the non-hard-save path, with an
                // empty field sent as 0.
                return new UpdateVenueTicketingLoader(requireActivity(), venue.getId(), StringUtils.isNotEmpty(ticketTax.getText()) ? Double.valueOf(ticketTax.getText().toString()) : 0, venue.getStripeConnectId() != null);
            case LOADER_INDEX_UPDATE_TICKETING_STATE:
                // The true flag is passed to UpdateTicketingStateLoader together with this event's
                // id and date.
                return new UpdateTicketingStateLoader(requireActivity(), eventId, eventDate, true);
            case LOADER_INDEX_GET_VENUE:
                Long venueId = venue.getId();
                return new GetVenueLoader(requireActivity(), venueId);
            default:
                // An unknown id gets an empty base Loader, which delivers no result.
                return new Loader<>(requireContext());
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<BaseResponse<?>> loader, BaseResponse<?> data) {
        final int id = loader.getId();
        ProgressDialogManager.stop(id);

        switch (id) {
            case LOADER_INDEX_UPDATE_VENUE_TICKETING:
                if (data.isSuccess()) {
                    getLoaderManager().restartLoader(LOADER_INDEX_UPDATE_TICKETING_STATE, null, this);
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
            case LOADER_INDEX_UPDATE_TICKETING_STATE:
                if (data.isSuccess()) {
                    Intent intent = null;
                    if (getTargetFragment() != null) {
                        intent = new Intent();
                        // The hard-save path returns RESULT_OK with an empty intent, without the
                        // agreement bundle, because the settings are already stored on the server.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    }
                    requireDialog().dismiss();
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
            case LOADER_INDEX_GET_VENUE:
                if (data.isSuccess()) {
                    Venue temp = (Venue) data.asSuccess().getObj();
                    // Only a venue that now has a Stripe id is saved and shown as connected;
                    // otherwise the dialog stays in the not-connected state.
                    if (temp != null && temp.getStripeConnectId() != null) {
                        presenter.saveVenue(temp);

                        ticketFundsCollected.setText(getString(R.string.ticket_terms_and_conditions_venue));
                        noStripeConnect.setVisibility(View.GONE);
                        connectWithStripe.setVisibility(View.GONE);

                    }
                } else {
                    ErrorManager.onError(data, getTag(), requireActivity());
                }
                break;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<BaseResponse<?>> loader) {

    }

    @Override
    public void onNetworkChanged(boolean b) {

    }


    private class Callback extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false keeps every page of the connect flow loading inside this WebView
            // instead of handing it to another app.
            return (false);
        }
    }
}
