/*
 * Holds typed references to the views of the tables_layout resource, so callers reach each part of
 * the layout through a field instead of a lookup. Both inflate methods turn the resource into a
 * view tree and pass its root to bind, which can also be called alone on a tree inflated
 * elsewhere. bind finds each required child by id in a fixed order, wraps the countersLayer child
 * in its own IncludeCountersLayerBinding, and only then calls the private constructor. The root
 * must be a RelativeLayout, and it is stored twice: once as the private rootView and once as the
 * public main field.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import tech.lanbelix.mrblack.R;

/**
 * Implements ViewBinding, whose only required method is getRoot; every public field below is
 * specific to this layout.
 */
public final class TablesLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object as the public main field, because
   * bind passes the root cast to RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCount;

  @NonNull
  public final LinearLayout attachedTablesLL;

  @NonNull
  public final View bottomDotted;

  @NonNull
  public final LinearLayout checksLL;

  /**
   * Holds a nested binding built from the included countersLayer view, not the view itself, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final IncludeCountersLayerBinding countersLayer;

  @NonNull
  public final LinearLayout depositsLL;

  @NonNull
  public final RelativeLayout detailRl;

  @NonNull
  public final LinearLayout domeSeatingLL;

  @NonNull
  public final LinearLayout emptySeatingLL;

  @NonNull
  public final LinearLayout emptyStaffLL;

  @NonNull
  public final ImageButton emptyTableLowMenu;

  @NonNull
  public final ImageButton emptyTableMenu;

  @NonNull
  public final LinearLayout emptyTableStaffBlock;

  @NonNull
  public final TextView emptyTableStatus;

  @NonNull
  public final LinearLayout internalNotesLL;

  /**
   * Typed as DragFlowLayout from the com.heaven7 library, so its own API can be used on this field
   * without a cast.
   */
  @NonNull
  public final DragFlowLayout layoutTags;

  /**
   * Filled by bind from the root view itself, not from an id lookup, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout middleSection;

  @NonNull
  public final LinearLayout minSpendTimeSection;

  @NonNull
  public final TextView preferredSection;

  @NonNull
  public final RelativeLayout reqCompRL;

  @NonNull
  public final TextView reservationsItemDesc;

  /**
   * Typed as RoundedImageView from the makeramen library, so its API can be used on this field
   * without a cast.
   */
  @NonNull
  public final RoundedImageView reservationsItemImg;

  @NonNull
  public final TextView reservationsItemTitle;

  @NonNull
  public final TextView seatingNumber;

  @NonNull
  public final LinearLayout staffListLl;

  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout statusBlock;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageButton tableMenu;

  @NonNull
  public final TextView tableMinimum;

  @NonNull
  public final TextView tableNotesText;

  @NonNull
  public final TextView textBookingNote;

  @NonNull
  public final View topDottedLine;

  @NonNull
  public final RelativeLayout topSection;

  @NonNull
  public final LinearLayout upperDotted;

  @NonNull
  public final LinearLayout upperLL;

  /**
   * Private, so an instance can only come from bind, directly or through inflate; by then every
   * argument has passed its null check. It only stores references and makes no checks of its own.
   */
  private TablesLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView allCount,
      @NonNull LinearLayout attachedTablesLL, @NonNull View bottomDotted,
      @NonNull LinearLayout checksLL, @NonNull IncludeCountersLayerBinding countersLayer,
      @NonNull LinearLayout depositsLL, @NonNull RelativeLayout detailRl,
      @NonNull LinearLayout domeSeatingLL, @NonNull LinearLayout emptySeatingLL,
      @NonNull LinearLayout emptyStaffLL, @NonNull ImageButton emptyTableLowMenu,
      @NonNull ImageButton emptyTableMenu, @NonNull LinearLayout emptyTableStaffBlock,
      @NonNull TextView emptyTableStatus, @NonNull LinearLayout internalNotesLL,
      @NonNull DragFlowLayout layoutTags, @NonNull RelativeLayout main,
      @NonNull LinearLayout mainLayout, @NonNull RelativeLayout middleSection,
      @NonNull LinearLayout minSpendTimeSection, @NonNull TextView preferredSection,
      @NonNull RelativeLayout reqCompRL, @NonNull TextView reservationsItemDesc,
      @NonNull RoundedImageView reservationsItemImg, @NonNull TextView reservationsItemTitle,
      @NonNull TextView seatingNumber, @NonNull LinearLayout staffListLl,
      @NonNull View statusBar, @NonNull RelativeLayout statusBlock, @NonNull TextView statusText,
      @NonNull ImageButton tableMenu, @NonNull TextView tableMinimum,
      @NonNull TextView tableNotesText, @NonNull TextView textBookingNote,
      @NonNull View topDottedLine, @NonNull RelativeLayout topSection,
      @NonNull LinearLayout upperDotted, @NonNull LinearLayout upperLL) {
    this.rootView = rootView;
    this.allCount = allCount;
    this.attachedTablesLL = attachedTablesLL;
    this.bottomDotted = bottomDotted;
    this.checksLL = checksLL;
    this.countersLayer = countersLayer;
    this.depositsLL = depositsLL;
    this.detailRl = detailRl;
    this.domeSeatingLL = domeSeatingLL;
    this.emptySeatingLL = emptySeatingLL;
    this.emptyStaffLL = emptyStaffLL;
    this.emptyTableLowMenu = emptyTableLowMenu;
    this.emptyTableMenu = emptyTableMenu;
    this.emptyTableStaffBlock = emptyTableStaffBlock;
    this.emptyTableStatus = emptyTableStatus;
    this.internalNotesLL = internalNotesLL;
    this.layoutTags = layoutTags;
    this.main = main;
    this.mainLayout = mainLayout;
    this.middleSection = middleSection;
    this.minSpendTimeSection = minSpendTimeSection;
    this.preferredSection = preferredSection;
    this.reqCompRL = reqCompRL;
    this.reservationsItemDesc = reservationsItemDesc;
    this.reservationsItemImg = reservationsItemImg;
    this.reservationsItemTitle = reservationsItemTitle;
    this.seatingNumber = seatingNumber;
    this.staffListLl = staffListLl;
    this.statusBar = statusBar;
    this.statusBlock = statusBlock;
    this.statusText = statusText;
    this.tableMenu = tableMenu;
    this.tableMinimum = tableMinimum;
    this.tableNotesText = tableNotesText;
    this.textBookingNote = textBookingNote;
    this.topDottedLine = topDottedLine;
    this.topSection = topSection;
    this.upperDotted = upperDotted;
    this.upperLL = upperLL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the root captured by bind; nothing is inflated or looked up again, so repeated calls
    // return the same object.
    return rootView;
  }

  @NonNull
  public static TablesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no parent-based layout parameters are applied and nothing is attached;
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, is used only to build layout parameters during inflation and for the
   * optional addView, so it must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static TablesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false so the inflater returns the layout's own root; passing
    // true would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.tables_layout, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root while still
    // honouring attachToParent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree whose root is a RelativeLayout. The first required id not
   * found stops the search and throws, so a partly filled binding is never returned. A view found
   * with the wrong type fails with a ClassCastException at its assignment.
   */
  @NonNull
  public static TablesLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks to the shared error path after
    // it, while full success returns from inside and never reaches that path.
    missingId: {
      id = R.id.all_count;
      // Searches the children of rootView, not rootView itself, and gives null when no view has
      // this id. Example: if all_count and attachedTablesLL are found but bottomDotted is not, the
      // lookups stop there, checksLL and later ids are never tried, and the message names
      // bottomDotted.
      TextView allCount = ViewBindings.findChildViewById(rootView, id);
      if (allCount == null) {
        break missingId;
      }

      id = R.id.attachedTablesLL;
      LinearLayout attachedTablesLL = ViewBindings.findChildViewById(rootView, id);
      if (attachedTablesLL == null) {
        break missingId;
      }

      id = R.id.bottomDotted;
      View bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.checksLL;
      LinearLayout checksLL = ViewBindings.findChildViewById(rootView, id);
      if (checksLL == null) {
        break missingId;
      }

      id = R.id.countersLayer;
      // Fetched as a plain View because the included layout has its own binding class; this check
      // only proves the include is present.
      View countersLayer = ViewBindings.findChildViewById(rootView, id);
      if (countersLayer == null) {
        break missingId;
      }
      // The nested bind runs only after the include's root was found, and whatever checks it makes
      // happen here, before depositsLL and the later lookups; the constructor receives this nested
      // binding rather than the raw view.
      IncludeCountersLayerBinding binding_countersLayer = IncludeCountersLayerBinding.bind(countersLayer);

      id = R.id.depositsLL;
      LinearLayout depositsLL = ViewBindings.findChildViewById(rootView, id);
      if (depositsLL == null) {
        break missingId;
      }

      id = R.id.detail_rl;
      RelativeLayout detailRl = ViewBindings.findChildViewById(rootView, id);
      if (detailRl == null) {
        break missingId;
      }

      id = R.id.domeSeatingLL;
      LinearLayout domeSeatingLL = ViewBindings.findChildViewById(rootView, id);
      if (domeSeatingLL == null) {
        break missingId;
      }

      id = R.id.emptySeatingLL;
      LinearLayout emptySeatingLL = ViewBindings.findChildViewById(rootView, id);
      if (emptySeatingLL == null) {
        break missingId;
      }

      id = R.id.emptyStaffLL;
      LinearLayout emptyStaffLL = ViewBindings.findChildViewById(rootView, id);
      if (emptyStaffLL == null) {
        break missingId;
      }

      id = R.id.emptyTableLowMenu;
      ImageButton emptyTableLowMenu = ViewBindings.findChildViewById(rootView, id);
      if (emptyTableLowMenu == null) {
        break missingId;
      }

      id = R.id.emptyTableMenu;
      ImageButton emptyTableMenu = ViewBindings.findChildViewById(rootView, id);
      if (emptyTableMenu == null) {
        break missingId;
      }

      id = R.id.emptyTableStaffBlock;
      LinearLayout emptyTableStaffBlock = ViewBindings.findChildViewById(rootView, id);
      if (emptyTableStaffBlock == null) {
        break missingId;
      }

      id = R.id.emptyTableStatus;
      TextView emptyTableStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyTableStatus == null) {
        break missingId;
      }

      id = R.id.internalNotesLL;
      LinearLayout internalNotesLL = ViewBindings.findChildViewById(rootView, id);
      if (internalNotesLL == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      DragFlowLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      // The main field is the root itself, so it needs no lookup or null check; a root that is not
      // a RelativeLayout fails here with a ClassCastException instead of taking the missing-id
      // path.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.middleSection;
      RelativeLayout middleSection = ViewBindings.findChildViewById(rootView, id);
      if (middleSection == null) {
        break missingId;
      }

      id = R.id.minSpendTimeSection;
      LinearLayout minSpendTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (minSpendTimeSection == null) {
        break missingId;
      }

      id = R.id.preferredSection;
      TextView preferredSection = ViewBindings.findChildViewById(rootView, id);
      if (preferredSection == null) {
        break missingId;
      }

      id = R.id.reqCompRL;
      RelativeLayout reqCompRL = ViewBindings.findChildViewById(rootView, id);
      if (reqCompRL == null) {
        break missingId;
      }

      id = R.id.reservations_item_desc;
      TextView reservationsItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (reservationsItemDesc == null) {
        break missingId;
      }

      id = R.id.reservations_item_img;
      RoundedImageView reservationsItemImg = ViewBindings.findChildViewById(rootView, id);
      if (reservationsItemImg == null) {
        break missingId;
      }

      id = R.id.reservations_item_title;
      TextView reservationsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (reservationsItemTitle == null) {
        break missingId;
      }

      id = R.id.seatingNumber;
      TextView seatingNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatingNumber == null) {
        break missingId;
      }

      id = R.id.staff_list_ll;
      LinearLayout staffListLl = ViewBindings.findChildViewById(rootView, id);
      if (staffListLl == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.statusBlock;
      RelativeLayout statusBlock = ViewBindings.findChildViewById(rootView, id);
      if (statusBlock == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tableMenu;
      ImageButton tableMenu = ViewBindings.findChildViewById(rootView, id);
      if (tableMenu == null) {
        break missingId;
      }

      id = R.id.tableMinimum;
      TextView tableMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tableMinimum == null) {
        break missingId;
      }

      id = R.id.table_notes_text;
      TextView tableNotesText = ViewBindings.findChildViewById(rootView, id);
      if (tableNotesText == null) {
        break missingId;
      }

      id = R.id.textBookingNote;
      TextView textBookingNote = ViewBindings.findChildViewById(rootView, id);
      if (textBookingNote == null) {
        break missingId;
      }

      id = R.id.topDottedLine;
      View topDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (topDottedLine == null) {
        break missingId;
      }

      id = R.id.topSection;
      RelativeLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = R.id.upperDotted;
      LinearLayout upperDotted = ViewBindings.findChildViewById(rootView, id);
      if (upperDotted == null) {
        break missingId;
      }

      id = R.id.upperLL;
      LinearLayout upperLL = ViewBindings.findChildViewById(rootView, id);
      if (upperLL == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is cast again for the private
      // rootView field, so main and getRoot refer to one object.
      return new TablesLayoutBinding((RelativeLayout) rootView, allCount, attachedTablesLL,
          bottomDotted, checksLL, binding_countersLayer, depositsLL, detailRl, domeSeatingLL,
          emptySeatingLL, emptyStaffLL, emptyTableLowMenu, emptyTableMenu, emptyTableStaffBlock,
          emptyTableStatus, internalNotesLL, layoutTags, main, mainLayout, middleSection,
          minSpendTimeSection, preferredSection, reqCompRL, reservationsItemDesc,
          reservationsItemImg, reservationsItemTitle, seatingNumber, staffListLl, statusBar,
          statusBlock, statusText, tableMenu, tableMinimum, tableNotesText, textBookingNote,
          topDottedLine, topSection, upperDotted, upperLL);
    }
    // Reached only through a break, so id names the first missing view; getResourceName expands it
    // to the package:id/entry form, for example ending in id/checksLL when checksLL was the first
    // view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without a required view fail when the binding is created, not
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
