package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend (not served here): each data set's colour and label, drawn at the bottom left. */
public class Legend extends ComponentBase {
}
