/*
 * Supplies the concrete guest-info binding by collecting the layout's views in one pass and
 * passing them to the abstract parent's constructor. A static table gives each view id a slot
 * number. mapBindings walks the root and fills a 43-slot array, with slot 0 holding the root
 * scroll view. With no observable fields and no stored variables, the binding cycle only tracks a
 * dirty flag. invalidateAll raises the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package tech.lanbelix.mrblack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.lanbelix.mrblack.R;

public class FragmentGuestInfoBindingImpl extends FragmentGuestInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the indexes read in the private constructor. For example,
        // R.id.buttonCancel maps to 2, and bindings[2] becomes buttonCancel. Slot 0 is left for
        // the root view, read as mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textGuestInfo, 1);
        sViewsWithIds.put(R.id.buttonCancel, 2);
        sViewsWithIds.put(R.id.editPhone, 3);
        sViewsWithIds.put(R.id.textEmailLabel, 4);
        sViewsWithIds.put(R.id.editEmail, 5);
        sViewsWithIds.put(R.id.textFullNameLabel, 6);
        sViewsWithIds.put(R.id.editFullName, 7);
        sViewsWithIds.put(R.id.textBirthDateLabel, 8);
        sViewsWithIds.put(R.id.editBirthDate, 9);
        sViewsWithIds.put(R.id.textAddressLabel, 10);
        sViewsWithIds.put(R.id.editAddress, 11);
        sViewsWithIds.put(R.id.textCityLabel, 12);
        sViewsWithIds.put(R.id.editCity, 13);
        sViewsWithIds.put(R.id.textStateLabel, 14);
        sViewsWithIds.put(R.id.editState, 15);
        sViewsWithIds.put(R.id.textCountryLabel, 16);
        sViewsWithIds.put(R.id.editCountry, 17);
        sViewsWithIds.put(R.id.textZipCodeLabel, 18);
        sViewsWithIds.put(R.id.editZipCode, 19);
        sViewsWithIds.put(R.id.textQuestion1, 20);
        sViewsWithIds.put(R.id.radioGroup1, 21);
        sViewsWithIds.put(R.id.radioYes1, 22);
        sViewsWithIds.put(R.id.radioNo1, 23);
        sViewsWithIds.put(R.id.viewDivider1, 24);
        sViewsWithIds.put(R.id.group1, 25);
        sViewsWithIds.put(R.id.textQuestion2, 26);
        sViewsWithIds.put(R.id.radioGroup2, 27);
        sViewsWithIds.put(R.id.radioYes2, 28);
        sViewsWithIds.put(R.id.radioNo2, 29);
        sViewsWithIds.put(R.id.viewDivider2, 30);
        sViewsWithIds.put(R.id.group2, 31);
        sViewsWithIds.put(R.id.textQuestion3, 32);
        sViewsWithIds.put(R.id.radioGroup3, 33);
        sViewsWithIds.put(R.id.radioYes3, 34);
        sViewsWithIds.put(R.id.radioNo3, 35);
        sViewsWithIds.put(R.id.viewDivider3, 36);
        sViewsWithIds.put(R.id.group3, 37);
        sViewsWithIds.put(R.id.buttonNoToAll, 38);
        sViewsWithIds.put(R.id.groupQuestions, 39);
        sViewsWithIds.put(R.id.checkBoxAgreement, 40);
        sViewsWithIds.put(R.id.buttonComplete, 41);
        sViewsWithIds.put(R.id.buttonNext, 42);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentGuestInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 is one more than the highest slot in the table (42), so the array holds indexes 0
        // through 42.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentGuestInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so the base class tracks no observable fields. Casts
        // follow the parent constructor's parameter order, not slot order. A view of the wrong
        // class at a mapped id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[38]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[40]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (tech.lanbelix.mrblack.ui.widgets.PhoneView) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioButton) bindings[35]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[36]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears whatever tag the root carried after mapping, so setRootTag below can attach this
        // binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them, so after construction the value
                // goes from all bits set to just 0x1.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The rebind it requests later runs executeBindings,
        // which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. For example, 0x1 after invalidateAll gives true, and 0
            // after executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled: every id and value is accepted, nothing is stored, and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no change reported to the base class leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag and touches no view, so a rebind has no visible effect beyond
            // clearing the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
