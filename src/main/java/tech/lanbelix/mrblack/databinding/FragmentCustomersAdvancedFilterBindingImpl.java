/*
 * Keeps the customers advanced-filter form in step with an AdvancedFilter model, a currency symbol
 * and a click listener through Android data binding. Most setters and all observable change
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later swaps the
 * flags out under the lock, re-reads only the model fields whose bits are set, re-registers
 * listeners on those ObservableFields and pushes text, checked state and listeners into the views.
 * Each slot 0 to 10 passed to updateRegistration comes back as the localFieldId in onFieldChange,
 * which maps it to a bit. Bit 0x4000 is the full-refresh bit, and every mask tested in
 * executeBindings includes it.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.lanbelix.mrblack.R;

public class FragmentCustomersAdvancedFilterBindingImpl extends FragmentCustomersAdvancedFilterBinding  {

    /**
     * No included layouts are handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by tag, mapped to their slot in the bindings
        // array; tagsFL goes to slot 15, the last of the 16 slots the public constructor
        // allocates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tagsFL, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 16 views of the inflated layout, at indexes 0 to 15, into one array, then hands
     * off to the private constructor.
     */
    public FragmentCustomersAdvancedFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCustomersAdvancedFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable registration slots, matching localFieldId 0 to 10 in
        // onFieldChange. Each array index is cast to the view type its field expects, so a layout
        // whose views at these slots differ in type throws ClassCastException here.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (tech.lanbelix.mrblack.ui.widgets.TagsWidget) bindings[15]
            );
        // Tags are reset to null once each view has been taken out of the bindings array.
        this.averangeSpendLabel.setTag(null);
        this.bottleserviceRB.setTag(null);
        this.clearFilterTxt.setTag(null);
        this.doneTxt.setTag(null);
        this.endDateTxt.setTag(null);
        this.guestlistRB.setTag(null);
        this.maxAvgSpendTxt.setTag(null);
        this.maxRatingTxt.setTag(null);
        this.maxTotalSpendTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.minAvgSpendTxt.setTag(null);
        this.minRatingTxt.setTag(null);
        this.minTotalSpendTxt.setTag(null);
        this.startDateTxt.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass so the views show the initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4000 alone passes every mask in executeBindings, so
                // any bits already pending are covered by the full refresh.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, counts as pending; executeBindings
            // clears them all at the start of a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids route to the setters: 42 venue tags, 5 advanced filter, 12 currency symbol,
        // 8 click listener. Any other id returns false so the caller knows this layout has no such
        // variable; a value of the wrong type fails the cast with ClassCastException.
        if (42 == variableId) {
            setVenueTags((java.util.ArrayList) variable);
        }
        else if (5 == variableId) {
            setAdvancedFilter((tech.lanbelix.mrblack.ui.fragments.reporting.AdvancedFilter) variable);
        }
        else if (12 == variableId) {
            setCurrencySymbol((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVenueTags(@Nullable java.util.ArrayList VenueTags) {
        // Only stores the list: no dirty bit or rebind follows, and executeBindings does not read
        // it, so this call alone does not change any view.
        this.mVenueTags = VenueTags;
    }
    @Override
    public void setAdvancedFilter(@Nullable tech.lanbelix.mrblack.ui.fragments.reporting.AdvancedFilter AdvancedFilter) {
        // Moves the slot 2 listener from the previous filter to this one, or drops it for null, so
        // property changes on the filter object reach onChangeAdvancedFilter.
        updateRegistration(2, AdvancedFilter);
        this.mAdvancedFilter = AdvancedFilter;
        synchronized(this) {
            // Bit 0x4 is part of every per-field mask, so a new filter causes all ten of its
            // observable fields to be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, using the same id that setVariable uses for the
        // filter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCurrencySymbol(@Nullable java.lang.String CurrencySymbol) {
        this.mCurrencySymbol = CurrencySymbol;
        synchronized(this) {
            // 0x1000 reaches only the 0x5000 mask, so a new symbol rebuilds just the two spend
            // labels.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // 0x2000 reaches only the 0x6000 mask, which sets the listener again on the four
            // clickable views.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 2 is the filter itself, slots
        // 0, 1 and 3 to 10 are its observable fields. Returning true makes the base class request
        // a rebind; an unknown slot returns false and nothing is marked.
        switch (localFieldId) {
            case 0 :
                return onChangeAdvancedFilterMinAvgSpend((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAdvancedFilterGuestlistRB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAdvancedFilter((tech.lanbelix.mrblack.ui.fragments.reporting.AdvancedFilter) object, fieldId);
            case 3 :
                return onChangeAdvancedFilterMinTotalSpend((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeAdvancedFilterMinRating((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeAdvancedFilterMaxAvgSpend((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeAdvancedFilterEndDate((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 7 :
                return onChangeAdvancedFilterStartDate((androidx.databinding.ObservableField<org.joda.time.DateTime>) object, fieldId);
            case 8 :
                return onChangeAdvancedFilterMaxTotalSpend((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeAdvancedFilterMaxRating((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeAdvancedFilterBottleserviceRB((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdvancedFilterMinAvgSpend(androidx.databinding.ObservableField<java.lang.Integer> AdvancedFilterMinAvgSpend, int fieldId) {
        // fieldId 0 is what an ObservableField sends when its value is set; bit 0x1 sends
        // minAvgSpend through the 0x4005 mask on the next pass. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 feeds the 0x4006 mask, which re-reads guestlistRB and sets the guestlist radio button.
     */
    private boolean onChangeAdvancedFilterGuestlistRB(androidx.databinding.ObservableField<java.lang.Boolean> AdvancedFilterGuestlistRB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilter(tech.lanbelix.mrblack.ui.fragments.reporting.AdvancedFilter AdvancedFilter, int fieldId) {
        // fieldId 0 means the whole filter changed and marks it the same way a new filter does.
        // Each other property id marks the bit of a single field row: for example 25 sets 0x1, the
        // same bit as the minAvgSpend listener, so only the min average spend text is recomputed,
        // and 27 sets 0x8, which the 0x400c min total spend mask tests. Unlisted ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilterMinTotalSpend(androidx.databinding.ObservableField<java.lang.Integer> AdvancedFilterMinTotalSpend, int fieldId) {
        // 0x8 is tested by the 0x400c mask, the min total spend row.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilterMinRating(androidx.databinding.ObservableField<java.lang.Integer> AdvancedFilterMinRating, int fieldId) {
        // 0x10 is tested by the 0x4014 mask, the min rating row.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilterMaxAvgSpend(androidx.databinding.ObservableField<java.lang.Integer> AdvancedFilterMaxAvgSpend, int fieldId) {
        // 0x20 is tested by the 0x4024 mask, the max average spend row.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilterEndDate(androidx.databinding.ObservableField<org.joda.time.DateTime> AdvancedFilterEndDate, int fieldId) {
        // 0x40 is tested by the 0x4044 mask, the end date text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilterStartDate(androidx.databinding.ObservableField<org.joda.time.DateTime> AdvancedFilterStartDate, int fieldId) {
        // 0x80 is tested by the 0x4084 mask, the start date text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilterMaxTotalSpend(androidx.databinding.ObservableField<java.lang.Integer> AdvancedFilterMaxTotalSpend, int fieldId) {
        // 0x100 is tested by the 0x4104 mask, the max total spend row.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilterMaxRating(androidx.databinding.ObservableField<java.lang.Integer> AdvancedFilterMaxRating, int fieldId) {
        // 0x200 is tested by the 0x4204 mask, the max rating row.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdvancedFilterBottleserviceRB(androidx.databinding.ObservableField<java.lang.Boolean> AdvancedFilterBottleserviceRB, int fieldId) {
        // 0x400 is tested by the 0x4404 mask, the bottle service radio button.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while the views are being
            // written sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals once, so every use within this pass sees the same filter, symbol and
        // listener even if a setter runs meanwhile.
        tech.lanbelix.mrblack.ui.fragments.reporting.AdvancedFilter advancedFilter = mAdvancedFilter;
        java.lang.String currencySymbol = mCurrencySymbol;
        android.view.View.OnClickListener clicker = mClicker;
        // Defaults for values that are not recomputed; each is written to a view only under the
        // same mask that computes it.
        java.lang.String advancedFilterMinAvgSpendStr = null;
        java.lang.Boolean advancedFilterGuestlistRBGet = null;
        boolean advancedFilterGuestlistRBGetIsNull = false;
        java.lang.String advancedFilterMaxAvgSpendStr = null;
        java.lang.String advancedFilterEndDateStr = null;
        java.lang.String advancedFilterMaxRatingStr = null;
        java.lang.String advancedFilterMaxTotalSpendStr = null;
        java.lang.Boolean advancedFilterBottleserviceRBGet = null;
        boolean advancedFilterBottleserviceRBGetIsNull = false;
        java.lang.String advancedFilterStartDateStr = null;
        java.lang.String advancedFilterMinTotalSpendStr = null;
        java.lang.String advancedFilterMinRatingStr = null;
        java.lang.String averageSpendLabelText = null;
        java.lang.String totalSpendLabelText = null;
        boolean advancedFilterGuestlistRBChecked = false;
        boolean advancedFilterBottleserviceRBChecked = false;

        // 0x47ff is the full-refresh bit plus bits 0x1 to 0x400, so the whole model block is
        // skipped when only the currency symbol or the listener changed.
        if ((dirtyFlags & 0x47ffL) != 0) {

            // 0x4005 matches a full refresh, a new filter or a minAvgSpend change.
            if ((dirtyFlags & 0x4005L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> advancedFilterMinAvgSpend = null;
                if (advancedFilter != null) {
                    // read advancedFilter.minAvgSpend
                    advancedFilterMinAvgSpend = advancedFilter.minAvgSpend;
                }
                // Registering again on each recompute moves the slot 0 listener to whatever field
                // the current filter holds; with a null filter the listener is dropped.
                updateRegistration(0, advancedFilterMinAvgSpend);
                // safeUnbox turns a null Integer into 0, so a null filter, field or value shows
                // the text 0, while a value of 150 shows 150.
                java.lang.Integer advancedFilterMinAvgSpendGet = null;
                if (advancedFilterMinAvgSpend != null) {
                    // read advancedFilter.minAvgSpend.get()
                    advancedFilterMinAvgSpendGet = advancedFilterMinAvgSpend.get();
                }
                // read String.valueOf(advancedFilter.minAvgSpend.get())
                advancedFilterMinAvgSpendStr = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(advancedFilterMinAvgSpendGet));
            }
            // 0x4006 matches a full refresh, a new filter or a guestlistRB change; slot 1 follows
            // the same register-then-read steps.
            if ((dirtyFlags & 0x4006L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> advancedFilterGuestlistRB = null;
                if (advancedFilter != null) {
                    // read advancedFilter.guestlistRB
                    advancedFilterGuestlistRB = advancedFilter.guestlistRB;
                }
                updateRegistration(1, advancedFilterGuestlistRB);
                if (advancedFilterGuestlistRB != null) {
                    // read advancedFilter.guestlistRB.get()
                    advancedFilterGuestlistRBGet = advancedFilterGuestlistRB.get();
                }
                // Null is tracked separately because unboxing a null Boolean would throw; the
                // checked state is taken from the value only when it is not null.
                advancedFilterGuestlistRBGetIsNull = advancedFilterGuestlistRBGet == null;
                if (advancedFilterGuestlistRBGetIsNull) {
                    // These bits go only into the local copy and never back into mDirtyFlags.
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // 0x400c matches a full refresh, a new filter or a min total spend change; same read,
            // register and unbox-to-text steps, using slot 3.
            if ((dirtyFlags & 0x400cL) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> advancedFilterMinTotalSpend = null;
                if (advancedFilter != null) {
                    // read advancedFilter.minTotalSpend
                    advancedFilterMinTotalSpend = advancedFilter.minTotalSpend;
                }
                updateRegistration(3, advancedFilterMinTotalSpend);
                java.lang.Integer advancedFilterMinTotalSpendGet = null;
                if (advancedFilterMinTotalSpend != null) {
                    // read advancedFilter.minTotalSpend.get()
                    advancedFilterMinTotalSpendGet = advancedFilterMinTotalSpend.get();
                }
                // read String.valueOf(advancedFilter.minTotalSpend.get())
                advancedFilterMinTotalSpendStr = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(advancedFilterMinTotalSpendGet));
            }
            // 0x4014 matches a full refresh, a new filter or a min rating change; slot 4, with the
            // same null-to-0 text.
            if ((dirtyFlags & 0x4014L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> advancedFilterMinRating = null;
                if (advancedFilter != null) {
                    // read advancedFilter.minRating
                    advancedFilterMinRating = advancedFilter.minRating;
                }
                updateRegistration(4, advancedFilterMinRating);
                java.lang.Integer advancedFilterMinRatingGet = null;
                if (advancedFilterMinRating != null) {
                    // read advancedFilter.minRating.get()
                    advancedFilterMinRatingGet = advancedFilterMinRating.get();
                }
                // read String.valueOf(advancedFilter.minRating.get())
                advancedFilterMinRatingStr = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(advancedFilterMinRatingGet));
            }
            // 0x4024 matches a full refresh, a new filter or a max average spend change; slot 5.
            if ((dirtyFlags & 0x4024L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> advancedFilterMaxAvgSpend = null;
                if (advancedFilter != null) {
                    // read advancedFilter.maxAvgSpend
                    advancedFilterMaxAvgSpend = advancedFilter.maxAvgSpend;
                }
                updateRegistration(5, advancedFilterMaxAvgSpend);
                java.lang.Integer advancedFilterMaxAvgSpendGet = null;
                if (advancedFilterMaxAvgSpend != null) {
                    // read advancedFilter.maxAvgSpend.get()
                    advancedFilterMaxAvgSpendGet = advancedFilterMaxAvgSpend.get();
                }
                // read String.valueOf(advancedFilter.maxAvgSpend.get())
                advancedFilterMaxAvgSpendStr = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(advancedFilterMaxAvgSpendGet));
            }
            // 0x4044 matches a full refresh, a new filter or an end date change; slot 6. Unlike
            // the numbers, a missing date is not turned into a default.
            if ((dirtyFlags & 0x4044L) != 0) {
                androidx.databinding.ObservableField<org.joda.time.DateTime> advancedFilterEndDate = null;
                if (advancedFilter != null) {
                    // read advancedFilter.endDate
                    advancedFilterEndDate = advancedFilter.endDate;
                }
                updateRegistration(6, advancedFilterEndDate);
                org.joda.time.DateTime advancedFilterEndDateGet = null;
                if (advancedFilterEndDate != null) {
                    // read advancedFilter.endDate.get()
                    advancedFilterEndDateGet = advancedFilterEndDate.get();
                }
                // Formats with the pattern string of DateFormatEnum.SINCE; a null date skips
                // formatting, so the end date text is set to null.
                if (advancedFilterEndDateGet != null) {
                    // read advancedFilter.endDate.get().toString(DateFormatEnum.SINCE.toString())
                    advancedFilterEndDateStr = advancedFilterEndDateGet.toString(tech.lanbelix.mrblack.enums.DateFormatEnum.SINCE.toString());
                }
            }
            // 0x4084 matches a full refresh, a new filter or a start date change; slot 7,
            // formatted the same way as the end date.
            if ((dirtyFlags & 0x4084L) != 0) {
                androidx.databinding.ObservableField<org.joda.time.DateTime> advancedFilterStartDate = null;
                if (advancedFilter != null) {
                    // read advancedFilter.startDate
                    advancedFilterStartDate = advancedFilter.startDate;
                }
                updateRegistration(7, advancedFilterStartDate);
                org.joda.time.DateTime advancedFilterStartDateGet = null;
                if (advancedFilterStartDate != null) {
                    // read advancedFilter.startDate.get()
                    advancedFilterStartDateGet = advancedFilterStartDate.get();
                }
                if (advancedFilterStartDateGet != null) {
                    // read advancedFilter.startDate.get().toString(DateFormatEnum.SINCE.toString())
                    advancedFilterStartDateStr = advancedFilterStartDateGet.toString(tech.lanbelix.mrblack.enums.DateFormatEnum.SINCE.toString());
                }
            }
            // 0x4104 matches a full refresh, a new filter or a max total spend change; slot 8.
            if ((dirtyFlags & 0x4104L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> advancedFilterMaxTotalSpend = null;
                if (advancedFilter != null) {
                    // read advancedFilter.maxTotalSpend
                    advancedFilterMaxTotalSpend = advancedFilter.maxTotalSpend;
                }
                updateRegistration(8, advancedFilterMaxTotalSpend);
                java.lang.Integer advancedFilterMaxTotalSpendGet = null;
                if (advancedFilterMaxTotalSpend != null) {
                    // read advancedFilter.maxTotalSpend.get()
                    advancedFilterMaxTotalSpendGet = advancedFilterMaxTotalSpend.get();
                }
                // read String.valueOf(advancedFilter.maxTotalSpend.get())
                advancedFilterMaxTotalSpendStr = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(advancedFilterMaxTotalSpendGet));
            }
            // 0x4204 matches a full refresh, a new filter or a max rating change; slot 9.
            if ((dirtyFlags & 0x4204L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> advancedFilterMaxRating = null;
                if (advancedFilter != null) {
                    // read advancedFilter.maxRating
                    advancedFilterMaxRating = advancedFilter.maxRating;
                }
                updateRegistration(9, advancedFilterMaxRating);
                java.lang.Integer advancedFilterMaxRatingGet = null;
                if (advancedFilterMaxRating != null) {
                    // read advancedFilter.maxRating.get()
                    advancedFilterMaxRatingGet = advancedFilterMaxRating.get();
                }
                // read String.valueOf(advancedFilter.maxRating.get())
                advancedFilterMaxRatingStr = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(advancedFilterMaxRatingGet));
            }
            // 0x4404 matches a full refresh, a new filter or a bottleserviceRB change; slot 10,
            // with the same null handling as guestlistRB.
            if ((dirtyFlags & 0x4404L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> advancedFilterBottleserviceRB = null;
                if (advancedFilter != null) {
                    // read advancedFilter.bottleserviceRB
                    advancedFilterBottleserviceRB = advancedFilter.bottleserviceRB;
                }
                updateRegistration(10, advancedFilterBottleserviceRB);
                if (advancedFilterBottleserviceRB != null) {
                    // read advancedFilter.bottleserviceRB.get()
                    advancedFilterBottleserviceRBGet = advancedFilterBottleserviceRB.get();
                }
                advancedFilterBottleserviceRBGetIsNull = advancedFilterBottleserviceRBGet == null;
                if (advancedFilterBottleserviceRBGetIsNull) {
                    // Again only the local copy gets these bits.
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // 0x5000 matches a full refresh or a new currency symbol. String concatenation turns a
        // null symbol into the text null; with "$" the labels read Average, a line break, then
        // Spend ($), and the same for Total.
        if ((dirtyFlags & 0x5000L) != 0) {
            // read "Average\nSpend (" + currencySymbol + ")"
            averageSpendLabelText = ("Average\nSpend (" + currencySymbol) + ")";
            // read "Total\nSpend (" + currencySymbol + ")"
            totalSpendLabelText = ("Total\nSpend (" + currencySymbol) + ")";
        }
        // a missing value leaves the radio button unchecked
        if ((dirtyFlags & 0x4006L) != 0 && !advancedFilterGuestlistRBGetIsNull) {
            advancedFilterGuestlistRBChecked = advancedFilterGuestlistRBGet.booleanValue();
        }
        if ((dirtyFlags & 0x4404L) != 0 && !advancedFilterBottleserviceRBGetIsNull) {
            advancedFilterBottleserviceRBChecked = advancedFilterBottleserviceRBGet.booleanValue();
        }

        // Views are written only under the mask that computed their value, so a pass touches just
        // the rows whose inputs changed.
        if ((dirtyFlags & 0x5000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averangeSpendLabel, averageSpendLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalSpendLabelText);
        }
        if ((dirtyFlags & 0x4404L) != 0) {
            // False when the filter, the field or its value is null, from the defaults above.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bottleserviceRB, advancedFilterBottleserviceRBChecked);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The same listener goes to all four views; a null clicker clears the listener on
            // every one of them.
            this.clearFilterTxt.setOnClickListener(clicker);
            this.doneTxt.setOnClickListener(clicker);
            this.endDateTxt.setOnClickListener(clicker);
            this.startDateTxt.setOnClickListener(clicker);
        }
        if ((dirtyFlags & 0x4044L) != 0) {
            // Null when the end date is unset, which empties the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDateTxt, advancedFilterEndDateStr);
        }
        if ((dirtyFlags & 0x4006L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.guestlistRB, advancedFilterGuestlistRBChecked);
        }
        if ((dirtyFlags & 0x4024L) != 0) {
            // Written together with the text computed under the same 0x4024 mask; the texts below
            // follow the same rule with their own masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxAvgSpendTxt, advancedFilterMaxAvgSpendStr);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxRatingTxt, advancedFilterMaxRatingStr);
        }
        if ((dirtyFlags & 0x4104L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxTotalSpendTxt, advancedFilterMaxTotalSpendStr);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minAvgSpendTxt, advancedFilterMinAvgSpendStr);
        }
        if ((dirtyFlags & 0x4014L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minRatingTxt, advancedFilterMinRatingStr);
        }
        if ((dirtyFlags & 0x400cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minTotalSpendTxt, advancedFilterMinTotalSpendStr);
        }
        if ((dirtyFlags & 0x4084L) != 0) {
            // Null when the start date is unset, which empties the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDateTxt, advancedFilterStartDateStr);
        }
    }
}
