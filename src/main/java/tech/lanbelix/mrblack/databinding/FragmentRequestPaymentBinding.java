/*
 * Holds typed references to the request-payment screen's views, so callers look each one up once
 * instead of by id every time. Either inflate overload builds the tree from
 * R.layout.fragment_request_payment and hands its root to bind. bind can also be called directly
 * on a root that is already inflated. It finds nine child views by id, casts the root to
 * LinearLayout and passes everything to the private constructor. A layout lacking any required id
 * fails inside bind with a NullPointerException, so a half-filled binding is never returned.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.utils.CustomPhoneEditText;

/**
 * The private constructor leaves bind as the only way to get an instance, and every public field
 * is final, so a binding keeps pointing at the view tree it was built from.
 */
public final class FragmentRequestPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomPhoneEditText customFlagPhone;

  @NonNull
  public final TextInputEditText customerEmail;

  @NonNull
  public final TextInputEditText customerName;

  @NonNull
  public final TextInputEditText depositAmountCustom;

  @NonNull
  public final TextInputLayout depositAmountCustomTIL;

  @NonNull
  public final Spinner depositAmountSpinner;

  @NonNull
  public final TextView depositAmountValue;

  @NonNull
  public final EditText editPayTime;

  @NonNull
  public final Button requestButton;

  /**
   * Arguments are positional and several share a type, so swapping two TextInputEditText arguments
   * would still compile but would wire the wrong views to the fields. Keep this order in step with
   * the call in bind.
   */
  private FragmentRequestPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPhoneEditText customFlagPhone, @NonNull TextInputEditText customerEmail,
      @NonNull TextInputEditText customerName, @NonNull TextInputEditText depositAmountCustom,
      @NonNull TextInputLayout depositAmountCustomTIL, @NonNull Spinner depositAmountSpinner,
      @NonNull TextView depositAmountValue, @NonNull EditText editPayTime,
      @NonNull Button requestButton) {
    this.rootView = rootView;
    this.customFlagPhone = customFlagPhone;
    this.customerEmail = customerEmail;
    this.customerName = customerName;
    this.depositAmountCustom = depositAmountCustom;
    this.depositAmountCustomTIL = depositAmountCustomTIL;
    this.depositAmountSpinner = depositAmountSpinner;
    this.depositAmountValue = depositAmountValue;
    this.editPayTime = editPayTime;
    this.requestButton = requestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root is unattached and gets no layout params from a
   * container. The caller places it later, for example by returning it as a fragment's view.
   */
  @NonNull
  public static FragmentRequestPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate is always given false here, so parent only supplies layout params
   * during inflation. Attaching happens afterwards through addView, and bind runs on the same root
   * either way.
   */
  @NonNull
  public static FragmentRequestPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_request_payment, parent, false);
    // parent is marked Nullable but is dereferenced on this branch, so a caller passing
    // attachToParent as true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves this labeled block with one break and lands on the shared error
    // path below. Lookups run in field order, so if both customerEmail and editPayTime were
    // absent, the customerEmail check would break first and only that name would be reported.
    missingId: {
      id = R.id.customFlagPhone;
      CustomPhoneEditText customFlagPhone = ViewBindings.findChildViewById(rootView, id);
      if (customFlagPhone == null) {
        break missingId;
      }

      id = R.id.customerEmail;
      TextInputEditText customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customerName;
      TextInputEditText customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.depositAmountCustom;
      TextInputEditText depositAmountCustom = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountCustom == null) {
        break missingId;
      }

      id = R.id.depositAmountCustomTIL;
      TextInputLayout depositAmountCustomTIL = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountCustomTIL == null) {
        break missingId;
      }

      id = R.id.depositAmountSpinner;
      Spinner depositAmountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountSpinner == null) {
        break missingId;
      }

      id = R.id.depositAmountValue;
      TextView depositAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountValue == null) {
        break missingId;
      }

      id = R.id.editPayTime;
      EditText editPayTime = ViewBindings.findChildViewById(rootView, id);
      if (editPayTime == null) {
        break missingId;
      }

      id = R.id.requestButton;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout's root element
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new FragmentRequestPaymentBinding((LinearLayout) rootView, customFlagPhone,
          customerEmail, customerName, depositAmountCustom, depositAmountCustomTIL,
          depositAmountSpinner, depositAmountValue, editPayTime, requestButton);
    }
    // getResourceName turns the numeric id left in id into its full resource name, giving a
    // readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
