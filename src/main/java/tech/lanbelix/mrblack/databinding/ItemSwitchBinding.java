/*
 * Binds the item_switch layout: a ConstraintLayout root holding a SwitchButton from the
 * com.kyleduo.switchbutton library and a textName label. inflate creates the tree and passes it to
 * bind, which finds buttonSwitch then textName and builds the holder, or throws a
 * NullPointerException naming the first id it could not find.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import tech.lanbelix.mrblack.R;

/**
 * A view binding class for the layout `item_switch.xml`
 */
public final class ItemSwitchBinding implements ViewBinding {

    /** Root view */
    @NonNull
    private final ConstraintLayout rootView;

    /** `buttonSwitch` layout element */
    @NonNull
    public final SwitchButton buttonSwitch;

    /** `textName` layout element */
    @NonNull
    public final TextView textName;

    /**
     * Constructor
     *
     * @param rootView     Root view
     * @param buttonSwitch `buttonSwitch` layout element
     * @param textName     `textName` layout element
     */
    private ItemSwitchBinding(@NonNull ConstraintLayout rootView,
                              @NonNull SwitchButton buttonSwitch,
                              @NonNull TextView textName) {
        this.rootView = rootView;
        this.buttonSwitch = buttonSwitch;
        this.textName = textName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, leaving the inflated view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated without attaching; addView below attaches only when attachToParent is true, and
        // needs a non-null parent then.
        View view = inflater.inflate(R.layout.item_switch, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemSwitchBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a failure it names the missing view.
        int id;

        id = R.id.buttonSwitch;
        // The generic return is typed by the assignment, so a view with this id that is not a
        // SwitchButton throws ClassCastException here.
        SwitchButton buttonSwitch = ViewBindings.findChildViewById(rootView, id);
        if (buttonSwitch != null) {
            id = R.id.textName;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName != null) {
                return new ItemSwitchBinding((ConstraintLayout) rootView,
                        buttonSwitch,
                        textName);
            }
        }

        // Example: buttonSwitch present but textName missing leaves id at R.id.textName, whose
        // full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
