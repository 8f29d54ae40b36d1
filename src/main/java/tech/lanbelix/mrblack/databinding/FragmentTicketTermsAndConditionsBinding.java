/*
 * Binds the ticket terms-and-conditions layout to typed fields so callers can reach its views
 * without repeated lookups. Either inflate overload inflates
 * R.layout.fragment_ticket_terms_and_conditions and passes the result to bind. bind finds each
 * required view under the root and passes them all to the private constructor. If any required
 * view is absent, bind throws instead of returning, so a binding object that exists has every
 * field set. The root is shared by two fields: rootView and termsAndConditionsHeader refer to the
 * same LinearLayout.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Holds view references only; it keeps no other state and does not observe or change the views it
 * exposes.
 */
public final class FragmentTicketTermsAndConditionsBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns; it is the same object as
   * termsAndConditionsHeader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreementBlock;

  @NonNull
  public final LinearLayout agreementLL;

  @NonNull
  public final ScrollView agreementSV;

  @NonNull
  public final Button backToApp;

  @NonNull
  public final Button connectWithStripe;

  @NonNull
  public final TextView noStripeConnect;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field can never be the
   * reason bind fails.
   */
  @NonNull
  public final LinearLayout termsAndConditionsHeader;

  @NonNull
  public final LinearLayout termsOfServiceAndEtcBlock;

  @NonNull
  public final Button ticketAcceptButton;

  @NonNull
  public final CheckBox ticketAgreementCheckbox;

  @NonNull
  public final TextView ticketCancelTextView;

  @NonNull
  public final TextView ticketFreeCostTextView;

  @NonNull
  public final TextView ticketFreeLabel;

  @NonNull
  public final TextView ticketFundsCollectedLabel;

  @NonNull
  public final TextView ticketFundsCollectedTextView;

  @NonNull
  public final TextView ticketIAgreeText;

  @NonNull
  public final TextView ticketMaxFreeLabel;

  @NonNull
  public final TextView ticketMinFreeLabel;

  @NonNull
  public final EditText ticketTaxEditText;

  @NonNull
  public final TextView ticketTermsLinks;

  @NonNull
  public final RelativeLayout ticketsPaymentBlock;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewLL;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentTicketTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agreementBlock, @NonNull LinearLayout agreementLL,
      @NonNull ScrollView agreementSV, @NonNull Button backToApp, @NonNull Button connectWithStripe,
      @NonNull TextView noStripeConnect, @NonNull LinearLayout termsAndConditionsHeader,
      @NonNull LinearLayout termsOfServiceAndEtcBlock, @NonNull Button ticketAcceptButton,
      @NonNull CheckBox ticketAgreementCheckbox, @NonNull TextView ticketCancelTextView,
      @NonNull TextView ticketFreeCostTextView, @NonNull TextView ticketFreeLabel,
      @NonNull TextView ticketFundsCollectedLabel, @NonNull TextView ticketFundsCollectedTextView,
      @NonNull TextView ticketIAgreeText, @NonNull TextView ticketMaxFreeLabel,
      @NonNull TextView ticketMinFreeLabel, @NonNull EditText ticketTaxEditText,
      @NonNull TextView ticketTermsLinks, @NonNull RelativeLayout ticketsPaymentBlock,
      @NonNull WebView webView, @NonNull LinearLayout webViewLL) {
    this.rootView = rootView;
    this.agreementBlock = agreementBlock;
    this.agreementLL = agreementLL;
    this.agreementSV = agreementSV;
    this.backToApp = backToApp;
    this.connectWithStripe = connectWithStripe;
    this.noStripeConnect = noStripeConnect;
    this.termsAndConditionsHeader = termsAndConditionsHeader;
    this.termsOfServiceAndEtcBlock = termsOfServiceAndEtcBlock;
    this.ticketAcceptButton = ticketAcceptButton;
    this.ticketAgreementCheckbox = ticketAgreementCheckbox;
    this.ticketCancelTextView = ticketCancelTextView;
    this.ticketFreeCostTextView = ticketFreeCostTextView;
    this.ticketFreeLabel = ticketFreeLabel;
    this.ticketFundsCollectedLabel = ticketFundsCollectedLabel;
    this.ticketFundsCollectedTextView = ticketFundsCollectedTextView;
    this.ticketIAgreeText = ticketIAgreeText;
    this.ticketMaxFreeLabel = ticketMaxFreeLabel;
    this.ticketMinFreeLabel = ticketMinFreeLabel;
    this.ticketTaxEditText = ticketTaxEditText;
    this.ticketTermsLinks = ticketTermsLinks;
    this.ticketsPaymentBlock = ticketsPaymentBlock;
    this.webView = webView;
    this.webViewLL = webViewLL;
  }

  /**
   * Returns the view that a caller such as a fragment's onCreateView hands to the framework; every
   * child field was found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is left to the step below rather than done by the inflater.
    View root = inflater.inflate(R.layout.fragment_ticket_terms_and_conditions, parent, false);
    // When attachToParent is true the parent must be non-null, since it is used directly; the
    // lookups in bind search only under root, so attaching first does not change what they find.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, from agreementBlock to webViewLL, and stops at the first
   * one missing; for example, if both agreementSV and webView are absent, only agreementSV is
   * reported. The root must be a LinearLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentTicketTermsAndConditionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break out of this block leaves id holding the id of the lookup that just failed, which
    // is what the code after the block reports.
    missingId: {
      // id is set before each lookup, not after, so that a failed lookup can break out with the
      // right value already in place.
      id = R.id.agreementBlock;
      LinearLayout agreementBlock = ViewBindings.findChildViewById(rootView, id);
      if (agreementBlock == null) {
        break missingId;
      }

      id = R.id.agreementLL;
      LinearLayout agreementLL = ViewBindings.findChildViewById(rootView, id);
      if (agreementLL == null) {
        break missingId;
      }

      id = R.id.agreementSV;
      ScrollView agreementSV = ViewBindings.findChildViewById(rootView, id);
      if (agreementSV == null) {
        break missingId;
      }

      id = R.id.backToApp;
      Button backToApp = ViewBindings.findChildViewById(rootView, id);
      if (backToApp == null) {
        break missingId;
      }

      id = R.id.connectWithStripe;
      Button connectWithStripe = ViewBindings.findChildViewById(rootView, id);
      if (connectWithStripe == null) {
        break missingId;
      }

      id = R.id.noStripeConnect;
      TextView noStripeConnect = ViewBindings.findChildViewById(rootView, id);
      if (noStripeConnect == null) {
        break missingId;
      }

      // The header is the root view itself rather than a child, so there is no id to check and
      // nothing can be missing here.
      LinearLayout termsAndConditionsHeader = (LinearLayout) rootView;

      id = R.id.termsOfServiceAndEtcBlock;
      LinearLayout termsOfServiceAndEtcBlock = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceAndEtcBlock == null) {
        break missingId;
      }

      id = R.id.ticket_accept_button;
      Button ticketAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketAcceptButton == null) {
        break missingId;
      }

      id = R.id.ticket_agreement_checkbox;
      CheckBox ticketAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ticketAgreementCheckbox == null) {
        break missingId;
      }

      id = R.id.ticket_cancel_text_view;
      TextView ticketCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketCancelTextView == null) {
        break missingId;
      }

      id = R.id.ticket_free_cost_text_view;
      TextView ticketFreeCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketFreeCostTextView == null) {
        break missingId;
      }

      id = R.id.ticket_free_label;
      TextView ticketFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketFreeLabel == null) {
        break missingId;
      }

      id = R.id.ticket_funds_collected_label;
      TextView ticketFundsCollectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketFundsCollectedLabel == null) {
        break missingId;
      }

      id = R.id.ticket_funds_collected_text_view;
      TextView ticketFundsCollectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketFundsCollectedTextView == null) {
        break missingId;
      }

      id = R.id.ticket_i_agree_text;
      TextView ticketIAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (ticketIAgreeText == null) {
        break missingId;
      }

      id = R.id.ticket_max_free_label;
      TextView ticketMaxFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketMaxFreeLabel == null) {
        break missingId;
      }

      id = R.id.ticket_min_free_label;
      TextView ticketMinFreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketMinFreeLabel == null) {
        break missingId;
      }

      id = R.id.ticket_tax_edit_text;
      EditText ticketTaxEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketTaxEditText == null) {
        break missingId;
      }

      id = R.id.ticket_terms_links;
      TextView ticketTermsLinks = ViewBindings.findChildViewById(rootView, id);
      if (ticketTermsLinks == null) {
        break missingId;
      }

      id = R.id.ticketsPaymentBlock;
      RelativeLayout ticketsPaymentBlock = ViewBindings.findChildViewById(rootView, id);
      if (ticketsPaymentBlock == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLL;
      LinearLayout webViewLL = ViewBindings.findChildViewById(rootView, id);
      if (webViewLL == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field, so
      // rootView and termsAndConditionsHeader end up as one object.
      return new FragmentTicketTermsAndConditionsBinding((LinearLayout) rootView, agreementBlock,
          agreementLL, agreementSV, backToApp, connectWithStripe, noStripeConnect,
          termsAndConditionsHeader, termsOfServiceAndEtcBlock, ticketAcceptButton,
          ticketAgreementCheckbox, ticketCancelTextView, ticketFreeCostTextView, ticketFreeLabel,
          ticketFundsCollectedLabel, ticketFundsCollectedTextView, ticketIAgreeText,
          ticketMaxFreeLabel, ticketMinFreeLabel, ticketTaxEditText, ticketTermsLinks,
          ticketsPaymentBlock, webView, webViewLL);
    }
    // Turns the numeric id into its full resource name in package:type/entry form; for a missing
    // ticket_tax_edit_text the message ends in id/ticket_tax_edit_text after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so callers never get a binding
    // with an unset field and need no null checks on it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
