package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (not served here): a vertical axis on the chart's left or
 * right; its range gets 10% space above and below the data unless an end is fixed.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    @Override
    protected float spaceFraction() {
        // This is fixed at the library's default of 10% on each side, which the library's
        // setSpaceTop and setSpaceBottom can change.
        return 0.1f;
    }
}
