package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/** Stand-in for MPAndroidChart's LineDataProvider (not served here): what a fill formatter may ask the chart. */
public interface LineDataProvider {
    LineData getLineData();

    /** The lowest y value the chart shows. */
    float getYChartMin();

    /** The highest y value the chart shows. */
    float getYChartMax();
}
