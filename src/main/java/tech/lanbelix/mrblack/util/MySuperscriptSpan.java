package tech.lanbelix.mrblack.util;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Raises the text by half its ascent, keeping the line height of the rest of the text.
 */
public class MySuperscriptSpan extends MetricAffectingSpan {

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.baselineShift += (int) (textPaint.ascent() / 2);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift += (int) (textPaint.ascent() / 2);
    }
}
