/*
 * Holds direct references to the views of the fragment_snapshot layout so callers can use them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind, and bind can also be called on a tree that was inflated elsewhere. bind looks
 * up 42 child views by id in a fixed order. It stops and throws at the first view it cannot find,
 * and otherwise passes all of them to the private constructor. Every instance therefore holds a
 * non-null reference in each field, and all of those views were found under the one root.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.EventInfoView;
import tech.lanbelix.mrblack.ui.widgets.ResoButtonBarView;

/**
 * Instances never change after construction, because every field is final and set once. The
 * constructor is private, so the only way to get an instance is through bind or through the
 * inflate methods, which end in bind.
 */
public final class FragmentSnapshotBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. It is the same view the caller passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may put any view class at this id. The same holds for
   * horizontalDivider.
   */
  @NonNull
  public final View bottomDotted;

  @NonNull
  public final ImageButton buttonGuestLock;

  @NonNull
  public final ImageButton buttonTableLock;

  /**
   * Typed with the app's own widget class, so the layout must hold an EventInfoView, or a subclass
   * of it, at this id. Otherwise the lookup in bind fails on assignment.
   */
  @NonNull
  public final EventInfoView eventInfo;

  @NonNull
  public final RelativeLayout eventInfoLayout;

  @NonNull
  public final ImageView eventLogo;

  @NonNull
  public final TextView eventMinimumsCustomText;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTimeSup;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView imageButtonEventNoteImage;

  @NonNull
  public final LinearLayout imageButtonEventNoteLL;

  @NonNull
  public final ImageView imageButtonMenuImage;

  @NonNull
  public final LinearLayout imageButtonMenuLL;

  @NonNull
  public final ImageView imageButtonPlanImage;

  @NonNull
  public final LinearLayout imageButtonPlanLL;

  @NonNull
  public final ConstraintLayout layoutDoor;

  @NonNull
  public final ConstraintLayout layoutGuestlist;

  @NonNull
  public final ConstraintLayout layoutInOut;

  @NonNull
  public final ConstraintLayout layoutTable;

  @NonNull
  public final ConstraintLayout menuButtons;

  @NonNull
  public final ConstraintLayout minimumsLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ResoButtonBarView resoButtonBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button setTableMinimums;

  @NonNull
  public final TextView snapshotEventName;

  @NonNull
  public final TextView textDoor;

  @NonNull
  public final TextView textDoorAll;

  @NonNull
  public final TextView textDoorGirls;

  @NonNull
  public final TextView textDoorGuys;

  @NonNull
  public final TextView textGuestGirls;

  @NonNull
  public final TextView textGuestGuys;

  @NonNull
  public final TextView textGuestValues;

  @NonNull
  public final TextView textGuestlist;

  @NonNull
  public final TextView textInOut;

  @NonNull
  public final TextView textLockStatus;

  @NonNull
  public final TextView textTableGirls;

  @NonNull
  public final TextView textTableGuys;

  @NonNull
  public final TextView textTableService;

  @NonNull
  public final TextView textTableValues;

  @NonNull
  public final Button viewTableMinimums;

  /**
   * Only stores its arguments and does no lookups or checks of its own, so the non-null guarantee
   * on the fields rests entirely on bind, its only caller. The parameter order must match the
   * argument list in bind exactly. There are 18 TextView parameters, and two of them swapped would
   * still compile while binding the wrong views.
   */
  private FragmentSnapshotBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDotted,
      @NonNull ImageButton buttonGuestLock, @NonNull ImageButton buttonTableLock,
      @NonNull EventInfoView eventInfo, @NonNull RelativeLayout eventInfoLayout,
      @NonNull ImageView eventLogo, @NonNull TextView eventMinimumsCustomText,
      @NonNull TextView eventTime, @NonNull TextView eventTimeSup,
      @NonNull View horizontalDivider, @NonNull ImageView imageButtonEventNoteImage,
      @NonNull LinearLayout imageButtonEventNoteLL, @NonNull ImageView imageButtonMenuImage,
      @NonNull LinearLayout imageButtonMenuLL, @NonNull ImageView imageButtonPlanImage,
      @NonNull LinearLayout imageButtonPlanLL, @NonNull ConstraintLayout layoutDoor,
      @NonNull ConstraintLayout layoutGuestlist, @NonNull ConstraintLayout layoutInOut,
      @NonNull ConstraintLayout layoutTable, @NonNull ConstraintLayout menuButtons,
      @NonNull ConstraintLayout minimumsLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ResoButtonBarView resoButtonBar, @NonNull NestedScrollView scrollView,
      @NonNull Button setTableMinimums, @NonNull TextView snapshotEventName,
      @NonNull TextView textDoor, @NonNull TextView textDoorAll, @NonNull TextView textDoorGirls,
      @NonNull TextView textDoorGuys, @NonNull TextView textGuestGirls,
      @NonNull TextView textGuestGuys, @NonNull TextView textGuestValues,
      @NonNull TextView textGuestlist, @NonNull TextView textInOut,
      @NonNull TextView textLockStatus, @NonNull TextView textTableGirls,
      @NonNull TextView textTableGuys, @NonNull TextView textTableService,
      @NonNull TextView textTableValues, @NonNull Button viewTableMinimums) {
    this.rootView = rootView;
    this.bottomDotted = bottomDotted;
    this.buttonGuestLock = buttonGuestLock;
    this.buttonTableLock = buttonTableLock;
    this.eventInfo = eventInfo;
    this.eventInfoLayout = eventInfoLayout;
    this.eventLogo = eventLogo;
    this.eventMinimumsCustomText = eventMinimumsCustomText;
    this.eventTime = eventTime;
    this.eventTimeSup = eventTimeSup;
    this.horizontalDivider = horizontalDivider;
    this.imageButtonEventNoteImage = imageButtonEventNoteImage;
    this.imageButtonEventNoteLL = imageButtonEventNoteLL;
    this.imageButtonMenuImage = imageButtonMenuImage;
    this.imageButtonMenuLL = imageButtonMenuLL;
    this.imageButtonPlanImage = imageButtonPlanImage;
    this.imageButtonPlanLL = imageButtonPlanLL;
    this.layoutDoor = layoutDoor;
    this.layoutGuestlist = layoutGuestlist;
    this.layoutInOut = layoutInOut;
    this.layoutTable = layoutTable;
    this.menuButtons = menuButtons;
    this.minimumsLayout = minimumsLayout;
    this.refreshLayout = refreshLayout;
    this.resoButtonBar = resoButtonBar;
    this.scrollView = scrollView;
    this.setTableMinimums = setTableMinimums;
    this.snapshotEventName = snapshotEventName;
    this.textDoor = textDoor;
    this.textDoorAll = textDoorAll;
    this.textDoorGirls = textDoorGirls;
    this.textDoorGuys = textDoorGuys;
    this.textGuestGirls = textGuestGirls;
    this.textGuestGuys = textGuestGuys;
    this.textGuestValues = textGuestValues;
    this.textGuestlist = textGuestlist;
    this.textInOut = textInOut;
    this.textLockStatus = textLockStatus;
    this.textTableGirls = textTableGirls;
    this.textTableGuys = textTableGuys;
    this.textTableService = textTableService;
    this.textTableValues = textTableValues;
    this.viewTableMinimums = viewTableMinimums;
  }

  /**
   * Returns the root given to bind, using the narrower ConstraintLayout type as a covariant
   * override of ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no layout params from a parent and is
   * not attached anywhere. The caller has to add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the inflater returns the
   * layout's own root rather than the parent, which is what bind needs. The parent, when given,
   * only supplies layout params here, and it is attached in a separate step. If attachToParent is
   * true, parent must be non-null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to parent at this point. If a required id is missing, the
    // exception from bind is thrown after that attachment.
    return bind(root);
  }

  /**
   * Searches under rootView with ViewBindings.findChildViewById, in the same order as the fields,
   * and stores the id being searched in id before each search. A null result breaks out of the
   * labeled block, skips the constructor call and reaches the code that names the id and throws.
   */
  @NonNull
  public static FragmentSnapshotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search, not after, because on failure it is the only record of
      // which view was missing.
      id = R.id.bottomDotted;
      View bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.buttonGuestLock;
      // The declared type of each local is the class the layout must provide. findChildViewById
      // returns a generic type, so a different view class at this id throws ClassCastException on
      // assignment and never reaches the null check.
      ImageButton buttonGuestLock = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuestLock == null) {
        break missingId;
      }

      id = R.id.buttonTableLock;
      ImageButton buttonTableLock = ViewBindings.findChildViewById(rootView, id);
      if (buttonTableLock == null) {
        break missingId;
      }

      id = R.id.eventInfo;
      EventInfoView eventInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventInfo == null) {
        break missingId;
      }

      // The resource id is in snake case while the field is camelCase. A failure here reports a
      // name of the form package:id/event_info_layout, not eventInfoLayout.
      id = R.id.event_info_layout;
      RelativeLayout eventInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoLayout == null) {
        break missingId;
      }

      // Example of the order rule: if both eventLogo and textDoor are absent, the search stops at
      // this sixth check and the message names only eventLogo. textDoor is never looked up.
      id = R.id.eventLogo;
      ImageView eventLogo = ViewBindings.findChildViewById(rootView, id);
      if (eventLogo == null) {
        break missingId;
      }

      id = R.id.eventMinimumsCustomText;
      TextView eventMinimumsCustomText = ViewBindings.findChildViewById(rootView, id);
      if (eventMinimumsCustomText == null) {
        break missingId;
      }

      id = R.id.eventTime;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.eventTimeSup;
      TextView eventTimeSup = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeSup == null) {
        break missingId;
      }

      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.imageButtonEventNoteImage;
      ImageView imageButtonEventNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEventNoteImage == null) {
        break missingId;
      }

      id = R.id.imageButtonEventNoteLL;
      LinearLayout imageButtonEventNoteLL = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEventNoteLL == null) {
        break missingId;
      }

      id = R.id.imageButtonMenuImage;
      ImageView imageButtonMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMenuImage == null) {
        break missingId;
      }

      id = R.id.imageButtonMenuLL;
      LinearLayout imageButtonMenuLL = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMenuLL == null) {
        break missingId;
      }

      id = R.id.imageButtonPlanImage;
      ImageView imageButtonPlanImage = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlanImage == null) {
        break missingId;
      }

      id = R.id.imageButtonPlanLL;
      LinearLayout imageButtonPlanLL = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlanLL == null) {
        break missingId;
      }

      id = R.id.layoutDoor;
      ConstraintLayout layoutDoor = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoor == null) {
        break missingId;
      }

      id = R.id.layoutGuestlist;
      ConstraintLayout layoutGuestlist = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestlist == null) {
        break missingId;
      }

      id = R.id.layoutInOut;
      ConstraintLayout layoutInOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutInOut == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      ConstraintLayout layoutTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.menuButtons;
      ConstraintLayout menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.minimumsLayout;
      ConstraintLayout minimumsLayout = ViewBindings.findChildViewById(rootView, id);
      if (minimumsLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.resoButtonBar;
      // Like eventInfo, this must be the app's own widget class, or a subclass, at this id.
      ResoButtonBarView resoButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (resoButtonBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setTableMinimums;
      Button setTableMinimums = ViewBindings.findChildViewById(rootView, id);
      if (setTableMinimums == null) {
        break missingId;
      }

      id = R.id.snapshotEventName;
      TextView snapshotEventName = ViewBindings.findChildViewById(rootView, id);
      if (snapshotEventName == null) {
        break missingId;
      }

      id = R.id.textDoor;
      TextView textDoor = ViewBindings.findChildViewById(rootView, id);
      if (textDoor == null) {
        break missingId;
      }

      id = R.id.textDoorAll;
      TextView textDoorAll = ViewBindings.findChildViewById(rootView, id);
      if (textDoorAll == null) {
        break missingId;
      }

      id = R.id.textDoorGirls;
      TextView textDoorGirls = ViewBindings.findChildViewById(rootView, id);
      if (textDoorGirls == null) {
        break missingId;
      }

      id = R.id.textDoorGuys;
      TextView textDoorGuys = ViewBindings.findChildViewById(rootView, id);
      if (textDoorGuys == null) {
        break missingId;
      }

      id = R.id.textGuestGirls;
      TextView textGuestGirls = ViewBindings.findChildViewById(rootView, id);
      if (textGuestGirls == null) {
        break missingId;
      }

      id = R.id.textGuestGuys;
      TextView textGuestGuys = ViewBindings.findChildViewById(rootView, id);
      if (textGuestGuys == null) {
        break missingId;
      }

      id = R.id.textGuestValues;
      TextView textGuestValues = ViewBindings.findChildViewById(rootView, id);
      if (textGuestValues == null) {
        break missingId;
      }

      id = R.id.textGuestlist;
      TextView textGuestlist = ViewBindings.findChildViewById(rootView, id);
      if (textGuestlist == null) {
        break missingId;
      }

      id = R.id.textInOut;
      TextView textInOut = ViewBindings.findChildViewById(rootView, id);
      if (textInOut == null) {
        break missingId;
      }

      id = R.id.textLockStatus;
      TextView textLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (textLockStatus == null) {
        break missingId;
      }

      id = R.id.textTableGirls;
      TextView textTableGirls = ViewBindings.findChildViewById(rootView, id);
      if (textTableGirls == null) {
        break missingId;
      }

      id = R.id.textTableGuys;
      TextView textTableGuys = ViewBindings.findChildViewById(rootView, id);
      if (textTableGuys == null) {
        break missingId;
      }

      id = R.id.textTableService;
      TextView textTableService = ViewBindings.findChildViewById(rootView, id);
      if (textTableService == null) {
        break missingId;
      }

      id = R.id.textTableValues;
      TextView textTableValues = ViewBindings.findChildViewById(rootView, id);
      if (textTableValues == null) {
        break missingId;
      }

      // Last of the 42 checks. Once it passes, every local declared above is non-null.
      id = R.id.viewTableMinimums;
      Button viewTableMinimums = ViewBindings.findChildViewById(rootView, id);
      if (viewTableMinimums == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException instead of the missing-view
      // message. The argument order has to follow the constructor's parameter list.
      return new FragmentSnapshotBinding((ConstraintLayout) rootView, bottomDotted,
          buttonGuestLock, buttonTableLock, eventInfo, eventInfoLayout, eventLogo,
          eventMinimumsCustomText, eventTime, eventTimeSup, horizontalDivider,
          imageButtonEventNoteImage, imageButtonEventNoteLL, imageButtonMenuImage,
          imageButtonMenuLL, imageButtonPlanImage, imageButtonPlanLL, layoutDoor, layoutGuestlist,
          layoutInOut, layoutTable, menuButtons, minimumsLayout, refreshLayout, resoButtonBar,
          scrollView, setTableMinimums, snapshotEventName, textDoor, textDoorAll, textDoorGirls,
          textDoorGuys, textGuestGirls, textGuestGuys, textGuestValues, textGuestlist, textInOut,
          textLockStatus, textTableGirls, textTableGuys, textTableService, textTableValues,
          viewTableMinimums);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    // getResourceName turns that integer into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no caller ever receives a binding with a null field. The
    // exception is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
