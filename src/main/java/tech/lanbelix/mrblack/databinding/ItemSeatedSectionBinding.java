/*
 * Inflates the item_seated_section layout and hands back its root as a SectionView through
 * getRoot. Either inflate overload flows into bind, which rejects a null view and casts it. The
 * binding keeps no child references.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.lanbelix.mrblack.R;
import tech.lanbelix.mrblack.ui.widgets.SectionView;

public final class ItemSeatedSectionBinding implements ViewBinding {
  @NonNull
  private final SectionView rootView;

  private ItemSeatedSectionBinding(@NonNull SectionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_seated_section, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws. The view is added
      // only after the inflater has built its layout parameters from the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatedSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSeatedSectionBinding((SectionView) rootView);
  }
}
