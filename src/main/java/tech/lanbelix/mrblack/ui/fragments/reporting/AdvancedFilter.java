/*
 * Holds the bindable criteria of an advanced report filter: spend and rating bounds, guestlist and
 * bottle-service flags, a date range and a tag list, each starting unset or empty. isEmpty walks
 * the declared fields by reflection, so a field added to the class is checked without changing the
 * method.
 */
package tech.lanbelix.mrblack.ui.fragments.reporting;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import java.lang.reflect.Field;
import java.util.Collection;

import org.joda.time.DateTime;

public class AdvancedFilter extends BaseObservable {

    @Bindable public final ObservableField<Integer> minTotalSpend = new ObservableField<>();
    @Bindable public final ObservableField<Integer> maxTotalSpend = new ObservableField<>();
    @Bindable public final ObservableField<Integer> minAvgSpend = new ObservableField<>();
    @Bindable public final ObservableField<Integer> maxAvgSpend = new ObservableField<>();
    @Bindable public final ObservableField<Integer> minRating = new ObservableField<>();
    @Bindable public final ObservableField<Integer> maxRating = new ObservableField<>();
    @Bindable public final ObservableField<Boolean> guestlistRB = new ObservableField<>();
    @Bindable public final ObservableField<Boolean> bottleserviceRB = new ObservableField<>();
    @Bindable public final ObservableField<DateTime> startDate = new ObservableField<>();
    @Bindable public final ObservableField<DateTime> endDate = new ObservableField<>();
    @Bindable public final ObservableArrayList<String> tags = new ObservableArrayList<>();

    public boolean isEmpty() {
        // A field counts as set when its ObservableField holds a non-null value, its Collection
        // has elements, or any other value is non-null.
        for (Field field : getClass().getDeclaredFields()) {
            // setAccessible lets get read each field whatever its visibility.
            field.setAccessible(true);
            try {
                final Object obj = field.get(this);
                final boolean set;
                if (obj instanceof ObservableField) {
                    set = ((ObservableField<?>) obj).get() != null;
                } else if (obj instanceof Collection) {
                    set = !((Collection<?>) obj).isEmpty();
                } else {
                    set = obj != null;
                }
                // Returns at the first set field, so a filter whose only criterion is one tag
                // already reports false.
                if (set) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and treated as unset.
                e.printStackTrace();
            }
        }
        // Reached only when no field counted as set.
        return true;
    }

}
