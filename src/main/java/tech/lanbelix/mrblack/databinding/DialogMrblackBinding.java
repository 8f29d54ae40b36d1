/*
 * Binds the dialog_mrblack layout, rooted in a LinearLayout, to a holder exposing eight child
 * views: a title, a message, a separator, an ImageView, a FrameLayout section and three
 * LinearLayout sections. inflate hands the new tree to bind, which checks each ID in a fixed order
 * and throws on the first one missing, so a holder always has every field set. getRoot returns the
 * tree for the caller to show.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

public final class DialogMrblackBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Three of the fields (customInfoList, sectionActions, sectionForms) are LinearLayout
     * containers; bind accepts any LinearLayout found at each of those IDs and rejects other types
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout customInfoList;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout sectionActions;

    @NonNull
    public final LinearLayout sectionForms;

    @NonNull
    public final FrameLayout sectionImage;

    /**
     * Typed as plain View, so bind accepts whatever view class sits at the separator ID.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    private DialogMrblackBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout customInfoList, @NonNull ImageView image,
            @NonNull TextView message, @NonNull LinearLayout sectionActions,
            @NonNull LinearLayout sectionForms, @NonNull FrameLayout sectionImage,
            @NonNull View separator, @NonNull TextView title) {
        this.rootView = rootView;
        this.customInfoList = customInfoList;
        this.image = image;
        this.message = message;
        this.sectionActions = sectionActions;
        this.sectionForms = sectionForms;
        this.sectionImage = sectionImage;
        this.separator = separator;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMrblackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMrblackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root; parent only lends
        // layout params here.
        View root = inflater.inflate(R.layout.dialog_mrblack, parent, false);
        // Manual attach through addView, which needs parent to be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMrblackBinding bind(@NonNull View rootView) {
        int id;
        // Example: if the layout lacks section_forms, the lookups for customInfoList, image,
        // message and section_actions pass, the fifth breaks with id set to R.id.section_forms,
        // and that name appears in the error.
        missingId: {
            id = R.id.customInfoList;
            LinearLayout customInfoList = ViewBindings.findChildViewById(rootView, id);
            if (customInfoList == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.section_actions;
            LinearLayout sectionActions = ViewBindings.findChildViewById(rootView, id);
            if (sectionActions == null) {
                break missingId;
            }

            id = R.id.section_forms;
            LinearLayout sectionForms = ViewBindings.findChildViewById(rootView, id);
            if (sectionForms == null) {
                break missingId;
            }

            id = R.id.section_image;
            FrameLayout sectionImage = ViewBindings.findChildViewById(rootView, id);
            if (sectionImage == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // once all lookups have passed.
            return new DialogMrblackBinding((LinearLayout) rootView, customInfoList, image, message,
                    sectionActions, sectionForms, sectionImage, separator, title);
        }
        // Turns the failing numeric ID into its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
