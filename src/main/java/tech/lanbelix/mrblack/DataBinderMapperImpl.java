/*
 * Maps a view's layout tag to its binding class by name, so that the androidx mapper that
 * registers it can inflate this app's binding layouts. LAYOUTS is the one shared table.
 * getDataBinder builds a class name from the tag and calls the class's constructor by reflection.
 * getLayoutId answers from the same keys. collectDependencies hands the library's own mapper back
 * to be merged next to this one.
 */
package tech.lanbelix.mrblack;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stands where the data-binding compiler's generated mapper would: maps the app's data-binding layouts (their root
 * tag layout/NAME_0) to their ...BindingImpl classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Written once in the static block and only read after it. Its keys double as the allow-list
     * for getDataBinder.
     */
    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("layout/approved_promoters_item_0", R.layout.approved_promoters_item);
        LAYOUTS.put("layout/fragment_current_employee_0", R.layout.fragment_current_employee);
        LAYOUTS.put("layout/fragment_customers_advanced_filter_0", R.layout.fragment_customers_advanced_filter);
        LAYOUTS.put("layout/fragment_guest_info_0", R.layout.fragment_guest_info);
        LAYOUTS.put("layout/fragment_new_reservation_details_0", R.layout.fragment_new_reservation_details);
        LAYOUTS.put("layout/fragment_new_reservations_0", R.layout.fragment_new_reservations);
        LAYOUTS.put("layout/fragment_reporting_0", R.layout.fragment_reporting);
        LAYOUTS.put("layout/fragment_reporting_promoters_0", R.layout.fragment_reporting_promoters);
        LAYOUTS.put("layout/fragment_reporting_menu_clicker_0", R.layout.fragment_reporting_menu_clicker);
        LAYOUTS.put("layout/fragment_reporting_menu_other_0", R.layout.fragment_reporting_menu_other);
        LAYOUTS.put("layout/fragment_reporting_menu_details_base_0", R.layout.fragment_reporting_menu_details_base);
        LAYOUTS.put("layout/fragment_reporting_menu_details_clicker_0", R.layout.fragment_reporting_menu_details_clicker);
        LAYOUTS.put("layout/item_report_counter_0", R.layout.item_report_counter);
        LAYOUTS.put("layout/item_report_guests_0", R.layout.item_report_guests);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // The layoutId argument is never read; the tag alone decides. A view with no tag, or an
        // unlisted one, gets null so other mappers may try.
        if (tag == null || !LAYOUTS.containsKey(tag.toString())) return null;
        // layout/fragment_reporting_0 -> tech.lanbelix.mrblack.databinding.FragmentReportingBindingImpl
        StringBuilder name = new StringBuilder("tech.lanbelix.mrblack.databinding.");
        // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix, then
        // capitalises each part. For example, "layout/item_report_counter_0" gives
        // "item_report_counter", then ItemReportCounter. No listed key has an empty part, so
        // charAt(0) always has a character.
        for (String part : tag.toString().substring(7, tag.toString().length() - 2).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            // The class must have a public (DataBindingComponent, View) constructor. A missing
            // class, a missing constructor or an exception thrown inside the constructor all
            // surface as the IllegalStateException below.
            return (ViewDataBinding) Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding for " + tag, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No multi-root layout is listed, so every request for one gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag gives 0, which Android never uses as a resource id.
        Integer id = tag == null ? null : LAYOUTS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // A one-element list of the library's base-adapters mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
