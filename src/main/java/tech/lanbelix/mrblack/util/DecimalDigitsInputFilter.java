/*
 * Checks each edit of a text field against a digit layout and a largest value. On failure it
 * returns an empty string, so the incoming characters are replaced with nothing. On success it
 * returns null, and the edit goes through unchanged.
 */
package tech.lanbelix.mrblack.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only numbers with at most digitsBeforePoint digits before the point, at most
 * digitsAfterPoint after it, and a value no greater than maxValue.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int digitsBeforePoint;
    private final int digitsAfterPoint;
    private final double maxValue;

    public DecimalDigitsInputFilter(int digitsBeforePoint, int digitsAfterPoint, double maxValue) {
        this.digitsBeforePoint = digitsBeforePoint;
        this.digitsAfterPoint = digitsAfterPoint;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit: the kept part before, the new characters, then
        // the kept part after.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        int point = result.indexOf('.');
        String whole = point < 0 ? result : result.substring(0, point);
        String fraction = point < 0 ? "" : result.substring(point + 1);
        // With 3 digits before and 2 after, "12.345" fails because its fraction has 3 digits.
        // "1.2.3" fails because "2.3" is not all digits.
        if (!whole.matches("\\d*") || !fraction.matches("\\d*")
                || whole.length() > digitsBeforePoint || fraction.length() > digitsAfterPoint) {
            return "";
        }
        // A lone "." is allowed without parsing, since parseDouble rejects it. "12." parses as
        // 12.0.
        if (!".".equals(result)) {
            try {
                if (Double.parseDouble(result) > maxValue) {
                    return "";
                }
            } catch (NumberFormatException e) {
                return "";
            }
        }
        return null;
    }
}
