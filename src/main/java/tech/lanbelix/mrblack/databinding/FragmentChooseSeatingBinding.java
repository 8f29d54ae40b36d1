/*
 * Gives typed, non-null access to the eleven child views of the fragment_choose_seating layout.
 * inflate builds the view tree and passes its root to bind. bind finds each view by ID in a fixed
 * order and builds the binding only when all of them exist. Otherwise it throws, naming the first
 * ID it could not find. getRoot returns the LinearLayout root that bind received.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EventInfoView;

public final class FragmentChooseSeatingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use LinearLayout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backToFullList;

  @NonNull
  public final TextView chooseTitle;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Typed as the AndroidX SearchView; a framework SearchView at this ID would fail the cast in
   * bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ListView seatingList;

  @NonNull
  public final LinearLayout sectionDetail;

  @NonNull
  public final ListView sectionDetailLV;

  @NonNull
  public final TextView sectionDetailName;

  @NonNull
  public final RelativeLayout sectionsFullList;

  @NonNull
  public final LinearLayout sectionsShortList;

  @NonNull
  public final EventInfoView viewEventInfo;

  /**
   * Reached only from bind after every lookup has succeeded, so each field is non-null once
   * constructed.
   */
  private FragmentChooseSeatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backToFullList, @NonNull TextView chooseTitle,
      @NonNull TextView emptyTextView, @NonNull SearchView searchView,
      @NonNull ListView seatingList, @NonNull LinearLayout sectionDetail,
      @NonNull ListView sectionDetailLV, @NonNull TextView sectionDetailName,
      @NonNull RelativeLayout sectionsFullList, @NonNull LinearLayout sectionsShortList,
      @NonNull EventInfoView viewEventInfo) {
    this.rootView = rootView;
    this.backToFullList = backToFullList;
    this.chooseTitle = chooseTitle;
    this.emptyTextView = emptyTextView;
    this.searchView = searchView;
    this.seatingList = seatingList;
    this.sectionDetail = sectionDetail;
    this.sectionDetailLV = sectionDetailLV;
    this.sectionDetailName = sectionDetailName;
    this.sectionsFullList = sectionsFullList;
    this.sectionsShortList = sectionsShortList;
    this.viewEventInfo = viewEventInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSeatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent; a non-null parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_choose_seating, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSeatingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block, with id left at the failing ID. If
    // seatingList is missing, for example, the four lookups before it have succeeded and the
    // message names seatingList.
    missingId: {
      id = R.id.backToFullList;
      TextView backToFullList = ViewBindings.findChildViewById(rootView, id);
      if (backToFullList == null) {
        break missingId;
      }

      id = R.id.chooseTitle;
      TextView chooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTitle == null) {
        break missingId;
      }

      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.seatingList;
      ListView seatingList = ViewBindings.findChildViewById(rootView, id);
      if (seatingList == null) {
        break missingId;
      }

      id = R.id.sectionDetail;
      LinearLayout sectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetail == null) {
        break missingId;
      }

      id = R.id.sectionDetailLV;
      ListView sectionDetailLV = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetailLV == null) {
        break missingId;
      }

      id = R.id.sectionDetailName;
      TextView sectionDetailName = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetailName == null) {
        break missingId;
      }

      id = R.id.sectionsFullList;
      RelativeLayout sectionsFullList = ViewBindings.findChildViewById(rootView, id);
      if (sectionsFullList == null) {
        break missingId;
      }

      id = R.id.sectionsShortList;
      LinearLayout sectionsShortList = ViewBindings.findChildViewById(rootView, id);
      if (sectionsShortList == null) {
        break missingId;
      }

      id = R.id.viewEventInfo;
      // EventInfoView is the project's own widget class, so the view with this ID must be of that
      // class or the assignment throws ClassCastException.
      EventInfoView viewEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewEventInfo == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; a root of any other class
      // throws ClassCastException.
      return new FragmentChooseSeatingBinding((LinearLayout) rootView, backToFullList, chooseTitle,
          emptyTextView, searchView, seatingList, sectionDetail, sectionDetailLV, sectionDetailName,
          sectionsFullList, sectionsShortList, viewEventInfo);
    }
    // getResourceName turns the integer ID into its full resource name, such as
    // "tech.lanbelix.mrblack:id/searchView", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception, so callers of bind and inflate need no checked-exception
    // handling, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
