package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (not served here): an axis's range, label settings and
 * label formatter.
 */
public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    protected boolean customAxisMin;
    protected float axisMinimum;
    protected float axisMaximum;

    /** The formatter set for the labels, or null for plain numbers. */
    public ValueFormatter getValueFormatter() {
        // Null here until a formatter is set, and setting null keeps it null. The library's axis
        // builds a default number formatter in both cases, so its getter never gives null.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The smallest step between two labels; setting it turns the limit on. */
    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** Kept within 2 and 25; force puts exactly that many labels evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the axis's lower end instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /**
     * Sets the range from the data's bounds (an empty range is widened by 1 each side), with
     * spaceFraction() of it added above and below; a fixed minimum stays.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = dataMax;
        if (max == min) {
            max += 1f;
            min -= 1f;
        }
        float space = (max - min) * spaceFraction();
        axisMinimum = customAxisMin ? axisMinimum : min - space;
        axisMaximum = max + space;
    }

    protected float spaceFraction() {
        return 0f;
    }
}
