/*
 * Holds typed references into the fragment_tags layout: a create button, a title, a DragFlowLayout
 * from the dragflowlayout library and a NestedScrollView. inflate builds the tree and hands its
 * root to bind. bind finds the four ids in order and throws, naming the first one that is absent.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import tech.lanbelix.mrblack.R;

public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createTagButton;

  @NonNull
  public final TextView tagListTitle;

  /**
   * The field name is the id tags_list_ll in camel case. The lookup in bind expects the library's
   * DragFlowLayout class under this id.
   */
  @NonNull
  public final DragFlowLayout tagsListLl;

  @NonNull
  public final NestedScrollView venueTagsScroll;

  private FragmentTagsBinding(@NonNull ConstraintLayout rootView, @NonNull Button createTagButton,
      @NonNull TextView tagListTitle, @NonNull DragFlowLayout tagsListLl,
      @NonNull NestedScrollView venueTagsScroll) {
    this.rootView = rootView;
    this.createTagButton = createTagButton;
    this.tagListTitle = tagListTitle;
    this.tagsListLl = tagsListLl;
    this.venueTagsScroll = venueTagsScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always gets the layout root. A parent only
    // contributes layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // There are four break points, and all of them lead to the same throw after the block.
    missingId: {
      id = R.id.createTagButton;
      Button createTagButton = ViewBindings.findChildViewById(rootView, id);
      if (createTagButton == null) {
        break missingId;
      }

      id = R.id.tagListTitle;
      TextView tagListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagListTitle == null) {
        break missingId;
      }

      id = R.id.tags_list_ll;
      DragFlowLayout tagsListLl = ViewBindings.findChildViewById(rootView, id);
      if (tagsListLl == null) {
        break missingId;
      }

      id = R.id.venueTagsScroll;
      NestedScrollView venueTagsScroll = ViewBindings.findChildViewById(rootView, id);
      if (venueTagsScroll == null) {
        break missingId;
      }

      // Returned only after all four lookups succeed. The root cast requires a ConstraintLayout.
      return new FragmentTagsBinding((ConstraintLayout) rootView, createTagButton, tagListTitle,
          tagsListLl, venueTagsScroll);
    }
    // Example: if createTagButton and tagListTitle exist but tags_list_ll does not, id still holds
    // R.id.tags_list_ll, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
