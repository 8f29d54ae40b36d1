/*
 * Wraps the table-editing layout, a LinearLayout root with three add-action text views and three
 * LinearLayout containers for bar, stand-up and table sections. inflate builds the tree from
 * fragment_modify_table and passes it to bind, which resolves six ids one after another and builds
 * the binding only when all of them are found. All fields are final, so a binding keeps pointing
 * at the views of the single tree it was bound to.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class FragmentModifyTableBinding implements ViewBinding {
  @NonNull
  public final TextView addBarSection;

  @NonNull
  public final TextView addStandUpSection;

  @NonNull
  public final TextView addTableSection;

  @NonNull
  public final LinearLayout barSectionsLL;

  @NonNull
  public final LinearLayout standupSectionsLL;

  @NonNull
  public final LinearLayout tableSectionsLL;

  /**
   * Private, and exposed through getRoot typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentModifyTableBinding(@NonNull LinearLayout rootView, @NonNull TextView addBarSection,
      @NonNull TextView addStandUpSection, @NonNull TextView addTableSection,
      @NonNull LinearLayout barSectionsLL, @NonNull LinearLayout standupSectionsLL,
      @NonNull LinearLayout tableSectionsLL) {
    this.rootView = rootView;
    this.addBarSection = addBarSection;
    this.addStandUpSection = addStandUpSection;
    this.addTableSection = addTableSection;
    this.barSectionsLL = barSectionsLL;
    this.standupSectionsLL = standupSectionsLL;
    this.tableSectionsLL = tableSectionsLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModifyTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent only supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_modify_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyTableBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id set to that view's id.
    int id;
    // Lookups run in field order and stop at the first miss, so with both barSectionsLL and
    // tableSectionsLL absent only barSectionsLL is reported.
    missingId: {
      id = R.id.addBarSection;
      TextView addBarSection = ViewBindings.findChildViewById(rootView, id);
      if (addBarSection == null) {
        break missingId;
      }

      id = R.id.addStandUpSection;
      TextView addStandUpSection = ViewBindings.findChildViewById(rootView, id);
      if (addStandUpSection == null) {
        break missingId;
      }

      id = R.id.addTableSection;
      TextView addTableSection = ViewBindings.findChildViewById(rootView, id);
      if (addTableSection == null) {
        break missingId;
      }

      id = R.id.barSectionsLL;
      LinearLayout barSectionsLL = ViewBindings.findChildViewById(rootView, id);
      if (barSectionsLL == null) {
        break missingId;
      }

      id = R.id.standupSectionsLL;
      LinearLayout standupSectionsLL = ViewBindings.findChildViewById(rootView, id);
      if (standupSectionsLL == null) {
        break missingId;
      }

      id = R.id.tableSectionsLL;
      LinearLayout tableSectionsLL = ViewBindings.findChildViewById(rootView, id);
      if (tableSectionsLL == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root throws ClassCastException, and
      // only after all six ids were found.
      return new FragmentModifyTableBinding((LinearLayout) rootView, addBarSection,
          addStandUpSection, addTableSection, barSectionsLL, standupSectionsLL, tableSectionsLL);
    }
    // id still holds the lookup that failed. The message reads like "Missing required view with
    // ID: tech.lanbelix.mrblack:id/barSectionsLL".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
