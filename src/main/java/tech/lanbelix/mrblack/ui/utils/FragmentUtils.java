package tech.lanbelix.mrblack.ui.utils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.Map;

/**
 * Hands values back to the screen under the current one before the current one is popped.
 */
public class FragmentUtils {

    /**
     * Puts each value into the arguments of the screen under the top one on the back stack. Values
     * of other types than the ones handled here are skipped.
     */
    public void setArgumentsForPrevFragment(FragmentManager fragmentManager, Map<String, ?> values) {
        // Screens are pushed with their class name as both back-stack name and tag, so the entry
        // under the top one names the previous screen.
        int count = fragmentManager.getBackStackEntryCount();
        if (count < 2) {
            return;
        }
        Fragment previous = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(count - 2).getName());
        if (previous == null) {
            return;
        }
        Bundle args = previous.getArguments();
        if (args == null) {
            if (previous.isStateSaved()) {
                return;
            }
            args = new Bundle();
            previous.setArguments(args);
        }
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                args.remove(key);
            } else if (value instanceof Integer) {
                args.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                args.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                args.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double) {
                args.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                args.putString(key, (String) value);
            } else if (value instanceof Parcelable) {
                args.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                args.putSerializable(key, (Serializable) value);
            }
        }
    }
}
