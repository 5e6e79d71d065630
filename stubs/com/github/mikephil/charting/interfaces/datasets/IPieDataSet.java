// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay, not served): a pie chart's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    PieDataSet.ValuePosition getYValuePosition();

    int getValueLineColor();
}
