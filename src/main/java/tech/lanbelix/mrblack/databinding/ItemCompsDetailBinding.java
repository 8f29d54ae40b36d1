/*
 * Binds the views of the item_comps_detail layout to typed fields, so callers reach each widget
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves twenty-two child views by id under the root in a fixed order. If every lookup
 * succeeds, it passes them to the private constructor together with the root cast to
 * ConstraintLayout. If any lookup comes back null, it throws, so no instance is ever built with
 * some fields unset.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.lanbelix.mrblack.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * therefore non-null once construction succeeds, since bind rejects each null lookup before the
 * constructor runs.
 */
public final class ItemCompsDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout. bind casts the root to this type, so a layout whose outermost element is
     * another view class fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonChangeState;

    @NonNull
    public final ImageView buttonExpand2;

    @NonNull
    public final ImageView buttonMenu;

    @NonNull
    public final ConstraintLayout compState;

    @NonNull
    public final ConstraintLayout detailsCompBlock;

    /**
     * A nested list inside this item. The binding only holds the reference and sets no adapter or
     * layout manager, so the code that fills the item must supply both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View shadow;

    @NonNull
    public final TextView textGivenBy;

    @NonNull
    public final TextView textGivenByLabel;

    @NonNull
    public final TextView textName2;

    @NonNull
    public final TextView textNote;

    @NonNull
    public final TextView textNoteLabel;

    @NonNull
    public final TextView textPhone;

    @NonNull
    public final TextView textPhoneLabel;

    @NonNull
    public final TextView textPrice;

    @NonNull
    public final TextView textPriceLabel;

    @NonNull
    public final TextView textSize;

    @NonNull
    public final TextView textSizeLabel;

    @NonNull
    public final TextView textState;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final View viewDivider2;

    /**
     * Stores references only. It runs no lookups or checks of its own and relies on bind having
     * already proven each argument non-null.
     */
    private ItemCompsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonChangeState,
            @NonNull ImageView buttonExpand2, @NonNull ImageView buttonMenu,
            @NonNull ConstraintLayout compState, @NonNull ConstraintLayout detailsCompBlock,
            @NonNull RecyclerView recyclerView, @NonNull View shadow, @NonNull TextView textGivenBy,
            @NonNull TextView textGivenByLabel, @NonNull TextView textName2, @NonNull TextView textNote,
            @NonNull TextView textNoteLabel, @NonNull TextView textPhone,
            @NonNull TextView textPhoneLabel, @NonNull TextView textPrice,
            @NonNull TextView textPriceLabel, @NonNull TextView textSize,
            @NonNull TextView textSizeLabel, @NonNull TextView textState, @NonNull TextView textTime,
            @NonNull View viewDivider1, @NonNull View viewDivider2) {
        this.rootView = rootView;
        this.buttonChangeState = buttonChangeState;
        this.buttonExpand2 = buttonExpand2;
        this.buttonMenu = buttonMenu;
        this.compState = compState;
        this.detailsCompBlock = detailsCompBlock;
        this.recyclerView = recyclerView;
        this.shadow = shadow;
        this.textGivenBy = textGivenBy;
        this.textGivenByLabel = textGivenByLabel;
        this.textName2 = textName2;
        this.textNote = textNote;
        this.textNoteLabel = textNoteLabel;
        this.textPhone = textPhone;
        this.textPhoneLabel = textPhoneLabel;
        this.textPrice = textPrice;
        this.textPriceLabel = textPriceLabel;
        this.textSize = textSize;
        this.textSizeLabel = textSizeLabel;
        this.textState = textState;
        this.textTime = textTime;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind as rootView, which is the view to place
        // in a hierarchy.
        return rootView;
    }

    @NonNull
    public static ItemCompsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the inflater has no ViewGroup from which
        // to generate LayoutParams for the root. The container that later receives the root
        // supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams that match the parent's
        // type, while false keeps the inflater from attaching. Attaching is done below so that
        // bind always receives the layout's own root, not the parent that LayoutInflater returns
        // when it attaches the view itself.
        View root = inflater.inflate(R.layout.item_comps_detail, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so when a child is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ItemCompsDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters, and id is overwritten
            // before each one. If textPhone and textTime were both absent, the block would exit at
            // textPhone because it is checked first, and only that name would reach the exception
            // message.
            id = R.id.buttonChangeState;
            // ViewBindings.findChildViewById searches only beneath rootView, so the root's own id
            // is never matched. The generic result is cast to the declared local type, so a view
            // of another class under the same id fails with ClassCastException.
            Button buttonChangeState = ViewBindings.findChildViewById(rootView, id);
            if (buttonChangeState == null) {
                break missingId;
            }

            id = R.id.buttonExpand2;
            ImageView buttonExpand2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonExpand2 == null) {
                break missingId;
            }

            id = R.id.buttonMenu;
            ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
            if (buttonMenu == null) {
                break missingId;
            }

            id = R.id.compState;
            ConstraintLayout compState = ViewBindings.findChildViewById(rootView, id);
            if (compState == null) {
                break missingId;
            }

            id = R.id.detailsCompBlock;
            ConstraintLayout detailsCompBlock = ViewBindings.findChildViewById(rootView, id);
            if (detailsCompBlock == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

            id = R.id.textGivenBy;
            TextView textGivenBy = ViewBindings.findChildViewById(rootView, id);
            if (textGivenBy == null) {
                break missingId;
            }

            id = R.id.textGivenByLabel;
            TextView textGivenByLabel = ViewBindings.findChildViewById(rootView, id);
            if (textGivenByLabel == null) {
                break missingId;
            }

            id = R.id.textName2;
            TextView textName2 = ViewBindings.findChildViewById(rootView, id);
            if (textName2 == null) {
                break missingId;
            }

            id = R.id.textNote;
            TextView textNote = ViewBindings.findChildViewById(rootView, id);
            if (textNote == null) {
                break missingId;
            }

            id = R.id.textNoteLabel;
            TextView textNoteLabel = ViewBindings.findChildViewById(rootView, id);
            if (textNoteLabel == null) {
                break missingId;
            }

            id = R.id.textPhone;
            TextView textPhone = ViewBindings.findChildViewById(rootView, id);
            if (textPhone == null) {
                break missingId;
            }

            id = R.id.textPhoneLabel;
            TextView textPhoneLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPhoneLabel == null) {
                break missingId;
            }

            id = R.id.textPrice;
            TextView textPrice = ViewBindings.findChildViewById(rootView, id);
            if (textPrice == null) {
                break missingId;
            }

            id = R.id.textPriceLabel;
            TextView textPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (textPriceLabel == null) {
                break missingId;
            }

            id = R.id.textSize;
            TextView textSize = ViewBindings.findChildViewById(rootView, id);
            if (textSize == null) {
                break missingId;
            }

            id = R.id.textSizeLabel;
            TextView textSizeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textSizeLabel == null) {
                break missingId;
            }

            id = R.id.textState;
            TextView textState = ViewBindings.findChildViewById(rootView, id);
            if (textState == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.viewDivider1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            id = R.id.viewDivider2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups have succeeded. The root is cast here,
            // after the searches, so a root of the wrong class is reported only once every child
            // has been found.
            return new ItemCompsDetailBinding((ConstraintLayout) rootView, buttonChangeState,
                    buttonExpand2, buttonMenu, compState, detailsCompBlock, recyclerView, shadow,
                    textGivenBy, textGivenByLabel, textName2, textNote, textNoteLabel, textPhone,
                    textPhoneLabel, textPrice, textPriceLabel, textSize, textSizeLabel, textState,
                    textTime, viewDivider1, viewDivider2);
        }
        // Turns the numeric id into a readable name of the form package:id/entry, e.g.
        // "tech.lanbelix.mrblack:id/textPrice", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException, so code that wants to catch a
        // layout mismatch must catch that type, not an inflation or resource exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
