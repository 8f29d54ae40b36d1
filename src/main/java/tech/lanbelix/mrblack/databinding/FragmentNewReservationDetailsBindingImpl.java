/*
 * Holds the views of the new-reservation details screen, found once by their layout ids, and
 * tracks whether a rebind is pending. The constructor gathers every view in one pass: mapBindings
 * walks the inflated tree and places each view listed in sViewsWithIds at its slot in an Object
 * array, and the private constructor casts those slots into the base class fields. It then tags
 * the root and calls invalidateAll, which schedules executeBindings. The dirty-flag methods share
 * mDirtyFlags under the instance lock. executeBindings only clears that flag, so after a rebind
 * the views stay exactly as inflated.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.lanbelix.mrblack.R;

public class FragmentNewReservationDetailsBindingImpl extends FragmentNewReservationDetailsBinding  {

    /**
     * With no included layouts to map, mapBindings receives null here and treats every view as a
     * plain id lookup.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills, with slot 0 reserved for
        // the root. For example, R.id.editGuestFirstName maps to 8, so bindings[8] is the view the
        // private constructor casts to TextInputEditText. SparseIntArray.put overwrites an
        // existing key, so an id listed twice would keep only its last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eventInfo, 1);
        sViewsWithIds.put(R.id.imageClient, 2);
        sViewsWithIds.put(R.id.ratingBar, 3);
        sViewsWithIds.put(R.id.reservationScrollView, 4);
        sViewsWithIds.put(R.id.guidelineStart16dp, 5);
        sViewsWithIds.put(R.id.guidelineEnd16dp, 6);
        sViewsWithIds.put(R.id.layoutGuestFirstName, 7);
        sViewsWithIds.put(R.id.editGuestFirstName, 8);
        sViewsWithIds.put(R.id.layoutGuestLastName, 9);
        sViewsWithIds.put(R.id.editGuestLastName, 10);
        sViewsWithIds.put(R.id.textChooseContact, 11);
        sViewsWithIds.put(R.id.imageBookerChange, 12);
        sViewsWithIds.put(R.id.textBookedBy, 13);
        sViewsWithIds.put(R.id.textArrivalTime, 14);
        sViewsWithIds.put(R.id.textTotalSpend, 15);
        sViewsWithIds.put(R.id.textVisits, 16);
        sViewsWithIds.put(R.id.barrierGuestInfo, 17);
        sViewsWithIds.put(R.id.image1, 18);
        sViewsWithIds.put(R.id.inputLayoutWomanCount, 19);
        sViewsWithIds.put(R.id.editWomanCount, 20);
        sViewsWithIds.put(R.id.inputLayoutManCount, 21);
        sViewsWithIds.put(R.id.editManCount, 22);
        sViewsWithIds.put(R.id.inputLayoutTotalCount, 23);
        sViewsWithIds.put(R.id.editTotalCount, 24);
        sViewsWithIds.put(R.id.barrierEditGuests, 25);
        sViewsWithIds.put(R.id.viewPhone, 26);
        sViewsWithIds.put(R.id.viewEditEmail, 27);
        sViewsWithIds.put(R.id.layoutBookingNote, 28);
        sViewsWithIds.put(R.id.editBookingNote, 29);
        sViewsWithIds.put(R.id.layoutTags, 30);
        sViewsWithIds.put(R.id.spaceButtons, 31);
        sViewsWithIds.put(R.id.buttonAddTag, 32);
        sViewsWithIds.put(R.id.buttonAddInfo, 33);
        sViewsWithIds.put(R.id.buttonAddDriver, 34);
        sViewsWithIds.put(R.id.barrierDivider, 35);
        sViewsWithIds.put(R.id.viewDivider, 36);
        sViewsWithIds.put(R.id.radioButtonGroup, 37);
        sViewsWithIds.put(R.id.radioGuestList, 38);
        sViewsWithIds.put(R.id.radioTableService, 39);
        sViewsWithIds.put(R.id.inputLayoutMinSpend, 40);
        sViewsWithIds.put(R.id.editMinSpend, 41);
        sViewsWithIds.put(R.id.inputLayoutEta, 42);
        sViewsWithIds.put(R.id.editEta, 43);
        sViewsWithIds.put(R.id.inputLayoutTables, 44);
        sViewsWithIds.put(R.id.editTables, 45);
        sViewsWithIds.put(R.id.textPreferredSection, 46);
        sViewsWithIds.put(R.id.buttonSelectSection, 47);
        sViewsWithIds.put(R.id.groupTableService, 48);
        sViewsWithIds.put(R.id.textCompsLabel, 49);
        sViewsWithIds.put(R.id.textReducedLabel, 50);
        sViewsWithIds.put(R.id.checkBoxCompsAllGirls, 51);
        sViewsWithIds.put(R.id.editCompsAllGirls, 52);
        sViewsWithIds.put(R.id.checkBoxReducedAllGirls, 53);
        sViewsWithIds.put(R.id.editReducedAllGirls, 54);
        sViewsWithIds.put(R.id.checkBoxCompsAllGuys, 55);
        sViewsWithIds.put(R.id.editCompsAllGuys, 56);
        sViewsWithIds.put(R.id.checkBoxReducedAllGuys, 57);
        sViewsWithIds.put(R.id.editReducedAllGuys, 58);
        sViewsWithIds.put(R.id.textCompsGroup, 59);
        sViewsWithIds.put(R.id.editCompsGroup, 60);
        sViewsWithIds.put(R.id.textReducedGroup, 61);
        sViewsWithIds.put(R.id.editReducedGroup, 62);
        sViewsWithIds.put(R.id.barrierBottomScroll, 63);
        sViewsWithIds.put(R.id.guidelineCenter, 64);
        sViewsWithIds.put(R.id.buttonComplete, 65);
        sViewsWithIds.put(R.id.layoutBottomSheet, 66);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout boundCoordinatorLayout;

    /**
     * Starting at -1L sets every bit, so the binding already reports pending work before
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewReservationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 67 covers slots 0 through 66, which are the root plus the 66 ids in
        // sViewsWithIds. The highest index there must stay below this count, or mapBindings has no
        // slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private FragmentNewReservationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding watches no observable fields. Each slot is cast to the class the
        // base constructor expects, so the view at that id must have that class or construction
        // throws ClassCastException. The order of the arguments follows the base constructor's
        // parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[63]
            , (androidx.constraintlayout.widget.Barrier) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[65]
            , (android.widget.Button) bindings[47]
            , (android.widget.CheckBox) bindings[51]
            , (android.widget.CheckBox) bindings[55]
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.CheckBox) bindings[57]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[56]
            , (android.widget.EditText) bindings[60]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[41]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[58]
            , (android.widget.EditText) bindings[62]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.constraintlayout.widget.Guideline) bindings[64]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageButton) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[66]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.RadioGroup) bindings[37]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[38]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[39]
            , (android.widget.RatingBar) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.Space) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[36]
            , (tech.lanbelix.mrblack.ui.widgets.ResoEditView) bindings[27]
            , (tech.lanbelix.mrblack.ui.widgets.EventInfoView) bindings[1]
            , (tech.lanbelix.mrblack.ui.widgets.ResoPhoneView) bindings[26]
            );

        // Slot 0 is the layout root, so the root CoordinatorLayout is kept in its own field.
        this.boundCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag once mapping has read it, leaving the tag free for other uses.
        this.boundCoordinatorLayout.setTag(null);
        // Links the binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after all fields are set, because the rebind it schedules may use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on the instance because hasPendingBindings and executeBindings read and write the
        // same flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the rebind; executeBindings runs later and clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so the pending state ends without any view being changed.
            mDirtyFlags = 0;
        }
    }
}
