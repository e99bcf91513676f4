package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (not served here): the text drawn at the chart's bottom right. */
public class Description extends ComponentBase {
    public String getText() {
        // This is fixed at the library's default text, which the library's setText can replace.
        return "Description Label";
    }
}
