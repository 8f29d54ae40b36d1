/*
 * Passes its context, chart and data provider straight to the hellocharts line renderer and
 * changes none of its drawing.
 */
package tech.lanbelix.mrblack.ui.utils;

import android.content.Context;

import lecho.lib.hellocharts.provider.LineChartDataProvider;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.view.Chart;

/**
 * Line renderer of the clicker report chart.
 */
public class CustomLabelLineChartRender extends LineChartRenderer {

    public CustomLabelLineChartRender(Context context, Chart chart, LineChartDataProvider dataProvider) {
        super(context, chart, dataProvider);
    }
}
