// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): a y axis; the left one sets
// the bottom of the value range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
