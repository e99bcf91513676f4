/*
 * Each onDraw rebuilds the content rectangle from the offsets and maps every value to pixels
 * through the axis ranges that setData or notifyDataSetChanged last took from the data. One shape
 * paint and one text paint are shared by all drawing steps, so each step sets its own style,
 * colour and alignment first.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Locale;

/**
 * Stand-in for MPAndroidChart's LineChart (not served here): a View that draws each data set of
 * its LineData as a straight or cubic line, filled down to its fill formatter's position when
 * filling is on, with the x axis and the left/right y axes (labels through each axis's
 * ValueFormatter, grid and axis lines), the legend and the description. animateY grows the lines
 * from 0. It takes no touch input; the touch settings are only kept.
 */
public class LineChart extends View implements LineDataProvider {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private LineData data;
    /** Left, top, right, bottom in px; null leaves 15 dp on each side plus room for the labels. */
    private float[] viewPortOffsets;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    /**
     * Stored in px as given; the library converts both the 500 default and any set value from dp.
     */
    private float maxHighlightDistance = 500f;
    private float phaseY = 1f;
    private ValueAnimator animator;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextSize(dp(10f));
        textPaint.setColor(Color.BLACK);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }

    public LineData getData() { return data; }
    @Override public LineData getLineData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes the axis ranges from the data again and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            xAxis.calculate(data.getXMin(), data.getXMax());
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
        invalidate();
    }

    @Override public float getYChartMin() { return Math.min(axisLeft.getAxisMinimum(), axisRight.getAxisMinimum()); }
    @Override public float getYChartMax() { return Math.max(axisLeft.getAxisMaximum(), axisRight.getAxisMaximum()); }

    /** Grows the lines from 0 to their values over the given time; 0 shows them at once. */
    public void animateY(int durationMillis) {
        if (animator != null) animator.cancel();
        if (durationMillis <= 0) {
            phaseY = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(null);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Fixes the space between the view's edges and the drawing area, in px. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[] {left, top, right, bottom};
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public float getMaxHighlightDistance() { return maxHighlightDistance; }
    public void setMaxHighlightDistance(float distance) { maxHighlightDistance = distance; }

    /** A light grey background behind the drawing area. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            textPaint.setColor(Color.BLACK);
            return;
        }
        float[] o = viewPortOffsets != null ? viewPortOffsets : autoOffsets();
        content.set(o[0], o[1], getWidth() - o[2], getHeight() - o[3]);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        int save = canvas.save();
        canvas.clipRect(content);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        canvas.restoreToCount(save);
        drawLegendAndDescription(canvas);
    }

    /** 15 dp on each side plus the room the enabled axes' labels need. */
    private float[] autoOffsets() {
        // No room is kept for the legend here; the library adds the legend's size to these
        // offsets.
        float[] o = {dp(15f), dp(15f), dp(15f), dp(15f)};
        float labelHeight = textPaint.getTextSize() + dp(4f);
        if (xAxis.isEnabled()) o[xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? 3 : 1] += labelHeight;
        o[0] += labelWidth(axisLeft);
        o[2] += labelWidth(axisRight);
        return o;
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled()) return 0f;
        float[] entries = axisEntries(axis);
        float widest = 0f;
        for (float v : entries) widest = Math.max(widest, textPaint.measureText(label(axis, v, entries)));
        return widest + dp(4f);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? content.bottom : content.top;
        float[] entries = axisEntries(xAxis);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textY = bottom ? edge + textPaint.getTextSize() + dp(4f) : edge - dp(4f);
        for (float v : entries) {
            float x = xPx(v);
            canvas.drawText(label(xAxis, v, entries), x, textY, textPaint);
            if (xAxis.isDrawGridLinesEnabled()) drawGridLine(canvas, x, content.top, x, content.bottom);
        }
        if (xAxis.isDrawAxisLineEnabled()) drawGridLine(canvas, content.left, edge, content.right, edge);
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float edge = left ? content.left : content.right;
        float[] entries = axisEntries(axis);
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : entries) {
            float y = yPx(v, axis);
            canvas.drawText(label(axis, v, entries), left ? edge - dp(4f) : edge + dp(4f), y + textPaint.getTextSize() / 3f, textPaint);
            if (axis.isDrawGridLinesEnabled()) drawGridLine(canvas, content.left, y, content.right, y);
        }
        if (axis.isDrawAxisLineEnabled()) drawGridLine(canvas, edge, content.top, edge, content.bottom);
    }

    /**
     * Every grid and axis line is grey and 1 px wide here; the library uses each axis's own grid
     * and axis-line colour and width.
     */
    private void drawGridLine(Canvas canvas, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(Color.GRAY);
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /**
     * Every set is drawn whether visible or not, and its y values are mapped on the left axis
     * whatever the set's axis dependency; the library skips hidden sets and maps each set on its
     * own axis.
     */
    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) return;
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = xPx(e.getX());
            ys[i] = yPx(e.getY() * phaseY, axisLeft);
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        float k = set.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points follow the neighbours' slopes, as the library's cubic renderer does.
                int before = Math.max(i - 2, 0);
                int next = Math.min(i + 1, count - 1);
                line.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * k, ys[i - 1] + (ys[i] - ys[before]) * k,
                        xs[i] - (xs[next] - xs[i - 1]) * k, ys[i] - (ys[next] - ys[i - 1]) * k, xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            IFillFormatter formatter = set.getFillFormatter();
            float base = yPx(formatter != null ? formatter.getFillLinePosition(set, this) : getYChartMin(), axisLeft);
            Path fill = new Path(line);
            fill.lineTo(xs[count - 1], base);
            fill.lineTo(xs[0], base);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                // Fills with the line colour at a fixed alpha of 85, ignoring the set's fill
                // colour and fill alpha, which the library uses (the library's default fill alpha
                // is also 85).
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            // Circles are solid 4 dp dots in the line colour; the library draws them at the set's
            // circle radius, 8 dp by default, in its circle colours and with a hole.
            if (set.isDrawCirclesEnabled()) canvas.drawCircle(xs[i], ys[i], dp(4f), paint);
            if (set.isDrawValuesEnabled()) {
                // Always one decimal in the default locale; the library formats values through the
                // set's value formatter.
                canvas.drawText(String.format(Locale.getDefault(), "%.1f", set.getEntryForIndex(i).getY()), xs[i], ys[i] - dp(5f), textPaint);
            }
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseline = getHeight() - dp(4f);
        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            float x = dp(4f);
            float form = dp(8f);
            for (int i = 0; i < data.getDataSetCount(); i++) {
                ILineDataSet set = data.getDataSetByIndex(i);
                paint.setColor(set.getColor());
                canvas.drawRect(x, baseline - form, x + form, baseline, paint);
                x += form + dp(4f);
                canvas.drawText(set.getLabel(), x, baseline, textPaint);
                x += textPaint.measureText(set.getLabel()) + dp(8f);
            }
        }
        if (description.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(4f), baseline, textPaint);
        }
    }

    private float xPx(float x) {
        return content.left + (x - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * content.width();
    }

    private float yPx(float y, YAxis axis) {
        return content.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * content.height();
    }

    /**
     * The label values: with forced labels, the label count spread evenly over the range;
     * otherwise multiples of a rounded interval (at least the granularity when one is set).
     */
    private static float[] axisEntries(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        int count = axis.getLabelCount();
        double range = max - min;
        if (!(range > 0) || Double.isInfinite(range)) return new float[0];
        if (axis.isForceLabelsEnabled()) {
            float[] out = new float[count];
            for (int i = 0; i < count; i++) out[i] = (float) (min + i * range / (count - 1));
            return out;
        }
        // The rounded interval is kept as it is. The library also raises an interval whose first
        // digit is above 5 to the next power of ten. For a range of 0 to 35 with 5 labels, 35 / 5
        // gives 7, so the labels here are 0, 7, … 35, while the library shows 0, 10, 20, 30.
        double interval = roundToSignificant(range / count);
        if (axis.isGranularityEnabled()) interval = Math.max(interval, axis.getGranularity());
        double first = Math.ceil(min / interval) * interval;
        int n = first > max ? 0 : (int) Math.floor((max - first) / interval + 1e-6) + 1;
        float[] out = new float[n];
        for (int i = 0; i < n; i++) out[i] = (float) (first + i * interval);
        return out;
    }

    /** Rounds to one significant digit: 0.2857 gives 0.3, 14 gives 10. */
    private static double roundToSignificant(double value) {
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(value)));
        return Math.round(value * magnitude) / magnitude;
    }

    /** The axis formatter's text, or the number with as many decimals as the label step needs. */
    private static String label(AxisBase axis, float value, float[] entries) {
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) return formatter.getAxisLabel(value, axis);
        float step = entries.length > 1 ? entries[1] - entries[0] : 1f;
        int decimals = step < 1f ? (int) Math.ceil(-Math.log10(step)) : 0;
        return String.format(Locale.getDefault(), "%." + decimals + "f", value);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
