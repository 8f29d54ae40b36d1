/*
 * Binds the section_with_tables_element layout: a LinearLayout root holding five ImageButtons for
 * adding a table, deleting, editing and moving a section, a name TextView, and a FlowLayout. The
 * FlowLayout class comes from the app's own venue fragment package. inflate creates the tree and
 * hands it to bind. bind looks up all seven children by id and builds the instance only if none is
 * missing, otherwise it throws naming the first absent id.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.fragments.venue.FlowLayout;

public final class SectionWithTablesElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addSectionTable;

  @NonNull
  public final ImageButton deleteSection;

  @NonNull
  public final ImageButton editSection;

  @NonNull
  public final ImageButton moveSectionDown;

  @NonNull
  public final ImageButton moveSectionUp;

  @NonNull
  public final TextView sectionName;

  /**
   * Typed as the app's FlowLayout, so the view under tablesFL must be that class for the field to
   * hold it.
   */
  @NonNull
  public final FlowLayout tablesFL;

  private SectionWithTablesElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addSectionTable, @NonNull ImageButton deleteSection,
      @NonNull ImageButton editSection, @NonNull ImageButton moveSectionDown,
      @NonNull ImageButton moveSectionUp, @NonNull TextView sectionName,
      @NonNull FlowLayout tablesFL) {
    this.rootView = rootView;
    this.addSectionTable = addSectionTable;
    this.deleteSection = deleteSection;
    this.editSection = editSection;
    this.moveSectionDown = moveSectionDown;
    this.moveSectionUp = moveSectionUp;
    this.sectionName = sectionName;
    this.tablesFL = tablesFL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionWithTablesElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionWithTablesElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root; addView then attaches
    // it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.section_with_tables_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionWithTablesElementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Lookups run addSectionTable, deleteSection, editSection, moveSectionDown, moveSectionUp,
    // sectionName and tablesFL. The first null exits the block with id still naming that view.
    missingId: {
      id = R.id.addSectionTable;
      ImageButton addSectionTable = ViewBindings.findChildViewById(rootView, id);
      if (addSectionTable == null) {
        break missingId;
      }

      id = R.id.deleteSection;
      ImageButton deleteSection = ViewBindings.findChildViewById(rootView, id);
      if (deleteSection == null) {
        break missingId;
      }

      id = R.id.editSection;
      ImageButton editSection = ViewBindings.findChildViewById(rootView, id);
      if (editSection == null) {
        break missingId;
      }

      id = R.id.moveSectionDown;
      ImageButton moveSectionDown = ViewBindings.findChildViewById(rootView, id);
      if (moveSectionDown == null) {
        break missingId;
      }

      id = R.id.moveSectionUp;
      ImageButton moveSectionUp = ViewBindings.findChildViewById(rootView, id);
      if (moveSectionUp == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.tablesFL;
      // Reaching this point means the six buttons and name were found; a null here breaks out with
      // id set to tablesFL.
      FlowLayout tablesFL = ViewBindings.findChildViewById(rootView, id);
      if (tablesFL == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is resolved, so a wrong root class
      // throws ClassCastException rather than the missing-view exception.
      return new SectionWithTablesElementBinding((LinearLayout) rootView, addSectionTable,
          deleteSection, editSection, moveSectionDown, moveSectionUp, sectionName, tablesFL);
    }
    // Resolves the stored id to its full name, for example tech.lanbelix.mrblack:id/editSection,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
