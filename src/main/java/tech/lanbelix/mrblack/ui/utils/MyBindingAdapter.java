package tech.lanbelix.mrblack.ui.utils;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import org.joda.time.DateTime;

import tech.lanbelix.mrblack.enums.DateFormatEnum;

/**
 * Binding adapters named by the data-binding layouts.
 */
public class MyBindingAdapter {

    /**
     * Shows "Since: " and the server date in the SINCE format; an empty or unreadable date shows
     * nothing after the label.
     */
    @BindingAdapter("since")
    public static void setSince(TextView view, String since) {
        String date = "";
        if (since != null && !since.isEmpty()) {
            try {
                date = StringFormatter.formatDate(DateTime.parse(since), DateFormatEnum.SINCE.toString());
            } catch (IllegalArgumentException e) {
                date = since;
            }
        }
        view.setText("Since: " + date);
    }
}
