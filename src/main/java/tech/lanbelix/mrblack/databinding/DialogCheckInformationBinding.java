/*
 * Wraps the dialog_check_information layout, a LinearLayout root holding text views, LinearLayout
 * rows, a RecyclerView, an ImageView, an ImageButton and a plain View, as an object with one typed
 * field per view. The inflate methods build the tree without letting the inflater attach it,
 * optionally add it to the parent themselves, and hand the root to bind. bind looks up all
 * twenty-six children by id, in the same alphabetical order as the fields, before it constructs
 * anything, so an instance never lacks a view. The first absent child aborts with a
 * NullPointerException carrying its resource name. Nothing here sets text, visibility, adapters or
 * listeners.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogCheckInformationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it, and it is the view added to
   * the parent when attaching is requested.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView while menuButton is an ImageButton. Each field's type must match the
   * view class used in the layout, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView checkClosingDate;

  @NonNull
  public final TextView checkClosingTime;

  @NonNull
  public final TextView checkDiscounts;

  @NonNull
  public final TextView checkGuests;

  @NonNull
  public final TextView checkNumber;

  @NonNull
  public final TextView checkOpeningDate;

  @NonNull
  public final TextView checkOpeningTime;

  @NonNull
  public final TextView checkService;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final TextView checkSubtotal;

  @NonNull
  public final TextView checkTable;

  @NonNull
  public final TextView checkTax;

  @NonNull
  public final TextView checkTotal;

  /**
   * Several rows are bound as LinearLayout containers as well as text views, which lets a caller
   * act on a whole row, such as changing its visibility, without touching its children.
   */
  @NonNull
  public final LinearLayout closingDateLL;

  @NonNull
  public final LinearLayout closingTimeLL;

  @NonNull
  public final TextView clubAddress;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final LinearLayout discountLL;

  /**
   * A plain View, so only its presence is checked, whatever class the layout gives it.
   */
  @NonNull
  public final View dottedFirst;

  /**
   * bind sets neither an adapter nor a layout manager on this list; both are left to the holder of
   * the binding.
   */
  @NonNull
  public final RecyclerView itemsListRV;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout paymentMethodLL;

  @NonNull
  public final LinearLayout serviceLL;

  @NonNull
  public final LinearLayout tableNumberLL;

  @NonNull
  public final LinearLayout taxLL;

  /**
   * Private and reached only from bind, after all twenty-six lookups have returned non-null, so a
   * partially filled instance cannot be built.
   */
  private DialogCheckInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView checkClosingDate,
      @NonNull TextView checkClosingTime, @NonNull TextView checkDiscounts,
      @NonNull TextView checkGuests, @NonNull TextView checkNumber,
      @NonNull TextView checkOpeningDate, @NonNull TextView checkOpeningTime,
      @NonNull TextView checkService, @NonNull TextView checkStatus,
      @NonNull TextView checkSubtotal, @NonNull TextView checkTable, @NonNull TextView checkTax,
      @NonNull TextView checkTotal, @NonNull LinearLayout closingDateLL,
      @NonNull LinearLayout closingTimeLL, @NonNull TextView clubAddress,
      @NonNull TextView clubName, @NonNull LinearLayout discountLL, @NonNull View dottedFirst,
      @NonNull RecyclerView itemsListRV, @NonNull ImageButton menuButton,
      @NonNull LinearLayout paymentMethodLL, @NonNull LinearLayout serviceLL,
      @NonNull LinearLayout tableNumberLL, @NonNull LinearLayout taxLL) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkClosingDate = checkClosingDate;
    this.checkClosingTime = checkClosingTime;
    this.checkDiscounts = checkDiscounts;
    this.checkGuests = checkGuests;
    this.checkNumber = checkNumber;
    this.checkOpeningDate = checkOpeningDate;
    this.checkOpeningTime = checkOpeningTime;
    this.checkService = checkService;
    this.checkStatus = checkStatus;
    this.checkSubtotal = checkSubtotal;
    this.checkTable = checkTable;
    this.checkTax = checkTax;
    this.checkTotal = checkTotal;
    this.closingDateLL = closingDateLL;
    this.closingTimeLL = closingTimeLL;
    this.clubAddress = clubAddress;
    this.clubName = clubName;
    this.discountLL = discountLL;
    this.dottedFirst = dottedFirst;
    this.itemsListRV = itemsListRV;
    this.menuButton = menuButton;
    this.paymentMethodLL = paymentMethodLL;
    this.serviceLL = serviceLL;
    this.tableNumberLL = tableNumberLL;
    this.taxLL = taxLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because with true LayoutInflater would
    // return parent and bind would look for these ids on the wrong view. The parent still supplies
    // layout params. Passing true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_check_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before every lookup because it is the only record of where the block stopped;
      // the exit after the block reads it following the break.
      id = R.id.backButton;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // so an id placed on the root view would not satisfy any of these lookups.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkClosingDate;
      TextView checkClosingDate = ViewBindings.findChildViewById(rootView, id);
      if (checkClosingDate == null) {
        break missingId;
      }

      id = R.id.checkClosingTime;
      TextView checkClosingTime = ViewBindings.findChildViewById(rootView, id);
      if (checkClosingTime == null) {
        break missingId;
      }

      id = R.id.checkDiscounts;
      TextView checkDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (checkDiscounts == null) {
        break missingId;
      }

      id = R.id.checkGuests;
      TextView checkGuests = ViewBindings.findChildViewById(rootView, id);
      if (checkGuests == null) {
        break missingId;
      }

      id = R.id.checkNumber;
      TextView checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.checkOpeningDate;
      TextView checkOpeningDate = ViewBindings.findChildViewById(rootView, id);
      if (checkOpeningDate == null) {
        break missingId;
      }

      id = R.id.checkOpeningTime;
      TextView checkOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (checkOpeningTime == null) {
        break missingId;
      }

      id = R.id.checkService;
      TextView checkService = ViewBindings.findChildViewById(rootView, id);
      if (checkService == null) {
        break missingId;
      }

      id = R.id.checkStatus;
      TextView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.checkSubtotal;
      TextView checkSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (checkSubtotal == null) {
        break missingId;
      }

      id = R.id.checkTable;
      TextView checkTable = ViewBindings.findChildViewById(rootView, id);
      if (checkTable == null) {
        break missingId;
      }

      id = R.id.checkTax;
      TextView checkTax = ViewBindings.findChildViewById(rootView, id);
      if (checkTax == null) {
        break missingId;
      }

      id = R.id.checkTotal;
      TextView checkTotal = ViewBindings.findChildViewById(rootView, id);
      if (checkTotal == null) {
        break missingId;
      }

      id = R.id.closingDateLL;
      LinearLayout closingDateLL = ViewBindings.findChildViewById(rootView, id);
      if (closingDateLL == null) {
        break missingId;
      }

      id = R.id.closingTimeLL;
      LinearLayout closingTimeLL = ViewBindings.findChildViewById(rootView, id);
      if (closingTimeLL == null) {
        break missingId;
      }

      id = R.id.clubAddress;
      TextView clubAddress = ViewBindings.findChildViewById(rootView, id);
      if (clubAddress == null) {
        break missingId;
      }

      id = R.id.clubName;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.discountLL;
      LinearLayout discountLL = ViewBindings.findChildViewById(rootView, id);
      if (discountLL == null) {
        break missingId;
      }

      id = R.id.dottedFirst;
      View dottedFirst = ViewBindings.findChildViewById(rootView, id);
      if (dottedFirst == null) {
        break missingId;
      }

      // Typed as RecyclerView, so a view with this id of another class fails here with
      // ClassCastException instead of the missing-view message.
      id = R.id.itemsListRV;
      RecyclerView itemsListRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsListRV == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodLL;
      LinearLayout paymentMethodLL = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLL == null) {
        break missingId;
      }

      id = R.id.serviceLL;
      LinearLayout serviceLL = ViewBindings.findChildViewById(rootView, id);
      if (serviceLL == null) {
        break missingId;
      }

      id = R.id.tableNumberLL;
      LinearLayout tableNumberLL = ViewBindings.findChildViewById(rootView, id);
      if (tableNumberLL == null) {
        break missingId;
      }

      id = R.id.taxLL;
      LinearLayout taxLL = ViewBindings.findChildViewById(rootView, id);
      if (taxLL == null) {
        break missingId;
      }

      // The root cast comes last, after all lookups. A root that is not a LinearLayout passes
      // every check and then fails here with ClassCastException.
      return new DialogCheckInformationBinding((LinearLayout) rootView, backButton, checkClosingDate,
          checkClosingTime, checkDiscounts, checkGuests, checkNumber, checkOpeningDate,
          checkOpeningTime, checkService, checkStatus, checkSubtotal, checkTable, checkTax,
          checkTotal, closingDateLL, closingTimeLL, clubAddress, clubName, discountLL, dottedFirst,
          itemsListRV, menuButton, paymentMethodLL, serviceLL, tableNumberLL, taxLL);
    }
    // Worked case: if every view up to clubName is present but discountLL is absent, id holds
    // R.id.discountLL at the break, getResourceName yields a name of the form
    // package:id/discountLL, and the message is the fixed prefix followed by that name. Later
    // views such as dottedFirst are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
