package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's XAxis (not served here): the horizontal axis, labelled on top by default. */
public class XAxis extends AxisBase {
    /**
     * This has only two of the library's positions. The library also has BOTH_SIDED, TOP_INSIDE
     * and BOTTOM_INSIDE.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
