// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): the data of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
