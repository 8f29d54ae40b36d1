/*
 * Binds a VenueReport onto the reporting fragment's views. Counts go to five included item
 * bindings, and clicker totals go to three throughput text views. Setting a report sets a dirty
 * bit and asks for a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock, reads the report's getters once, and pushes the values to the views and child
 * bindings. Child bindings report their own changes back through onFieldChange. Fixed titles are
 * written only when bit 0x80 is set, and invalidateAll sets that bit.
 */
package tech.lanbelix.mrblack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentReportingBindingImpl extends FragmentReportingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total number of binding slots and must equal the size passed to mapBindings in
        // the constructor. Included layouts and id-mapped views share this one index space.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // Three counter includes sit inside the view at slot 1 and take slots 6, 7 and 8. The
        // three arrays are matched by position: include name, slot, layout id.
        sIncludes.setIncludes(1, 
            new String[] {"item_report_counter", "item_report_counter", "item_report_counter"},
            new int[] {6, 7, 8},
            new int[] {tech.lanbelix.mrblack.R.layout.item_report_counter, tech.lanbelix.mrblack.R.layout.item_report_counter, tech.lanbelix.mrblack.R.layout.item_report_counter});
        // Two guest includes sit inside the view at slot 2 and take slots 9 and 10.
        sIncludes.setIncludes(2, 
            new String[] {"item_report_guests", "item_report_guests"},
            new int[] {9, 10},
            new int[] {tech.lanbelix.mrblack.R.layout.item_report_guests, tech.lanbelix.mrblack.R.layout.item_report_guests});
        // Maps view ids to slots 11 through 23, so mapBindings can place views that carry an id
        // but have no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.guestSection, 11);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.guest_block, 12);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.lastEventNameTxt, 13);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.btnGuestMenu, 14);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.clickerChartItem, 15);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.externalChartView, 16);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.internalChartView, 17);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.textView10, 18);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.lastEventName2Txt, 19);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.btnChartMenu, 20);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.textView, 21);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.textView9, 22);
        sViewsWithIds.put(tech.lanbelix.mrblack.R.id.textView6, 23);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 0 (the root) and slot 2 are not passed to the base constructor, so this class holds
     * them itself.
     */
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings walks the root view and fills an array of 24 slots indexed as set up above. The
     * private constructor reads views from that array by position.
     */
    public FragmentReportingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentReportingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one for each observed child binding. It matches the ids
        // 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[17]
            , (tech.lanbelix.mrblack.databinding.ItemReportGuestsBinding) bindings[10]
            , (tech.lanbelix.mrblack.databinding.ItemReportGuestsBinding) bindings[9]
            , (tech.lanbelix.mrblack.databinding.ItemReportCounterBinding) bindings[7]
            , (tech.lanbelix.mrblack.databinding.ItemReportCounterBinding) bindings[8]
            , (tech.lanbelix.mrblack.databinding.ItemReportCounterBinding) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of each included binding, so a child's changes can
        // reach onFieldChange here.
        setContainedBinding(this.itemActual);
        setContainedBinding(this.itemBookedBy);
        setContainedBinding(this.itemEmployee);
        setContainedBinding(this.itemPromoter);
        setContainedBinding(this.itemVenue);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.menThroughputTxt.setTag(null);
        this.reportCounterSection.setTag(null);
        this.totalThroughputTxt.setTag(null);
        this.womenThroughputTxt.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets bit 0x80 and requests a rebind, so the first pass writes both the fixed titles and
        // the report values.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of OR-ing it in, which drops any other pending bits. Nothing is lost by
     * this, because the 0xa0 mask in executeBindings includes 0x80 and the report section still
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated before requestRebind, so the child passes run in
        // executeBindingsOn with all their values fresh.
        itemVenue.invalidateAll();
        itemEmployee.invalidateAll();
        itemPromoter.invalidateAll();
        itemBookedBy.invalidateAll();
        itemActual.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any child reports pending work. The
     * children are checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemVenue.hasPendingBindings()) {
            return true;
        }
        if (itemEmployee.hasPendingBindings()) {
            return true;
        }
        if (itemPromoter.hasPendingBindings()) {
            return true;
        }
        if (itemBookedBy.hasPendingBindings()) {
            return true;
        }
        if (itemActual.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its id and returns false for an id this layout does not declare. For
     * example, id 31 goes to setReport and id 8 goes to setClicker.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31: report, 8: clicker
        if (31 == variableId) {
            setReport((tech.lanbelix.mrblack.domain.VenueReport) variable);
        }
        else if (8 == variableId) {
            setClicker((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the report first, then sets bit 0x20, so the next executeBindings reads the new
     * value. A null report is accepted, and the next pass then writes zeros.
     */
    @Override
    public void setReport(@Nullable tech.lanbelix.mrblack.domain.VenueReport Report) {
        this.mReport = Report;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Only stores the listener. It sets no dirty bit and requests no rebind.
     */
    @Override
    public void setClicker(@Nullable android.view.View.OnClickListener Clicker) {
        this.mClicker = Clicker;
    }

    /**
     * Passes the same lifecycle owner to all five included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemVenue.setLifecycleOwner(lifecycleOwner);
        itemEmployee.setLifecycleOwner(lifecycleOwner);
        itemPromoter.setLifecycleOwner(lifecycleOwner);
        itemBookedBy.setLifecycleOwner(lifecycleOwner);
        itemActual.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 to 4 matches dirty bits 0x1 to 0x10 in the flag mapping below. Any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemActual((tech.lanbelix.mrblack.databinding.ItemReportGuestsBinding) object, fieldId);
            case 1 :
                return onChangeItemPromoter((tech.lanbelix.mrblack.databinding.ItemReportCounterBinding) object, fieldId);
            case 2 :
                return onChangeItemBookedBy((tech.lanbelix.mrblack.databinding.ItemReportGuestsBinding) object, fieldId);
            case 3 :
                return onChangeItemVenue((tech.lanbelix.mrblack.databinding.ItemReportCounterBinding) object, fieldId);
            case 4 :
                return onChangeItemEmployee((tech.lanbelix.mrblack.databinding.ItemReportCounterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit and reports a change. Any other field id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeItemActual(tech.lanbelix.mrblack.databinding.ItemReportGuestsBinding ItemActual, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPromoter(tech.lanbelix.mrblack.databinding.ItemReportCounterBinding ItemPromoter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBookedBy(tech.lanbelix.mrblack.databinding.ItemReportGuestsBinding ItemBookedBy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVenue(tech.lanbelix.mrblack.databinding.ItemReportCounterBinding ItemVenue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEmployee(tech.lanbelix.mrblack.databinding.ItemReportCounterBinding ItemEmployee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. A setter that runs during this pass then sets
     * fresh bits for the next pass instead of having them erased.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tech.lanbelix.mrblack.domain.VenueReport report = mReport;
        int reportClickerMen = 0;
        java.lang.String reportCastMen = null;
        int reportCustomers = 0;
        int reportGuestActualSpent = 0;
        int reportEmployeeReservations = 0;
        java.lang.String reportCastWomen = null;
        int reportGuestActual = 0;
        int reportPromoterReservations = 0;
        int reportGuestBooked = 0;
        java.lang.String reportCastTotal = null;
        int reportClickerWomen = 0;
        int reportGuestBookedSpent = 0;

        // 0xa0 is the report bit 0x20 OR the constant bit 0x80. For example, flags 0x20 after
        // setReport and flags 0x80 after invalidateAll both enter this block.
        if ((dirtyFlags & 0xa0L) != 0) {

                // With a null report every count stays 0, and cast is still called on those zeros.
                if (report != null) {
                    // read report.guestActualSpent
                    reportGuestActualSpent = report.getGuestActualSpent();
                    // read report.employeeReservations
                    reportEmployeeReservations = report.getEmployeeReservations();
                    // read report.guestActual
                    reportGuestActual = report.getGuestActual();
                    // read report.promoterReservations
                    reportPromoterReservations = report.getPromoterReservations();
                    // read report.guestBooked
                    reportGuestBooked = report.getGuestBooked();
                    // read report.clickerWomen
                    reportClickerWomen = report.getClickerWomen();
                    // read report.customers
                    reportCustomers = report.getCustomers();
                    // read report.clickerMen
                    reportClickerMen = report.getClickerMen();
                    // read report.guestBookedSpent
                    reportGuestBookedSpent = report.getGuestBookedSpent();
                }

                // read report.cast(report.clickerWomen)
                reportCastWomen = tech.lanbelix.mrblack.domain.VenueReport.cast(reportClickerWomen);
                // read report.cast(report.clickerMen)
                reportCastMen = tech.lanbelix.mrblack.domain.VenueReport.cast(reportClickerMen);
                // read report.clickerMen + report.clickerWomen
                reportCastTotal = tech.lanbelix.mrblack.domain.VenueReport.cast(reportClickerMen + reportClickerWomen);
        }
        // Bits 0x1 to 0x10, set by child changes, select neither this section nor the one below.
        // They only show up through the child passes run at the end.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.itemActual.setBooked(reportGuestActual);
            this.itemActual.setSpent(reportGuestActualSpent);
            this.itemBookedBy.setBooked(reportGuestBooked);
            this.itemBookedBy.setSpent(reportGuestBookedSpent);
            this.itemEmployee.setCount(reportEmployeeReservations);
            this.itemPromoter.setCount(reportPromoterReservations);
            this.itemVenue.setCount(reportCustomers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menThroughputTxt, reportCastMen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalThroughputTxt, reportCastTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.womenThroughputTxt, reportCastWomen);
        }
        // Runs only after invalidateAll, because setReport sets just 0x20.
        if ((dirtyFlags & 0x80L) != 0) {

            this.itemActual.setTitle("Actual");
            this.itemBookedBy.setTitle("Booked");
            this.itemEmployee.setPretitle("Employee");
            this.itemEmployee.setTitle("Reservations");
            this.itemPromoter.setPretitle("Promoter");
            this.itemPromoter.setTitle("Reservations");
            this.itemVenue.setPretitle("Venue");
            this.itemVenue.setTitle("Customers");
        }
        // Runs each child's pending bindings now, so the values pushed above reach the child views
        // in this same pass.
        executeBindingsOn(itemVenue);
        executeBindingsOn(itemEmployee);
        executeBindingsOn(itemPromoter);
        executeBindingsOn(itemBookedBy);
        executeBindingsOn(itemActual);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites it to exactly
     * 0x80.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemActual
        flag 1 (0x2L): itemPromoter
        flag 2 (0x4L): itemBookedBy
        flag 3 (0x8L): itemVenue
        flag 4 (0x10L): itemEmployee
        flag 5 (0x20L): report
        flag 7 (0x80L): constant bindings
    flag mapping end*/
}
