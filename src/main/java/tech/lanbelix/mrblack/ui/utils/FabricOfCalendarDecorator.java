/*
 * Builds DayViewDecorator objects for a calendar view. Each decorator pairs a shouldDecorate test
 * with a decorate step that changes the day's look. The dot decorator turns its dates into
 * CalendarDay values once, and every matching day gets a DotsSpan. That span draws a centred row
 * of dots below the day's text.
 */
package tech.lanbelix.mrblack.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import tech.lanbelix.mrblack.R;

/**
 * Decorators of the events calendar: the selected-day circle, the look of days after a date, and
 * one to three dots under days that have events (grey for past days).
 */
public class FabricOfCalendarDecorator {

    public static DayViewDecorator getSelectorDecorator(Context context) {
        int color = ContextCompat.getColor(context, R.color.duskYellow);
        return new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Matches every day, so only the selection drawable changes.
                return true;
            }

            @Override
            public void decorate(DayViewFacade view) {
                ShapeDrawable circle = new ShapeDrawable(new OvalShape());
                circle.getPaint().setColor(color);
                view.setSelectionDrawable(circle);
            }
        };
    }

    public static DayViewDecorator getFutureDateDecorator(Context context, Date date) {
        // Days on or after this day match. For example, with from = 10 May, 10 May and every later
        // day get the colour.
        CalendarDay from = CalendarDay.from(date);
        int color = ContextCompat.getColor(context, R.color.colorWhiteText);
        return new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return !day.isBefore(from);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new ForegroundColorSpan(color));
            }
        };
    }

    public static DayViewDecorator getSpannableDecorator(Context context, int eventsCount, Collection<Date> days, boolean past) {
        // Dates become CalendarDay values, so several dates on the same day collapse into a single
        // entry.
        Set<CalendarDay> decorated = new HashSet<>();
        for (Date day : days) {
            decorated.add(CalendarDay.from(day));
        }
        int color = ContextCompat.getColor(context, past ? R.color.grayTextColor : R.color.duskYellow);
        // A radius of 2 dp in pixels. For example, density 3 gives 6 px.
        float radius = context.getResources().getDisplayMetrics().density * 2;
        // Clamped to 1–3 dots: 0 or a negative count gives 1, and 5 gives 3. Every matched day
        // shows the same number of dots.
        int dots = Math.max(1, Math.min(eventsCount, 3));
        return new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return decorated.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                view.addSpan(new DotsSpan(dots, radius, color));
            }
        };
    }

    /** A row of dots under the day number. */
    private static class DotsSpan implements LineBackgroundSpan {

        private final int count;
        private final float radius;
        private final int color;

        DotsSpan(int count, float radius, int color) {
            this.count = count;
            this.radius = radius;
            this.color = color;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                   int bottom, CharSequence text, int start, int end, int lineNumber) {
            // The paint is shared with the text drawing, so its colour is restored afterwards.
            int oldColor = paint.getColor();
            paint.setColor(color);
            float gap = radius * 3;
            // Dot centres are three radii apart, and the row is centred on the line. For example,
            // count 3, radius 6, left 0 and right 100 give a gap of 18, x = 32, and dots at 32, 50
            // and 68.
            float x = (left + right) / 2f - gap * (count - 1) / 2f;
            for (int i = 0; i < count; i++) {
                // Each dot's centre sits two radii below the line's bottom.
                canvas.drawCircle(x + gap * i, bottom + radius * 2, radius, paint);
            }
            paint.setColor(oldColor);
        }
    }
}
